package app.find.detail;

import android.view.View;

/**
 * Back button in the top bar; closes this fragment.
 */
public final class ArticleBackClickListener2 implements View.OnClickListener {
    public final FuturesColumnFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.pop();
    }

    public ArticleBackClickListener2(FuturesColumnFragment futuresColumnFragment) {
        this.fragment = futuresColumnFragment;
    }
}
