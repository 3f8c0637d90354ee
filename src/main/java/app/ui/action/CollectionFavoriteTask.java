/*
 * Toggles whether a collection item is saved. onStart shows the adapter's loading indicator.
 * onProcess checks the item's status by title, then either removes the item by its id or adds it
 * with all six of its fields. onEnd sets the view's selected state or shows a failure toast, then
 * hides the indicator. result and newState carry the outcome from onProcess to onEnd.
 */
package app.ui.action;

import android.view.View;

import app.task.BackgroundTask;
import app.util.ToastUtil;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.Collection1AllBean;
import com.mivevo.xinjiyuan.mndxh.adapter.CollectionAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class CollectionFavoriteTask extends BackgroundTask {
    public final CollectionAdapter adapter;
    public final Collection1AllBean.DataBean item;
    public final View view;

    /**
     * result is true only when the remove or add call reports success. newState is the selected
     * state the view takes in that case.
     */
    public boolean result;
    public boolean newState;

    public CollectionFavoriteTask(CollectionAdapter adapter, Collection1AllBean.DataBean item, View view) {
        super();
        this.adapter = adapter;
        this.item = item;
        this.view = view;
    }

    @Override
    public void onStart() {
        super.onStart();
        result = false;
        newState = result;
        CollectionAdapter.getLoading(adapter).show();
    }

    @Override
    public void onProcess() {
        // "0" means the item is not collected yet; any other value is its collection id.
        String tag = CollectionAdapter.getCollectionUtil(adapter).getCollectionStatus(item.getTitle());
        if (!Intrinsics.areEqual(tag, "0")) {
            result = CollectionAdapter.getCollectionUtil(adapter).removeCollection(tag);
            newState = false;
        } else {
            String title = item.getTitle();
            // A null field makes this check throw, so result stays false and onEnd shows the
            // failure toast.
            Intrinsics.checkExpressionValueIsNotNull(title, "data.title");
            String url = item.getUrl();
            Intrinsics.checkExpressionValueIsNotNull(url, "data.url");
            String time = item.getTime();
            Intrinsics.checkExpressionValueIsNotNull(time, "data.time");
            String other = item.getOther();
            Intrinsics.checkExpressionValueIsNotNull(other, "data.other");
            String other2 = item.getOther2();
            Intrinsics.checkExpressionValueIsNotNull(other2, "data.other2");
            String other3 = item.getOther3();
            Intrinsics.checkExpressionValueIsNotNull(other3, "data.other3");
            // An add counts as successful when the returned value is non-null.
            result = CollectionAdapter.getCollectionUtil(adapter).addCollection(title, url, time, other, other2, other3) != null;
            newState = true;
        }
    }

    @Override
    public void onEnd() {
        super.onEnd();
        if (true == result) {
            view.setSelected(newState);
        } else {
            ToastUtil.INSTANCE.showToast("操作失败，请检查网络或尝试重新登录");
        }
        CollectionAdapter.getLoading(adapter).dismiss();
    }

}
