/*
 * Handles the request for the click-ranking list shown by RankFragment. In OkGo's order, onStart
 * clears result and convertResponse parses the ranking off the main thread into newData. onSuccess
 * or onError then reacts on the main thread, and onFinish ends the refresh with result. There is
 * no paging, so a successful non-empty response replaces the whole list rather than appending.
 */
package app.find.detail;

import com.mivevo.xinjiyuan.mndxh.entity.bean.find.DJPHBean;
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

public final class RankCallback extends StringCallback{
    public final RankFragment fragment;
    /**
     * False from onStart until convertResponse finds a non-empty ranking; onFinish reports it as
     * the refresh outcome.
     */
    public boolean result;
    /**
     * Filled off the main thread in convertResponse, then handed to the fragment's list in onSuccess.
     */
    public final ArrayList<DJPHBean.DataBean> newData = new ArrayList<>();

    public RankCallback(RankFragment fragment){
        super();
        this.fragment = fragment;
    }

    @Override
    public void onError(Response<String> response){
        super.onError(response);
        // An error only shows a toast; the list keeps its previous contents.
        ToastUtil.INSTANCE.showResToast(R.string.list_error);
    }

    @Override
    public void onFinish(){
        super.onFinish();
        // The refresh layout is only touched while the fragment's mActivity is non-null.
        if (RankFragment.getHostActivity(fragment) != null){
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
        if (RankFragment.getHostActivity(fragment) != null){
            // Empty or unparsable responses arrive with result false and show the no-more toast.
            if (result){
                // Clearing first makes each refresh a full replacement; data backs the adapter, so
                // notifyDataSetChanged shows the new rows.
                RankFragment.getData(fragment).clear();
                RankFragment.getData(fragment).addAll(newData);
                RankFragment.getAdapter(fragment).notifyDataSetChanged();
            }
            else
                ToastUtil.INSTANCE.showToast("暂无更多");
        }
    }

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable{
        DJPHBean baseUrl = BeanUtil.getBean(response, DJPHBean.class);
        if (baseUrl != null){
            Collection<DJPHBean.DataBean> data = baseUrl.getData();
            // A null or empty list leaves result false.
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
