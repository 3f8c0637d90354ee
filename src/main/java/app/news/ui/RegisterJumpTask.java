/*
 * Callback passed to TipDialogUtil.dismissAfter after a successful registration or reset. When
 * start runs and the fragment still has a host activity, it replaces the register screen with a
 * new LoginFragment.
 */
package app.news.ui;

import app.util.TipDialogUtil;

public final class RegisterJumpTask extends TipDialogUtil.Callback {
    public final RegisterRequestTask task;

    public RegisterJumpTask(RegisterRequestTask task) {
        super();
        this.task = task;
    }

    @Override
    public void start() {
        if (RegisterFragment.getHostActivity(task.fragment) != null) {
            task.fragment.topFragment.startWithPop(new LoginFragment());
        }
    }
}
