/*
 * Serves the news list pages to the ViewPager from the list it is given. The page count is that
 * list's size, and each position returns the fragment at that index. The list reference is stored
 * as passed, so its order sets page order.
 */
package app.news.ui;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class NewsPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    public final ArrayList<androidx.fragment.app.Fragment> fragments;

    public final NewsTabFragment tabFragment;

    public NewsPagerAdapter(NewsTabFragment tabFragment, ArrayList<androidx.fragment.app.Fragment> fragments, androidx.fragment.app.FragmentManager fm) {
        super(fm);
        this.tabFragment = tabFragment;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        // Position must be below getCount().
        androidx.fragment.app.Fragment item = this.fragments.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "fragments[position]");
        return item;
    }

}
