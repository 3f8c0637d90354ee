package app.news.ui;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serves the pages built by NewsTabFragment in list order; the list is not copied, so later
 * changes to it affect the count.
 */
public final class NewsPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    public final ArrayList fragments;

    public final NewsTabFragment tabFragment;

    public NewsPagerAdapter(NewsTabFragment tabFragment, ArrayList fragments, androidx.fragment.app.FragmentManager fm) {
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
        // Position must be below getCount(); an element that is not a Fragment fails at the cast.
        Object item = this.fragments.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "fragments[position]");
        return (androidx.fragment.app.Fragment) item;
    }

}
