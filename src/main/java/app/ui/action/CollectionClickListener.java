/*
 * Click handler for a collection-list item. When the adapter's login status check passes, it
 * toggles the item's collected state through the adapter. Otherwise it shows a not-logged-in
 * toast.
 */
package app.ui.action;

import android.view.View;

import app.util.ToastUtil;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.Collection1AllBean;
import com.mivevo.xinjiyuan.mndxh.adapter.CollectionAdapter;

public final class CollectionClickListener implements View.OnClickListener {

    public final CollectionAdapter adapter;
    public final Collection1AllBean.DataBean item;

    public CollectionClickListener(CollectionAdapter adapter, Collection1AllBean.DataBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        if (CollectionAdapter.getLocalInfoUtil(adapter).getStatus()) {
            CollectionAdapter.toggleCollectFor(adapter, it, item);
        } else {
            ToastUtil.INSTANCE.showToast("亲，您还未登录呢~");
        }
    }
}
