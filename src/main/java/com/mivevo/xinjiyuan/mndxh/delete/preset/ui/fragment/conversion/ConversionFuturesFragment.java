/*
 * Builds a tabbed screen of futures conversion tools. Once the view exists, initTab adds a back
 * button and a title to the top bar, creates three page fragments with their tab titles, and hands
 * them to a ViewPager through a FragmentPagerAdapter on the child fragment manager. It then links
 * the tab segment to that pager. The static ERROR_MSG, reached through Companion, is the message
 * the futures pages toast when a calculation ends without a result, so setting it changes it for
 * every page that reads it.
 */
package com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.conversion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.config.AppIds;
import app.ui.base.BaseFragment;
import app.util.ext.BundleExtKt;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.conversion.futures.FuturesCrudeFragment;
import com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.conversion.futures.FuturesGoldFragment;
import com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.conversion.futures.FuturesMetalFragment;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.xmybao.xg.siba.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ConversionFuturesFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);

    /**
     * Mutable and shared by all instances. The crude and gold pages read it through
     * Companion.getERROR_MSG() each time one of their tasks ends without a result, so a change
     * made with setERROR_MSG shows up on their next failure.
     */
    public static String ERROR_MSG = "获取失败，请检查网络或检查数值是否为0";
    public final ConversionFuturesFragment topFragment = this;

    /**
     * Needs getView() to be non-null, which is why it is called from onViewCreated. Calling it
     * before the view is inflated would throw on the first findViewById.
     */
    private final void initTab() {
        ((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).addLeftImageButton(R.drawable.ic_return, R.id.topLeft)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ConversionFuturesFragment.this.pop();
                    }
                });
        ((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).setTitle("期货类换算工具");
        // A LinkedHashMap iterates in insertion order, so the tabs appear in the order the entries
        // are added below.
        Map<String, Fragment> dataMap = new LinkedHashMap<>();
        BundleExtKt.putData(dataMap, "原油", new FuturesCrudeFragment());
        BundleExtKt.putData(dataMap, "黄金", new FuturesGoldFragment());
        BundleExtKt.putData(dataMap, "金属", new FuturesMetalFragment());
        // titles and fragments are filled in the same loop, so index i in both lists always refers
        // to the same tab. The size that getCount reports therefore also bounds getPageTitle.
        ArrayList<String> titles = new ArrayList<>();
        final ArrayList<Fragment> fragments = new ArrayList<>();
        for (Map.Entry<String, Fragment> entry : dataMap.entrySet()) {
            String title = entry.getKey();
            Fragment fragment = entry.getValue();
            titles.add(title);
            fragments.add(fragment);
        }
        // Using the child manager makes each page a child of this fragment rather than of the
        // activity.
        final FragmentManager childFragmentManager = getChildFragmentManager();
        ((ViewPager) getView().findViewById(AppIds.vp_conversionStockFragments)).setAdapter(new FragmentPagerAdapter(childFragmentManager) {
            public int getCount() {
                return fragments.size();
            }

            public CharSequence getPageTitle(int i) {
                String title = titles.get(i);
                Intrinsics.checkNotNullExpressionValue(title, "titles[position]");
                return title;
            }

            // Returns the instance created in initTab. The adapter asks for it only when the
            // manager does not already hold a fragment for that position.
            public Fragment getItem(int i) {
                Fragment fragment = fragments.get(i);
                Intrinsics.checkNotNullExpressionValue(fragment, "fragments[position]");
                return fragment;
            }
        });
        ((QMUITabSegment) getView().findViewById(AppIds.qts_conversionStockType)).setupWithViewPager((ViewPager) getView().findViewById(AppIds.vp_conversionStockFragments));
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Passing false leaves attaching the view to the fragment manager. The layout and the
        // pager and tab ids are the same ones the stock screen uses.
        return layoutInflater.inflate(R.layout.fragment_conversion_stock, viewGroup, false);
    }

    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        initTab();
    }

    public static final class Companion {
        public Companion() {
        }

        public final String getERROR_MSG() {
            return ConversionFuturesFragment.ERROR_MSG;
        }

        public final void setERROR_MSG(String value) {
            // Throws on null, so this setter can never leave ERROR_MSG null for the pages that
            // toast it.
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            ConversionFuturesFragment.ERROR_MSG = value;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
