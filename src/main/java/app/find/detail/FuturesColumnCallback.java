/*
 * Carries one page of items from the network into FuturesColumnFragment's list. onStart clears
 * result, and convertResponse copies a non-empty parsed item list into newData and sets result.
 * onSuccess then either replaces or extends the fragment's data and notifies its adapter. onFinish
 * closes the matching refresh or load-more animation, with result as the success flag.
 */
package app.find.detail;

import com.mivevo.xinjiyuan.mndxh.entity.bean.find.QHZLBean;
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
 * Handles one column page request; loadMore tells whether items are appended or replace the list.
 */
public final class FuturesColumnCallback extends StringCallback {
    public final boolean loadMore;
    public final FuturesColumnFragment fragment;
    /**
     * Filled off the main thread in convertResponse, then handed to the fragment's list in onSuccess.
     */
    public final ArrayList<QHZLBean.DataBean> newData = new ArrayList<>();
    /**
     * True only when the parsed response held at least one item; false means the body did not
     * parse to a bean or the page was empty.
     */
    public boolean result;

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        ToastUtil.INSTANCE.showResToast(R.string.list_error);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Views and data are left alone while the host activity is null.
        if (this.fragment.mActivity != null) {
            // The animation that is closed must match the gesture that started this request,
            // whether load-more or refresh.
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
        if (this.fragment.mActivity != null) {
            if (this.result) {
                // Example: with 20 items shown, a refresh that returns 10 leaves 10 items, while a
                // load-more that returns 10 leaves 30.
                if (!this.loadMore) {
                    this.fragment.data.clear();
                }
                this.fragment.data.addAll(this.newData);
                this.fragment.adapter.notifyDataSetChanged();
            } else {
                // An empty page keeps the current list as it is, shows this toast, and onFinish
                // then reports failure.
                ToastUtil.INSTANCE.showToast("暂无更多");
            }
        }
    }

    // Parses the response and keeps its items for onSuccess to merge into the fragment's list.
    @Override // com.lzy.okgo.callback.StringCallback
    public String convertResponse(okhttp3.Response response) throws Throwable {
        QHZLBean qhzlBean = BeanUtil.getBean(response, QHZLBean.class);
        if (qhzlBean != null) {
            Collection data = qhzlBean.getData();
            // A null or empty item list leaves result false, so on a refresh the old list is not
            // cleared.
            if (data != null && !data.isEmpty()) {
                this.newData.addAll(data);
                this.result = true;
            }
        }
        String convertResponse = super.convertResponse(response);
        Intrinsics.checkExpressionValueIsNotNull(convertResponse, "super.convertResponse(response)");
        return convertResponse;
    }

    public FuturesColumnCallback(FuturesColumnFragment futuresColumnFragment, boolean loadMore) {
        this.fragment = futuresColumnFragment;
        this.loadMore = loadMore;
    }
}
