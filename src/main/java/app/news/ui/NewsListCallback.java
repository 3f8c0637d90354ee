package app.news.ui;

import com.mivevo.xinjiyuan.mndxh.entity.bean.NewsListBean;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xmybao.xg.siba.R;
import app.config.AppIds;
import app.util.BeanUtil;
import app.util.ToastUtil;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * loadMore true means append a page; false means refresh, which clears existing data before adding.
 */
public final class NewsListCallback extends StringCallback {

    public final NewsListFragment fragment;

    public final boolean loadMore;

    public NewsListCallback(NewsListFragment fragment, boolean loadMore) {
        this.fragment = fragment;
        this.loadMore = loadMore;
    }

    /**
     * Filled off the main thread in convertResponse, then handed to the adapter in onSuccess.
     */
    public final ArrayList<NewsListBean.DataBean> newData = new ArrayList<>();

    public boolean result;

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        ToastUtil.INSTANCE.showResToast(R.string.list_error);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (NewsListFragment.getHostActivity(fragment) != null) {
            // Finishes the matching gesture: finishLoadMore for load-more, finishRefresh for refresh, each told whether
            // data arrived.
            if (loadMore) ((SmartRefreshLayout) fragment.getView().findViewById(AppIds.srl_listLoad)).finishLoadMore(result);
            else ((SmartRefreshLayout) fragment.getView().findViewById(AppIds.srl_listLoad)).finishRefresh(result);
        }
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        result = false;
    }

    @Override
    public void onSuccess(Response<String> response) {
        if (NewsListFragment.getHostActivity(fragment) != null) {
            // An empty page leaves result false and shows the no-more toast instead of adding
            // rows; a refresh replaces the rows here, on the main thread.
            if (result && loadMore) NewsListFragment.getAdapter(fragment).addData(newData);
            else if (result) NewsListFragment.getAdapter(fragment).setList(newData);
            else ToastUtil.INSTANCE.showToast("暂无更多");
        }
    }

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        NewsListBean bean = BeanUtil.getBean(response, NewsListBean.class);
        if (bean != null && bean.getData() != null) {
            if (!bean.getData().isEmpty()) {
                // Only a response with items replaces the list (in onSuccess), so a failed or empty
                // refresh keeps the old list.
                newData.addAll(bean.getData());
                result = true;
            }
        }
        String body = super.convertResponse(response);
        Intrinsics.checkNotNullExpressionValue(body, "super.convertResponse(response)");
        return body;
    }

}
