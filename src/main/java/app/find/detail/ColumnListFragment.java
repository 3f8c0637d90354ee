/*
 * Lists the entries of one column, identified by zhuanlanid, in a RecyclerView with
 * pull-to-refresh and load-more. The id comes from arguments built by Factory.newInstance. With an
 * id, initList wires the adapter, item clicks and both gesture listeners, and onStart
 * auto-refreshes while the list is empty. Both gestures end in loadData, which sets page and sends
 * a request whose ColumnCallback replaces or extends data and finishes the gesture. data, adapter
 * and page are shared with the callback and listeners through static accessors and direct field
 * access.
 */
package app.find.detail;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivevo.xinjiyuan.mndxh.adapter.find.ZJJGTwoAdapter;
import com.mivevo.xinjiyuan.mndxh.entity.bean.find.ZJJGTwoBean;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xmybao.xg.siba.R;

import app.config.AppIds;
import app.ui.base.BaseFragment;
import app.util.LogUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;

public final class ColumnListFragment extends BaseFragment {
    public final ColumnListFragment topFragment = this;
    /**
     * Empty when the argument is missing; onStart and initList then skip loading and wiring.
     */
    public String zhuanlanid;
    public String topTitle;

    /**
     * The same list instance backs the adapter, so it is changed in place and never reassigned.
     */
    public final ArrayList<ZJJGTwoBean.DataBean> data = new ArrayList<>();
    public final ZJJGTwoAdapter adapter = new ZJJGTwoAdapter(data);
    /**
     * Number of the last page requested, starting at 1; ColumnCallback lowers it again when a
     * load-more fails.
     */
    public int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_top_list_load, container, false);
        topTitle = "专栏列表";
        Bundle bundle = getArguments();
        zhuanlanid = bundle != null ? bundle.getString("ZJJGTwoId","") : "";
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Matches the guard in initList, which attaches no listeners without an id.
        if (zhuanlanid.length() > 0) {
            // Only an empty list triggers loading, so starting this fragment again keeps what was
            // already fetched.
            if (data.isEmpty()) {
                ((SmartRefreshLayout) getView().findViewById(AppIds.srl_listLoad)).autoRefresh();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initTop and initList look views up through getView(), so they run here once the view
        // exists.
        initTop();
        initList();
    }

    public final void initTop() {
        ((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).addLeftImageButton(R.drawable.ic_return, R.id.topLeft).setOnClickListener(new ColumnBackClickListener(this));
        ((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).setTitle(topTitle);
    }

    /**
     * Uses mActivity as the context for the list's layout manager.
     */
    public final void initList() {
        // 检查列表中使用的各个成员变量是否初始化
        if (zhuanlanid.length() > 0) {
            // 适配器绑定点击事件及回调
            adapter.setOnItemClickListener(new ColumnItemClickListener(this));
            // 列表初始化
            ((RecyclerView) getView().findViewById(AppIds.rv_list)).setAdapter(adapter);
            ((RecyclerView) getView().findViewById(AppIds.rv_list)).setLayoutManager(new LinearLayoutManager(mActivity));
            // 刷新键和加载更多设置
            ((SmartRefreshLayout) getView().findViewById(AppIds.srl_listLoad)).setOnRefreshListener(new ColumnRefreshListener(this));
            ((SmartRefreshLayout) getView().findViewById(AppIds.srl_listLoad)).setOnLoadMoreListener(new ColumnLoadMoreListener(this));
        } else {
            // Without an id the list stays unwired and the problem is only logged.
            LogUtil.error(ColumnListFragment.class.getName()+"\t无法正确获取值来初始化");
        }
    }
    // 加载数据
    public final void loadData(boolean more) {
        // Load-more asks for the next page and a refresh starts again from page 1; for example,
        // from page 3 a refresh sends 1, then a load-more sends 2.
        if (more) {
            page++;
        } else {
            page = 1;
        }
        // 使用OkGo进行加载数据
        ZJJGTwoBean.post(zhuanlanid, String.valueOf(page), new ColumnCallback(this,more));
    }

    /**
     * Stores the column id under the argument key that onCreateView reads.
     */
    public static final class Factory{
        public Factory(){
        }

        public final ColumnListFragment newInstance(String zhuanlanid){
            Bundle bundle = new Bundle();
            bundle.putString("ZJJGTwoId",zhuanlanid);
            ColumnListFragment fragment = new ColumnListFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        public Factory(DefaultConstructorMarker marker){
            this();
        }
    }

    public final static Factory Companion = new Factory(null);

    public static final ArrayList<ZJJGTwoBean.DataBean> getData(ColumnListFragment fragment) {
        return fragment.data;
    }

    public static final ZJJGTwoAdapter getAdapter(ColumnListFragment fragment) {
        return fragment.adapter;
    }

    public static final Activity getHostActivity(ColumnListFragment fragment) {
        return fragment.mActivity;
    }

    /**
     * topFragment is always this, so this returns the fragment passed in.
     */
    public static final ColumnListFragment getTopFragment(ColumnListFragment fragment) {
        return fragment.topFragment;
    }

    /**
     * Entry point for the refresh and load-more listeners; more chooses the next page over page 1.
     */
    public static final void refreshData(ColumnListFragment fragment, boolean more) {
        fragment.loadData(more);
    }
}
