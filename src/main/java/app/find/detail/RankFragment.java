/*
 * Shows the click ranking in a RecyclerView with pull-to-refresh only, under a top bar with a back
 * button. initList wires the adapter, item clicks and RankRefreshListener, and onStart
 * auto-refreshes while the list is empty. The refresh calls loadData, which posts a fixed request
 * argument with a new RankCallback that replaces data and ends the refresh. Unlike the column
 * list, it reads no arguments and keeps no page counter.
 */
package app.find.detail;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivevo.xinjiyuan.mndxh.adapter.find.DJPHAdapter;
import com.mivevo.xinjiyuan.mndxh.entity.bean.find.DJPHBean;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xmybao.xg.siba.R;

import app.config.AppIds;
import app.ui.base.BaseFragment;

import java.util.ArrayList;

public final class RankFragment extends BaseFragment {
    public final RankFragment topFragment = this;
    public String topTitle;

    /**
     * Backs the adapter; RankCallback clears and refills this same instance.
     */
    public final ArrayList<DJPHBean.DataBean> data = new ArrayList<>();
    public final DJPHAdapter adapter = new DJPHAdapter(data);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_top_list_load, container, false);
        topTitle = "点击排行";
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
            // An empty list starts a load on first show; a filled one is kept when the fragment
            // starts again.
            if (data.isEmpty()) {
                ((SmartRefreshLayout) getView().findViewById(AppIds.srl_listLoad)).autoRefresh();
            }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both helpers look views up with getView(), so they need the view created first.
        initTop();
        initList();
    }

    public final void initTop() {
        ((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).addLeftImageButton(R.drawable.ic_return, R.id.topLeft).setOnClickListener(new RankBackClickListener(this));
        ((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).setTitle(topTitle);
    }

    /**
     * No load-more listener is set, so only pull-to-refresh loads the ranking.
     */
    public final void initList() {
            // 适配器绑定点击事件及回调
            adapter.setOnItemClickListener(new RankItemClickListener(this));
            // 列表初始化
            ((RecyclerView) getView().findViewById(AppIds.rv_list)).setAdapter(adapter);
            ((RecyclerView) getView().findViewById(AppIds.rv_list)).setLayoutManager(new LinearLayoutManager(mActivity));
            // 刷新设置
            ((SmartRefreshLayout) getView().findViewById(AppIds.srl_listLoad)).setOnRefreshListener(new RankRefreshListener(this));
    }

    // 加载数据
    public final void loadData() {
        // 使用OkGo进行加载数据
        DJPHBean.post("2",new RankCallback(this));
    }

    public static final ArrayList<DJPHBean.DataBean> getData(RankFragment fragment) {
        return fragment.data;
    }

    public static final DJPHAdapter getAdapter(RankFragment fragment) {
        return fragment.adapter;
    }

    public static final Activity getHostActivity(RankFragment fragment) {
        return fragment.mActivity;
    }

    /**
     * Returns the fragment itself, since topFragment is this.
     */
    public static final RankFragment getTopFragment(RankFragment fragment) {
        return fragment.topFragment;
    }

    /**
     * Called by RankRefreshListener to start a request.
     */
    public static final void refreshData(RankFragment fragment) {
        fragment.loadData();
    }

}
