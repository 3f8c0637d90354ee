/*
 * Back-button click listener for the ranking page; each click calls pop() on its RankFragment.
 */
package app.find.detail;

import android.view.View;

public final class RankBackClickListener implements View.OnClickListener {
    public final RankFragment fragment;

    public RankBackClickListener(RankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // 后退按钮
        fragment.pop();
    }
}
