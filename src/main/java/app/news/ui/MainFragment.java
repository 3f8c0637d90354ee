/*
 * Hosts the app's bottom navigation: three tabs for NewsTabFragment, FindFragment and MineFragment
 * in a QMUI tab segment linked to a ViewPager of those fragments. onCreateView stores this
 * fragment in the static instance that child screens fetch through Companion.requireInstance to
 * open further screens, and shows the user agreement dialog. initTab then builds the tabs once the
 * activity is created.
 */
package app.news.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.xmybao.xg.siba.R;

import app.agreement.UserAgreementDialog;
import app.config.AppIds;
import app.ui.base.BaseFragment;
import app.util.ext.BundleExtKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MainFragment extends BaseFragment {

    public static final Companion Companion = new Companion(null);

    /**
     * Null until the first onCreateView. The fields of FindFragment and MineFragment read it when
     * those fragments are constructed, which initTab does afterwards.
     */
    public static MainFragment instance;

    public static final MainFragment getInstance() {
        return MainFragment.instance;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initTab();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // Set before initTab runs in onActivityCreated, where the child fragments that read it are
        // created.
        MainFragment.instance = this;
        UserAgreementDialog.showUserAgreement(getActivity());
        return view;
    }

    /**
     * 初始化 导航标签
     */
    public final void initTab() {
        // A LinkedHashMap keeps insertion order, so the tab added at index i and the fragment at
        // page i come from the same entry.
        Map<QMUITab, Fragment> mainTabs = new LinkedHashMap<>();
        BundleExtKt.putData(mainTabs, createTab(R.drawable.ic_news_unse, R.drawable.ic_news_se, "资讯"), new NewsTabFragment());
        BundleExtKt.putData(mainTabs, createTab(R.drawable.ic_find_unse, R.drawable.ic_find_se, "发现"), new FindFragment());
        BundleExtKt.putData(mainTabs, createTab(R.drawable.ic_mina_unse, R.drawable.ic_mina_se, "我的"), new MineFragment());
        ArrayList<Fragment> mainFragments = new ArrayList<>();
        for (Map.Entry<QMUITab, Fragment> it : mainTabs.entrySet()) {
            QMUITab tab = it.getKey();
            Fragment fragment = it.getValue();
            ((QMUITabSegment) getView().findViewById(AppIds.qts_mainTab)).addTab(tab);
            mainFragments.add(fragment);
        }
        ViewPager vpMainTabFragments = getView().findViewById(AppIds.vp_mainTabFragments);
        // Pages come from mainFragments in the same order as the tabs, and the next line ties the
        // segment to this pager.
        vpMainTabFragments.setAdapter(new MainPagerAdapter(this, mainFragments, getChildFragmentManager()));
        ((QMUITabSegment) getView().findViewById(AppIds.qts_mainTab)).setupWithViewPager((ViewPager) getView().findViewById(AppIds.vp_mainTabFragments), false);
    }

    public final QMUITab createTab(int drawable, int checkDrawable, String title) {
        DisplayMetrics displayMetrics = null;
        Drawable normalDrawable = getResources().getDrawable(drawable, null);
        Drawable selectDrawable = getResources().getDrawable(checkDrawable, null);
        // Dynamic icon coloring is turned off, so both drawables are shown as given. The two color
        // resources set below give the unselected and selected colors.
        QMUITabBuilder tab = ((QMUITabSegment) getView().findViewById(AppIds.qts_mainTab)).tabBuilder().setNormalDrawable(normalDrawable).setSelectedDrawable(selectDrawable).setText(title).setDynamicChangeIconColor(false);
        tab.setColor(mActivity.getColor(R.color.mainTabUnseText), mActivity.getColor(R.color.mainTabSeText));
        Context context = getContext();
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                displayMetrics = resources.getDisplayMetrics();
            }
        }
        // Converts 10sp to whole pixels using the display's scaled density; for example, a scaled
        // density of 3.0 gives 30, and the cast truncates any fractional result.
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10.0F, displayMetrics);
        tab.setTextSize(textSize, textSize);
        return tab.build(getContext());
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns the stored instance, which is null before any MainFragment has created its view.
         */
        public final MainFragment requireInstance() {
            return MainFragment.getInstance();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
