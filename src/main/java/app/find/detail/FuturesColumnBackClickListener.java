/*
 * Holds the FuturesColumnFragment it was built with and calls its pop on every click of the back
 * button.
 */
package app.find.detail;

import android.view.View;

public final class FuturesColumnBackClickListener implements View.OnClickListener {
    public final FuturesColumnFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.pop();
    }

    public FuturesColumnBackClickListener(FuturesColumnFragment futuresColumnFragment) {
        this.fragment = futuresColumnFragment;
    }
}
