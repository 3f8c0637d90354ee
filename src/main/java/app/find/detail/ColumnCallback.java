/*
 * Carries one page request for ColumnListFragment through OkGo's sequence of onStart,
 * convertResponse, onSuccess or onError, and onFinish. convertResponse runs off the main thread,
 * parses the page into newData and sets result when the page holds items. onSuccess then merges
 * newData into the fragment's list and refreshes the adapter on the main thread.
 */
package app.find.detail;

import com.mivevo.xinjiyuan.mndxh.entity.bean.find.ZJJGTwoBean;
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
import java.util.Collection;

/**
 * Handles one page request. The loadMore flag chooses between append and replace, and between the
 * load-more and refresh finish calls.
 */
public final class ColumnCallback extends StringCallback{
    public final ColumnListFragment fragment;
    public final boolean loadMore;
    /**
     * Filled off the main thread in convertResponse, then handed to the fragment's list in onSuccess.
     */
    public final ArrayList<ZJJGTwoBean.DataBean> newData = new ArrayList<>();
    /**
     * False from onStart until convertResponse finds a non-empty item list; onFinish reports it to
     * the refresh layout as success or failure.
     */
    public boolean result;

    public ColumnCallback(ColumnListFragment fragment,boolean loadMore){
        super();
        this.fragment = fragment;
        this.loadMore = loadMore;
    }

    @Override
    public void onError(Response<String> response){
        super.onError(response);
        // Undoes the increment loadData made, so the next load-more asks for the same page again:
        // page 1, load more to 2, failure back to 1, retry requests 2.
        if (loadMore)
            fragment.page--;
        ToastUtil.INSTANCE.showResToast(R.string.list_error);
    }

    @Override
    public void onFinish(){
        super.onFinish();
        // View calls are skipped when the fragment's mActivity is null.
        if (ColumnListFragment.getHostActivity(fragment) != null){
            if (loadMore)
                ((SmartRefreshLayout)fragment.getView().findViewById(AppIds.srl_listLoad)).finishLoadMore(result);
            else
                ((SmartRefreshLayout)fragment.getView().findViewById(AppIds.srl_listLoad)).finishRefresh(result);
        }
    }

    @Override
    public void onStart(Request<String, ? extends Request> request){
        super.onStart(request);
        result = false;
    }

    @Override
    public void onSuccess(Response<String> response){
        if (ColumnListFragment.getHostActivity(fragment) != null){
            // A successful response with no items arrives with result false and shows the no-more
            // toast instead of changing the list.
            if (result){
                // A refresh drops the old items first, while load-more keeps them and appends; for
                // example 10 items plus a page of 10 gives 20.
                if (!loadMore)
                    ColumnListFragment.getData(fragment).clear();
                ColumnListFragment.getData(fragment).addAll(newData);
                // data is the list the adapter was built with, so notifying is enough to show the
                // change.
                ColumnListFragment.getAdapter(fragment).notifyDataSetChanged();
            }
            else
                ToastUtil.INSTANCE.showToast("暂无更多");
        }
    }

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable{
        ZJJGTwoBean baseUrl = BeanUtil.getBean(response, ZJJGTwoBean.class);
        if (baseUrl != null){
            Collection<ZJJGTwoBean.DataBean> data = baseUrl.getData();
            // A null or empty list leaves newData empty and result false.
            if (!(data == null || data.isEmpty())){
                newData.addAll(data);
                result = true;
            }
        }
        // The string from StringCallback becomes the body handed to onSuccess; the check throws if
        // it is null.
        String convertResponse = super.convertResponse(response);
        Intrinsics.checkExpressionValueIsNotNull(convertResponse,"super.convertResponse(response)");
        return convertResponse;
    }
}
