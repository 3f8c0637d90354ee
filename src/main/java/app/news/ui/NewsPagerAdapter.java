package app.news.ui;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serves the pages built by NewsTabFragment in list order; the list is not copied, so later
 * changes to it affect the count.
 */
public final class NewsPagerAdapter extends c.j.a.B {

    public final ArrayList fragments;

    public final NewsTabFragment tabFragment;

    public NewsPagerAdapter(NewsTabFragment tabFragment, ArrayList fragments, c.j.a.o fm) {
        super(fm);
        this.tabFragment = tabFragment;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public c.j.a.h_2 getItem(int position) {
        // Position must be below getCount(); an element that is not a c.j.a.h_2 fails at the cast.
        Object item = this.fragments.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "fragments[position]");
        return (c.j.a.h_2) item;
    }

}
