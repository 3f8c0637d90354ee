/*
 * Pull-to-refresh listener for ColumnListFragment: after rejecting a null layout it calls
 * refreshData with more false, which resets page to 1 so ColumnCallback replaces the list.
 */
package app.find.detail;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import kotlin.jvm.internal.Intrinsics;

public final class ColumnRefreshListener implements OnRefreshListener{
    public final ColumnListFragment fragment;

    public ColumnRefreshListener(ColumnListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(RefreshLayout it){
        Intrinsics.checkParameterIsNotNull(it,"it");
        // 刷新操作进行数据的获取，调用自己的刷新数据
        ColumnListFragment.refreshData(fragment,false);
    }

}
