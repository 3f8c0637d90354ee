/*
 * Opens the page behind a tapped column entry. It reads the url of the item at the tapped position
 * from the fragment's list and builds an ExpertWebFragment with ExpertWebFragment.Companion. It
 * then starts that fragment from the column fragment's topFragment, which is the fragment itself.
 * A null url throws before any navigation.
 */
package app.find.detail;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ColumnItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener{
    public final ColumnListFragment fragment;

    public ColumnItemClickListener(ColumnListFragment colFragment){
        fragment = colFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter,View view,int position){
        // 获取点击位置的地址
        ColumnListFragment navigator = ColumnListFragment.getTopFragment(fragment);
        ExpertWebFragment.ExpertWebFactory factory = ExpertWebFragment.Companion;
        // 通过所传值创建新的实例
        String url = ColumnListFragment.getData(fragment).get(position).getUrl();
        Intrinsics.checkExpressionValueIsNotNull(url,"data[position].url");
        navigator.start(factory.newInstance(url));
    }
}
