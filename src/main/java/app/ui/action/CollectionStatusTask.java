/*
 * Looks up by title whether a collection item is saved and reflects that in the view's selected
 * state once the task ends.
 */
package app.ui.action;

import android.view.View;

import app.task.BackgroundTask;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.Collection1AllBean;
import com.mivevo.xinjiyuan.mndxh.adapter.CollectionAdapter;

public final class CollectionStatusTask extends BackgroundTask {
    public final CollectionAdapter adapter;
    public final Collection1AllBean.DataBean item;
    public final View view;

    public boolean result;

    public CollectionStatusTask(CollectionAdapter adapter, Collection1AllBean.DataBean item, View view) {
        super();
        this.adapter = adapter;
        this.item = item;
        this.view = view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset so that a failed lookup leaves the view unselected.
        result = false;
    }

    @Override
    public void onProcess() {
        result = CollectionAdapter.getCollectionUtil(adapter).isCollected(item.getTitle());
    }

    @Override
    public void onEnd() {
        super.onEnd();
        // Runs from onEnd, so it applies after both success and error.
        view.setSelected(result);
    }

}
