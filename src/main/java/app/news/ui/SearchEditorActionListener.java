/*
 * Reacts to the search box's editor action. Non-empty text starts a SearchTask through
 * TaskDispatcher, while empty text shows a toast. It returns false, so the action is not reported
 * as consumed.
 */
package app.news.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import app.task.TaskDispatcher;
import app.util.ToastUtil;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public SearchEditorActionListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    public final SearchFragment fragment;

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // mask 2: the second argument keeps its default value
        if (!String.valueOf(v != null ? v.getText() : null).isEmpty()) TaskDispatcher.run(new SearchTask(this), null, 2, null);
        else ToastUtil.INSTANCE.showToast("搜索不能为空");
        return false;
    }

}
