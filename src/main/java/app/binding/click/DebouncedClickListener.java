package app.binding.click;

import android.view.View;

/**
 * Debounces clicks across every subclass at once: one static flag gates all instances.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    public static boolean enabled = true;
    public static final Runnable enableRunnable = () -> DebouncedClickListener.enabled = true;

    @Override
    public final void onClick(View v) {
        // Ignore further clicks until the view has processed the posted re-enable
        if (enabled) {
            // Cleared before posting so a second click in the same frame is dropped.
            enabled = false;
            // Re-enabled only when this view's queue runs the runnable.
            v.post(enableRunnable);
            onDebouncedClick(v);
        }
    }

    public abstract void onDebouncedClick(View v);
}
