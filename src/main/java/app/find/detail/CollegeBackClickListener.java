package app.find.detail;

import android.view.View;

/**
 * Back-button handler that pops a CollegeFragment, not a RankFragment.
 */
public final class RankTopBarBackClickListener implements View.OnClickListener{
    public final CollegeFragment fragment;

    public RankTopBarBackClickListener(CollegeFragment colFragment){
        this.fragment = colFragment;
    }

    @Override
    public final void onClick(View v){
        // 后退按钮
        this.fragment.pop();
    }
}
