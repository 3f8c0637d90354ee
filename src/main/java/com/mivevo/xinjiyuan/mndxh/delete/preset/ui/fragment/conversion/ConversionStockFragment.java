/*
 * Builds a tabbed screen of stock conversion tools in the same way as the futures screen. After
 * the view is created it sets the top bar's back button and title, builds three pages keyed by
 * their tab titles, serves them from a FragmentPagerAdapter on the child fragment manager, and
 * ties the tab segment to the pager. Its own static ERROR_MSG is exposed through Companion and is
 * separate from the futures one, so changing one leaves the other untouched.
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

import com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.conversion.stock.StockEarningsRatioFragment;
import com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.conversion.stock.StockHandlingFeeFragment;
import com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.conversion.stock.StockInvestmentGainsAndLossesFragment;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.xmybao.xg.siba.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ConversionStockFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);

    /**
     * Static and writable through Companion.setERROR_MSG, so every instance sees the latest value.
     */
    public static String ERROR_MSG = "获取失败，请检查网络或检查数值是否为0";
    public final ConversionStockFragment topFragment = this;

    /**
     * Every findViewById here goes through getView(), so this must run only after onCreateView has
     * returned a view; onViewCreated guarantees that.
     */
    private final void initTab() {
        ((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).addLeftImageButton(R.drawable.ic_return, R.id.topLeft)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ConversionStockFragment.this.pop();
                    }
                });
        ((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).setTitle("股票类换算工具");
        // Insertion order decides tab order: the price-earnings page comes first, then the
        // handling-fee page, then the gains-and-losses page.
        Map<String, Fragment> dataMap = new LinkedHashMap<>();
        BundleExtKt.putData(dataMap, "股票市盈率", new StockEarningsRatioFragment());
        BundleExtKt.putData(dataMap, "股票交易手续费", new StockHandlingFeeFragment());
        BundleExtKt.putData(dataMap, "股票投资损益", new StockInvestmentGainsAndLossesFragment());
        // The two lists are kept parallel, so tab i shows titles[i] and its page is fragments[i];
        // adding a page means adding one map entry, not editing both lists.
        ArrayList<String> titles = new ArrayList<>();
        final ArrayList<Fragment> fragments = new ArrayList<>();
        for (Map.Entry<String, Fragment> entry : dataMap.entrySet()) {
            String title = entry.getKey();
            Fragment fragment = entry.getValue();
            titles.add(title);
            fragments.add(fragment);
        }
        // Pages are held by this fragment's child manager, so they are removed together with this
        // screen.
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

            // Hands out the one instance created per tab rather than a new one on each call.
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
        // Shares its layout with the futures screen.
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
            return ConversionStockFragment.ERROR_MSG;
        }

        public final void setERROR_MSG(String value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            ConversionStockFragment.ERROR_MSG = value;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
