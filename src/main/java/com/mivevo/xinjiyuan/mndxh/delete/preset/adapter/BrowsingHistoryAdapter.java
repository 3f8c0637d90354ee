/*
 * Declares a list adapter for LocalBrowsingHistoryBean items that inflates fragment_a for each
 * row. convert binds nothing, so every row shows the layout exactly as it was inflated.
 */
package com.mivevo.xinjiyuan.mndxh.delete.preset.adapter;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.LocalBrowsingHistoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xmybao.xg.siba.R;

import java.util.List;

public final class BrowsingHistoryAdapter extends BaseQuickAdapter<LocalBrowsingHistoryBean, BaseViewHolder> {

    public BrowsingHistoryAdapter(List<LocalBrowsingHistoryBean> data) {
        super(R.layout.fragment_a, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LocalBrowsingHistoryBean item) {
    }
}
