/*
 * Back-button click listener for the column list; each click calls pop() on its
 * ColumnListFragment.
 */
package app.find.detail;

import android.view.View;

public final class ColumnBackClickListener implements View.OnClickListener{
    public final ColumnListFragment fragment;

    public ColumnBackClickListener(ColumnListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v){
        // 后退按钮
        fragment.pop();
    }
}
