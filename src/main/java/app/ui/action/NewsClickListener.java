/*
 * Click handler for a news item. When the adapter's login status check passes, it toggles the
 * item's collected state through the adapter. Otherwise it shows a not-logged-in toast.
 */
package app.ui.action;

import android.view.View;

import app.util.ToastUtil;

import com.mivevo.xinjiyuan.mndxh.adapter.NewsAdapter;
import com.mivevo.xinjiyuan.mndxh.entity.bean.NewsListBean;

public final class NewsClickListener implements View.OnClickListener {

    public final NewsAdapter adapter;
    public final NewsListBean.DataBean item;

    public NewsClickListener(NewsAdapter adapter, NewsListBean.DataBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        if (NewsAdapter.getLocalInfoUtil(adapter).getStatus()) {
            NewsAdapter.toggleCollectFor(adapter, it, item);
        } else {
            ToastUtil.INSTANCE.showToast("亲，您还未登录呢~");
        }
    }
}
