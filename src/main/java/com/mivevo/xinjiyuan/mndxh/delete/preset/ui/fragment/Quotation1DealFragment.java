/*
 * Shows the trade records as a paged list under a title bar, loading pages through the
 * QuotationApi from the app's data manager. Pull-to-refresh calls loadData(false) and load-more
 * calls loadData(true). onStart starts a refresh by itself while the list is empty. loadData sets
 * the page number on the calling thread and fetches that page in the task's onProcess. Only in
 * onEnd does it put the rows into data, the list the adapter draws, and then it ends the matching
 * refresh or load-more animation.
 */
package com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment;

import static app.config.AppIds.qtb_topMain;
import static app.config.AppIds.rv_list;
import static app.config.AppIds.srl_listLoad;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.Quotation1DealBean;
import com.mivevo.xinjiyuan.mndxh.config.MyApp;
import com.mivevo.xinjiyuan.mndxh.delete.preset.adapter.Quotation1DealAdapter;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xmybao.xg.siba.R;

import app.remote.api.QuotationApi;
import app.util.ToastUtil;
import app.task.BackgroundTask;
import app.task.TaskDispatcher;
import app.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 交易记录
 */
public final class Quotation1DealFragment extends BaseFragment {
    public final Quotation1DealFragment topFragment = Quotation1DealFragment.this;//顶部Fragment

    public String topTitle;//标题

    /**
     * Backing list handed to the adapter. It is changed only in onEnd, and each change is followed
     * by notifyDataSetChanged.
     */
    public final ArrayList<Quotation1DealBean.DataBean> data = new ArrayList<>();//列表数据

    public final Quotation1DealAdapter adapter = new Quotation1DealAdapter(data);//列表适配器

    public final QuotationApi analogDiskUtil = MyApp.getInstance().getDataManager().getAnalogDiskUtil();//模拟数据

    /**
     * The page last asked for: 1 after a refresh and one higher for each load-more.
     */
    public int page = 1;//第几页

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_top_list_load, container, false);
        topTitle = "交易记录";
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTop();
        initList();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A list that is already filled, for example when coming back from another screen, is kept
        // and not fetched again.
        if (data.isEmpty()) {//列表是空的,先加载数据
            getView().findViewById(srl_listLoad).<SmartRefreshLayout>findViewById(srl_listLoad).autoRefresh();
        }
    }

    /**
     * 初始化顶部
     */
    private void initTop() {
        getView().findViewById(qtb_topMain).<QMUITopBar>findViewById(qtb_topMain).addLeftImageButton(R.drawable.ic_return, R.id.topLeft).setOnClickListener(view -> pop());
        getView().findViewById(qtb_topMain).<QMUITopBar>findViewById(qtb_topMain).setTitle(topTitle);
    }

    /**
     * 初始化列表
     */
    private void initList() {
        getView().findViewById(rv_list).<RecyclerView>findViewById(rv_list).setAdapter(adapter);
        getView().findViewById(rv_list).<RecyclerView>findViewById(rv_list).setLayoutManager(new LinearLayoutManager(mActivity));

        // Both listeners go through loadData; the flag decides whether the page restarts at 1 and
        // whether old rows are dropped.
        getView().findViewById(srl_listLoad).<SmartRefreshLayout>findViewById(srl_listLoad).setOnRefreshListener(refreshLayout -> loadData(false));
        getView().findViewById(srl_listLoad).<SmartRefreshLayout>findViewById(srl_listLoad).setOnLoadMoreListener(refreshLayout -> loadData(true));
    }

    /**
     * 加载数据
     *
     * @param loadMore 是否是加载数据,如果是就不需要清空列表
     */
    private void loadData(boolean loadMore) {
        // Example: a refresh sets 1, and two load-mores then ask for 2 and 3. The number is not
        // lowered when a page comes back empty, so the next load-more asks for the page after that
        // one.
        page = loadMore ? page + 1 : 1;

        TaskDispatcher.run(new BackgroundTask() {
            public boolean result;
            public Collection<Quotation1DealBean.DataBean> deals;

            @Override
            public void onStart() {
                super.onStart();
                // Stays false unless onProcess gets a non-empty page, so an empty page counts as a
                // failed load.
                result = false;
            }

            @Override
            public void onProcess() {
                // Runs off the UI thread while data is the adapter's backing list, so the page is
                // only kept here and goes into data in onEnd, before notifyDataSetChanged.
                deals = analogDiskUtil.getDeals(String.valueOf(page));
                if (!deals.isEmpty()) {
                    result = true;
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Skips all view work when the activity or the view is gone by the time the task
                // ends.
                if (mActivity == null || getView() == null) return;
                if (result) {
                    // Only a refresh that gets rows replaces the list. A refresh that gets no rows
                    // keeps the old rows and shows the toast.
                    if (!loadMore) data.clear();
                    data.addAll(deals);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.INSTANCE.showToast("暂无更多");
                }
                // The finish call matches the action that started the load, and result tells the
                // layout whether it succeeded.
                if (loadMore) {
                    getView().findViewById(srl_listLoad).<SmartRefreshLayout>findViewById(srl_listLoad).finishLoadMore(result);
                } else {
                    getView().findViewById(srl_listLoad).<SmartRefreshLayout>findViewById(srl_listLoad).finishRefresh(result);
                }
            }
        }, TaskDispatcher.getDefaultMode());
    }
}
