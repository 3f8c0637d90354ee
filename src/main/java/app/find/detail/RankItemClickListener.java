/*
 * Opens the article behind a tapped ranking entry. It reads the url at the tapped position from
 * RankFragment's list and builds an ArticleFragment through ArticleFragment.Companion, whose
 * arguments carry the url. It then starts that fragment from the ranking fragment's topFragment,
 * which is the fragment itself. A null url throws before navigating.
 */
package app.find.detail;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class RankItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener{
    public final RankFragment fragment;

    public RankItemClickListener(RankFragment colFragment){
        fragment = colFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter,View view,int position){
        // 获取点击位置的地址
        RankFragment navigator = RankFragment.getTopFragment(fragment);
        ArticleFragment.Factory factory = ArticleFragment.Companion;
        // 通过所传值创建新的实例
        String url = RankFragment.getData(fragment).get(position).getUrl();
        Intrinsics.checkExpressionValueIsNotNull(url,"data[position].url");
        navigator.start(factory.newInstance(url));
    }
}
