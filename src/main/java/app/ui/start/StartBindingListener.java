/*
 * Debounced click listener for StartActivity that calls the activity's no-argument onViewClicked,
 * whichever view was clicked. DebouncingOnClickListener filters repeated clicks before doClick.
 */
package app.ui.start;

import android.view.View;

import com.mivevo.xinjiyuan.mndxh.ui.activity.StartActivity;
import com.mivevo.xinjiyuan.mndxh.ui.activity.StartActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class StartBindingListener extends DebouncingOnClickListener {
    public final StartActivity_ViewBinding binding;
    public final StartActivity activity;

    public StartBindingListener(StartActivity_ViewBinding binding, StartActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.onViewClicked();
    }
}
