/*
 * Click listener for the article page's top-bar back button; each click calls pop() on the
 * ArticleFragment it was built with, ignoring the clicked view.
 */
package app.find.detail;

import android.view.View;

public final class ArticleBackClickListener implements View.OnClickListener{
    public final ArticleFragment fragment;

    public ArticleBackClickListener(ArticleFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v){
        // 后退按钮
        fragment.pop();
    }
}
