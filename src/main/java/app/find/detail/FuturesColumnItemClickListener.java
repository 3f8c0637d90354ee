/*
 * Opens the article behind a tapped list child. The position indexes the fragment's data list, and
 * that item's entityurl becomes the URL of a new ContentFragment started from the fragment.
 */
package app.find.detail;

import android.view.View;

import com.mivevo.xinjiyuan.mndxh.entity.bean.find.QHZLBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class FuturesColumnItemClickListener implements com.chad.library.adapter.base.listener.OnItemChildClickListener {
    public final FuturesColumnFragment fragment;

    @Override // com.chad.library.adapter.base.listener.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        FuturesColumnFragment topFragment = this.fragment.topFragment;
        ContentFragment.Companion companion = ContentFragment.Companion;
        // The adapter position is used directly as an index into data, so both must list the items
        // in the same order; a null entityurl throws at the next check instead of opening a page.
        QHZLBean.DataBean item = this.fragment.data.get(position);
        Intrinsics.checkExpressionValueIsNotNull(item, "data[position]");
        String entityurl = item.getEntityurl();
        Intrinsics.checkExpressionValueIsNotNull(entityurl, "data[position].entityurl");
        topFragment.start(companion.newInstance(entityurl));
    }

    public FuturesColumnItemClickListener(FuturesColumnFragment futuresColumnFragment) {
        this.fragment = futuresColumnFragment;
    }
}
