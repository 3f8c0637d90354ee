/*
 * Shows, under a title bar, the quotations whose code matches a code the user holds. Every refresh
 * and every load-more rebuilds the whole list. The background task reads all quotations and every
 * page of holdings, keeps the quotations that have a held code, and in onEnd replaces data, the
 * adapter's list, with them. onStart triggers a refresh while the list is empty, and the refresh
 * layout's listeners send both gestures to loadData.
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

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.Quotation1Bean;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.Quotation1HoldBean;
import com.mivevo.xinjiyuan.mndxh.adapter.Quotation1Adapter;
import com.mivevo.xinjiyuan.mndxh.config.MyApp;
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
import java.util.List;
import java.util.Objects;

/**
 * 行情-自选
 */
public final class Quotation1MySelectFragment extends BaseFragment {
    public final Quotation1MySelectFragment topFragment = Quotation1MySelectFragment.this;//顶部Fragment

    public String topTitle;//标题

    public final ArrayList<Quotation1Bean.DataBean> data = new ArrayList<>();//列表数据

    public final Quotation1Adapter adapter = new Quotation1Adapter(data);//列表适配器

    public final QuotationApi analogDiskUtil = MyApp.getInstance().getDataManager().getAnalogDiskUtil();//模拟数据

    /**
     * Set by loadData but not used for the query, which walks the holdings pages with its own
     * local counter.
     */
    public int page = 1;//第几页

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_top_list_load, container, false);
        topTitle = "自选行情(已买入)";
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
        // A list that already has rows is kept as it is when the fragment starts again.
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

        getView().findViewById(srl_listLoad).<SmartRefreshLayout>findViewById(srl_listLoad).setOnRefreshListener(refreshLayout -> loadData(false));
        getView().findViewById(srl_listLoad).<SmartRefreshLayout>findViewById(srl_listLoad).setOnLoadMoreListener(refreshLayout -> loadData(true));
    }

    /**
     * 加载数据
     *
     * @param loadMore 是否是加载数据,如果是就不需要清空列表
     */
    private void loadData(boolean loadMore) {
        // The field is updated as in a paged list, but onProcess counts pages locally, so a
        // refresh and a load-more produce the same rows.
        page = loadMore ? page + 1 : 1;

        TaskDispatcher.run(new BackgroundTask() {
            public boolean result;
            /** The rows built off the UI thread; they replace data in onEnd. */
            public final ArrayList<Quotation1Bean.DataBean> newData = new ArrayList<>();

            @Override
            public void onStart() {
                super.onStart();
                result = false;
            }

            @Override
            public void onProcess() {
                // All quotations come from one call with an empty argument; they are filtered
                // here, not paged.
                List<Quotation1Bean.DataBean> quotations = analogDiskUtil.getQuotations("");

                ArrayList<Quotation1HoldBean.DataBean> holding = new ArrayList<>();
                // A local counter that hides the field, so each run reads holdings from page 1.
                int page = 1;
                // The finally block filters with whatever holdings were gathered, even when
                // getHoldings throws. The exception still leaves onProcess after that.
                try {
                    // Collects holdings page by page until an empty page or the lookup throws
                    while (true) {
                        Collection<Quotation1HoldBean.DataBean> pageHoldings = analogDiskUtil.getHoldings(String.valueOf(page));
                        if (!pageHoldings.isEmpty()) {
                            holding.addAll(pageHoldings);
                            page++;
                        } else break;
                    }
                } finally {
                    // With no holdings the list is emptied and the toast asks the user to buy
                    // first.
                    if (!holding.isEmpty()) {
                        // Example: quotations with codes A, B, C and holdings with codes B, B, C
                        // give rows B then C. The first matching holding ends the inner loop, and
                        // a quotation already in newData (by equals) is skipped, so duplicate
                        // quotations appear once.
                        for (Quotation1Bean.DataBean bean : quotations) {
                            if (!newData.contains(bean)) {
                                for (Quotation1HoldBean.DataBean hold : holding) {
                                    // Objects.equals also treats two null codes as a match.
                                    if (Objects.equals(hold.getCode(), bean.getCode())) {
                                        newData.add(bean);
                                        break;
                                    }
                                }
                            }
                        }
                        // Holdings that match no quotation leave newData empty, which counts as
                        // failure just like having no holdings at all.
                        result = !newData.isEmpty();
                    } else {
                        result = false;
                    }
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Skips the whole update when the activity is gone.
                if (mActivity == null) return;
                // The rebuilt rows replace the list here, on the UI thread, even when none are left.
                data.clear();
                data.addAll(newData);
                adapter.notifyDataSetChanged();
                // The toast appears whenever no rows were built, whether there were no holdings or
                // no matches.
                if (!result) {
                    ToastUtil.INSTANCE.showToast("暂无更多数据,请先\"买入\"后再来查看");
                }
                // Ends whichever animation started the load, passing success only when rows were
                // built.
                if (loadMore) {
                    getView().findViewById(srl_listLoad).<SmartRefreshLayout>findViewById(srl_listLoad).finishLoadMore(result);
                } else {
                    getView().findViewById(srl_listLoad).<SmartRefreshLayout>findViewById(srl_listLoad).finishRefresh(result);
                }
            }
        }, TaskDispatcher.getDefaultMode());
    }
}
