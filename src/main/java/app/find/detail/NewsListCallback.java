/*
 * Carries one page of news items into NewsListFragment's list and keeps its page counter in step.
 * onStart clears result, and convertResponse copies a non-empty item list into newData. onSuccess
 * replaces or extends the shared list and notifies the adapter, and onFinish closes the refresh or
 * load-more animation with result. When a load-more fails with an error, the page counter is moved
 * back by one.
 */
package app.find.detail;

import com.mivevo.xinjiyuan.mndxh.entity.bean.find.QHKXBean;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xmybao.xg.siba.R;

import java.util.ArrayList;
import java.util.Collection;

import app.config.AppIds;
import app.util.BeanUtil;
import app.util.ToastUtil;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles one news page request; loadMore tells whether items are appended or replace the list.
 */
public final class NewsListCallback extends StringCallback {
    public final boolean loadMore;
    public final NewsListFragment fragment;
    /**
     * Filled off the main thread in convertResponse, then handed to the fragment's list in onSuccess.
     */
    public final ArrayList<QHKXBean.DataBean> newData = new ArrayList<>();
    /**
     * Set by convertResponse, and only when the item list is non-empty.
     */
    public boolean result;

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        // A refresh set page to 1, and that value stays; only a load-more advanced the counter,
        // and this step undoes that.
        if (this.loadMore) {
            this.fragment.page--;
        }
        ToastUtil.INSTANCE.showResToast(R.string.list_error);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // No view or list work happens once the host activity is null.
        if (NewsListFragment.getHostActivity(this.fragment) != null) {
            if (this.loadMore) {
                ((SmartRefreshLayout) this.fragment.getView().findViewById(AppIds.srl_listLoad)).finishLoadMore(this.result);
            } else {
                ((SmartRefreshLayout) this.fragment.getView().findViewById(AppIds.srl_listLoad)).finishRefresh(this.result);
            }
        }
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        this.result = false;
    }

    @Override
    public void onSuccess(Response<String> response) {
        if (NewsListFragment.getHostActivity(this.fragment) != null) {
            if (this.result) {
                // The adapter was built over this same list, so clearing or appending here and
                // then notifying is enough to redraw.
                if (!this.loadMore) {
                    NewsListFragment.getData(this.fragment).clear();
                }
                NewsListFragment.getData(this.fragment).addAll(this.newData);
                NewsListFragment.getAdapter(this.fragment).notifyDataSetChanged();
            } else {
                // An empty or unparsable page leaves the list unchanged, and onFinish then reports
                // failure.
                ToastUtil.INSTANCE.showToast("暂无更多");
            }
        }
    }

    // Parses the response and keeps its items for onSuccess to merge into the fragment's list.
    @Override // com.lzy.okgo.callback.StringCallback
    public String convertResponse(okhttp3.Response response) throws Throwable {
        QHKXBean newsListBean = BeanUtil.getBean(response, QHKXBean.class);
        if (newsListBean != null) {
            Collection data = newsListBean.getData();
            // loadData builds a new callback for each request, so newData holds only that
            // request's items.
            if (data != null && !data.isEmpty()) {
                this.newData.addAll(data);
                this.result = true;
            }
        }
        String convertResponse = super.convertResponse(response);
        Intrinsics.checkExpressionValueIsNotNull(convertResponse, "super.convertResponse(response)");
        return convertResponse;
    }

    public NewsListCallback(NewsListFragment newsListFragment, boolean loadMore) {
        this.fragment = newsListFragment;
        this.loadMore = loadMore;
    }
}
