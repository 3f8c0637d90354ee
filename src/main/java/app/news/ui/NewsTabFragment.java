/*
 * Builds the news screen with one tab and one NewsListFragment per category, paired by order. The
 * constructor fills categories in a LinkedHashMap, so iteration follows insertion order. initView
 * runs from onActivityCreated after the view exists. It walks the map, adds a styled tab and a
 * list fragment per entry, then sets a NewsPagerAdapter on the pager and links the tabs to it.
 * Taps on the search label reach onClick, which opens SearchFragment through MainFragment.
 */
package app.news.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.xmybao.xg.siba.R;
import app.config.AppIds;
import app.ui.base.BaseFragment;
import app.util.ext.BundleExtKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class NewsTabFragment extends BaseFragment {

    /**
     * Fetched once at construction, so MainFragment must already exist; it opens the search page
     * and is handed to every list fragment.
     */
    public final MainFragment topFragment = MainFragment.Companion.requireInstance();

    /**
     * Keys are tab titles and values are category codes passed to NewsListFragment; insertion
     * order sets tab and page order.
     */
    public final Map<String, String> categories;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        // Registers the search label for click handling; onClick below matches its id.
        setOnClick(view, R.id.tv_newsJumpSearch);
        return view;
    }

    /**
     * Builds a tab with the given title, unselected and selected colors from resources, and one
     * pixel size for both states.
     */
    public final QMUITab createTabItem(String title) {
        QMUITabBuilder tabItem = ((QMUITabSegment) getView().findViewById(AppIds.qts_newsTab)).tabBuilder().setText(title);
        tabItem.setColor(mActivity.getColor(R.color.news_tab_unse), mActivity.getColor(R.color.news_tab_se));
        Context context = getContext();
        // COMPLEX_UNIT_SP scales by the display's scaledDensity: 15sp at scaledDensity 3 gives 45
        // px, and the cast truncates any fraction.
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15f, context != null && context.getResources() != null ? context.getResources().getDisplayMetrics() : null);
        tabItem.setTextSize(textSize, textSize);
        return tabItem.build(context);
    }

    /**
     * Needs the created view, since every lookup goes through getView; tab i and page i come from
     * the same map entry.
     */
    public final void initView() {
        ArrayList<androidx.fragment.app.Fragment> newsFragments = new ArrayList<>();
        Iterator<Map.Entry<String, String>> iterator = this.categories.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String title = entry.getKey();
            String category = entry.getValue();
            ((QMUITabSegment) getView().findViewById(AppIds.qts_newsTab)).addTab(createTabItem(title));
            newsFragments.add(NewsListFragment.Companion.newInstance(category, topFragment));
        }
        QMUIViewPager newsPager = getView().findViewById(AppIds.qts_newsListFragments);
        Intrinsics.checkNotNullExpressionValue(newsPager, "qts_newsListFragments");
        // The child fragment manager is used because the pages live inside this fragment.
        newsPager.setAdapter(new NewsPagerAdapter(this, newsFragments, getChildFragmentManager()));
        ((QMUITabSegment) getView().findViewById(AppIds.qts_newsTab)).setupWithViewPager((QMUIViewPager) getView().findViewById(AppIds.qts_newsListFragments), false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A null view gives a null id, so nothing happens.
        Integer id = v != null ? v.getId() : null;
        if (id != null && id == R.id.tv_newsJumpSearch) topFragment.start(new SearchFragment());
    }

    public NewsTabFragment() {
        // Raw map filled in display order; each call adds one title-to-code pair.
        Map map = new LinkedHashMap();
        BundleExtKt.putData(map, "期货滚动", "qhgd");
        BundleExtKt.putData(map, "期货评论", "npbb");
        BundleExtKt.putData(map, "机构报告", "jgbg");
        BundleExtKt.putData(map, "金属资讯", "jszx");
        BundleExtKt.putData(map, "能源化工资讯", "nyhgzx");
        BundleExtKt.putData(map, "农产品资讯", "ncpzx");
        BundleExtKt.putData(map, "综合资讯", "zhzx");
        categories = map;
    }
}
