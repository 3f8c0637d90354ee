/*
 * Pull-to-refresh listener for ArticleFragment: each refresh rejects a null layout argument, then
 * starts the fragment's loadData through refreshContent, whose callback later ends the refresh.
 */
package app.find.detail;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleRefreshListener implements OnRefreshListener{
    public final ArticleFragment fragment;

    public ArticleRefreshListener(ArticleFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(RefreshLayout it){
        Intrinsics.checkParameterIsNotNull(it,"it");
        // 刷新操作进行数据的获取，调用自己的刷新数据
        ArticleFragment.refreshContent(fragment);
    }
}
