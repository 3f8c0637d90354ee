/*
 * Holds the CollegeFragment passed in and, on any click, calls its pop(); the clicked view itself
 * is ignored.
 */
package app.find.detail;

import android.view.View;

/**
 * Top-bar back button closes the college page.
 */
public final class CollegeBackClickListener implements View.OnClickListener{
    public final CollegeFragment fragment;

    public CollegeBackClickListener(CollegeFragment colFragment){
        this.fragment = colFragment;
    }

    @Override
    public final void onClick(View v){
        // 后退按钮
        this.fragment.pop();
    }
}
