/*
 * Builds a scrollable tabbed screen. Titles and child fragments are gathered in a LinkedHashMap;
 * one pass over it adds a tab to qts_mainTab and appends the fragment to a list, and a
 * FragmentStatePagerAdapter over that list feeds vp_mainTabFragments. Tab i matches page i only
 * because both come from the same ordered pass. initTab runs from onViewCreated because every
 * widget is found through getView().
 */
package com.mivevo.xinjiyuan.mndxh.delete.tempate.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.config.AppIds;
import app.ui.base.BaseFragment;
import app.news.ui.CollectionFragment;
import app.news.ui.LoginFragment;
import app.news.ui.MineFragment;
import app.news.ui.RegisterFragment;
import app.news.ui.SearchFragment;
import app.util.ext.BundleExtKt;

import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.AboutUsFragment;
import com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.BannerFragment;
import com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.ForumFragment;
import com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.ProblemFeedbackFragment;
import com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.Quotation1OperationFragment;
import com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.UserBrowsingHistoryFragment;
import com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.UserCommentFragment;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.xmybao.xg.siba.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TestMainFragment extends BaseFragment {

    public final TestMainFragment topFragment = this;

    // ==============================================================================
    // 界面参数
    // ==============================================================================
    private void initTab() {
        // LinkedHashMap iterates in insertion order, so tabs appear in the order written below. A
        // Map holds each key once, so two identical titles can never produce two tabs.
        Map<String, Fragment> mainFragments = new LinkedHashMap<>();
        BundleExtKt.putData(mainFragments, "模拟盘", new Quotation1OperationFragment());
        BundleExtKt.putData(mainFragments, "关于我们", new AboutUsFragment());
        BundleExtKt.putData(mainFragments, "意见反馈", new ProblemFeedbackFragment());
        BundleExtKt.putData(mainFragments, "轮播", new BannerFragment());
        BundleExtKt.putData(mainFragments, "论坛", new ForumFragment());
        BundleExtKt.putData(mainFragments, "搜索", new SearchFragment());
        BundleExtKt.putData(mainFragments, "我的", new MineFragment());
        BundleExtKt.putData(mainFragments, "登录", new LoginFragment());
        BundleExtKt.putData(mainFragments, "注册", new RegisterFragment());
        BundleExtKt.putData(mainFragments, "我的发布", new UserCommentFragment());
        BundleExtKt.putData(mainFragments, "收藏", new CollectionFragment());
        BundleExtKt.putData(mainFragments, "历史记录", new UserBrowsingHistoryFragment());
        // The map is copied into a list so the adapter can fetch fragments by position, which a
        // map cannot do.
        ArrayList<Fragment> mainFragmentsList = new ArrayList<>();
        for (Map.Entry<String, Fragment> entry : mainFragments.entrySet()) {
            String title = entry.getKey();
            Fragment fragment = entry.getValue();
            ((QMUITabSegment) getView().findViewById(AppIds.qts_mainTab)).addTab(((QMUITabSegment) getView().findViewById(AppIds.qts_mainTab)).tabBuilder().setText(title).build(getContext()));
            // Appended in the same loop step as its tab, so its list index equals the tab index;
            // e.g. the third title entered is tab 2 and page 2.
            mainFragmentsList.add(fragment);
        }
        ((ViewPager) getView().findViewById(AppIds.vp_mainTabFragments)).setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instance built in initTab rather than creating one; position runs
                // from 0 to getCount() - 1.
                return mainFragmentsList.get(position);
            }

            @Override
            public int getCount() {
                // The page count equals the number of tabs, since both come from the same loop.
                return mainFragmentsList.size();
            }
        });
        ((QMUITabSegment) getView().findViewById(AppIds.qts_mainTab))
                .setupWithViewPager((ViewPager) getView().findViewById(AppIds.vp_mainTabFragments), false);
        ((QMUITabSegment) getView().findViewById(AppIds.qts_mainTab)).setMode(QMUITabSegment.MODE_SCROLLABLE);
    }
    // ==============================================================================


    // ==============================================================================
    // 接口回调
    // ==============================================================================
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fragment_main must contain the tab segment and the pager that initTab looks up.
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initTab needs the view returned by onCreateView, which getView() provides from this
        // point on.
        initTab();
    }
    // ==============================================================================
}
