/*
 * Debounced click listener that passes the clicked view to StartWebActivity.onViewClicked, where
 * the view decides which action runs. DebouncingOnClickListener filters repeated clicks before
 * doClick is called.
 */
package app.ui.start;

import android.view.View;

import com.mivevo.xinjiyuan.mndxh.ui.activity.StartWebActivity;
import com.mivevo.xinjiyuan.mndxh.ui.activity.StartWebActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class BackMenuClickListener extends DebouncingOnClickListener {
    public final StartWebActivity_ViewBinding binding;
    public final StartWebActivity activity;

    public BackMenuClickListener(StartWebActivity_ViewBinding binding, StartWebActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.onViewClicked(p);
    }
}
