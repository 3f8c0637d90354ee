/*
 * Shows the loading dialog in onStart, sleeps 1500 ms in onProcess, then in onEnd dismisses the
 * dialog and shows a no-match toast.
 */
package app.news.ui;

import app.task.BackgroundTask;
import app.util.ToastUtil;

public final class SearchTask extends BackgroundTask {

    public SearchTask(SearchEditorActionListener listener) {
        super();
        this.listener = listener;
    }

    public final SearchEditorActionListener listener;

    @Override
    public void onProcess() throws InterruptedException {
        Thread.sleep(1500);
    }

    @Override
    public void onStart() {
        super.onStart();
        SearchFragment.getLoading(listener.fragment).show();
    }

    @Override
    public void onEnd() {
        super.onEnd();
        // With no host activity, neither the dismiss nor the toast happens.
        if (SearchFragment.getHostActivity(listener.fragment) != null) {
            SearchFragment.getLoading(listener.fragment).dismiss();
            ToastUtil.INSTANCE.showToast("暂无匹配内容");
        }
    }

}
