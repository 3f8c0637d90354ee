/*
 * Looks up by title whether a news item is saved and, once the task ends, sets the view's selected
 * state to match. result starts false, so a failed lookup leaves the view unselected.
 */
package app.ui.action;

import android.view.View;

import app.task.BackgroundTask;

import com.mivevo.xinjiyuan.mndxh.adapter.NewsAdapter;
import com.mivevo.xinjiyuan.mndxh.entity.bean.NewsListBean;

public final class NewsStatusTask extends BackgroundTask {
    public final NewsAdapter adapter;
    public final NewsListBean.DataBean item;
    public final View view;

    public boolean result;

    public NewsStatusTask(NewsAdapter adapter, NewsListBean.DataBean item, View view) {
        super();
        this.adapter = adapter;
        this.item = item;
        this.view = view;
    }

    @Override
    public void onStart() {
        super.onStart();
        result = false;
    }

    @Override
    public void onProcess() {
        result = NewsAdapter.getCollectionUtil(adapter).isCollected(item.getTitle());
    }

    @Override
    public void onEnd() {
        super.onEnd();
        // Applied after success and error alike.
        view.setSelected(result);
    }

}
