/*
 * Supplies the main ViewPager with the fixed list of tab fragments, one page per list entry, in
 * the order MainFragment added them.
 */
package app.news.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class MainPagerAdapter extends FragmentPagerAdapter {

    public final ArrayList<Fragment> mainFragments;

    public final MainFragment mainFragment;

    public MainPagerAdapter(MainFragment mainFragment, ArrayList<Fragment> mainFragments, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.mainFragment = mainFragment;
        this.mainFragments = mainFragments;
    }

    /**
     * Position is a list index, so it must lie between 0 and getCount() minus 1.
     */
    @Override public Fragment getItem(int position) {
        return mainFragments.get(position);
    }

    @Override public int getCount() {
        return mainFragments.size();
    }
}
