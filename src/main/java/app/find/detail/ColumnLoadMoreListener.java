/*
 * Load-more listener for ColumnListFragment: after rejecting a null layout it calls refreshData
 * with more set to true, so loadData advances the page and ColumnCallback appends the results.
 */
package app.find.detail;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import kotlin.jvm.internal.Intrinsics;

public final class ColumnLoadMoreListener implements OnLoadMoreListener{
    public final ColumnListFragment fragment;

    public ColumnLoadMoreListener(ColumnListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore(RefreshLayout it){
        Intrinsics.checkParameterIsNotNull(it,"it");
        // 刷新数据的加载
        ColumnListFragment.refreshData(fragment,true);
    }
}
