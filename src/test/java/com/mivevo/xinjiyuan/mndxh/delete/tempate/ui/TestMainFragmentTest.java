/*
 * Checks the twelve-tab template screen. Its tab titles must appear in order and its tab strip
 * must use scrollable mode. Selecting any tab must move the ViewPager to it and leave that tab's
 * page resumed, user-visible and shown.
 */
package com.mivevo.xinjiyuan.mndxh.delete.tempate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.xmybao.xg.siba.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.Backend;

@RunWith(RobolectricTestRunner.class)
public class TestMainFragmentTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @Test
    public void twelveScrollableTabsEachOpenTheirPage() throws Exception {
        TestMainFragment host = new TestMainFragment();
        Backend.main().start(host);
        Backend.until(() -> host.getView() != null);
        QMUITabSegment tabs = host.getView().findViewById(R.id.qts_mainTab);
        ViewPager pager = host.getView().findViewById(R.id.vp_mainTabFragments);
        String[] titles = {"模拟盘", "关于我们", "意见反馈", "轮播", "论坛", "搜索", "我的", "登录", "注册", "我的发布", "收藏", "历史记录"};
        assertEquals(titles.length, tabs.getTabCount());
        assertEquals(QMUITabSegment.MODE_SCROLLABLE, tabs.getMode());
        // Tabs are visited from the last down to the first, so each selection moves the pager away
        // from the page the previous one left.
        for (int i = titles.length - 1; i >= 0; i--) {
            assertEquals(titles[i], tabs.getTab(i).getText().toString());
            tabs.selectTab(i);
            // The lambda needs a final copy of i, since it cannot capture the changing loop
            // variable.
            int tab = i;
            Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i);
            // The page index, the resumed state and the visibility hint must all hold before
            // isShown is checked.
            Backend.until(() -> pager.getCurrentItem() == tab && page.isResumed() && page.getUserVisibleHint());
            assertTrue(page.getView().isShown());
        }
    }
}
