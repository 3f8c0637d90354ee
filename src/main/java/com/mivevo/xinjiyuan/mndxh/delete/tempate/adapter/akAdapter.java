package com.mivevo.xinjiyuan.mndxh.delete.tempate.adapter;

import com.mivevo.xinjiyuan.mndxh.delete.tempate.entity.aBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xmybao.xg.siba.R;

import java.util.List;

public final class akAdapter extends BaseQuickAdapter<aBean, BaseViewHolder> {

    public akAdapter(List<? extends aBean> data) {
        // The wildcard list is cast rather than copied, so the adapter holds the caller's list
        // itself, and later changes to that list show up in the adapter.
        super(R.layout.fragment_a, (List<aBean>) data);
    }

    /**
     * Binds nothing yet, so every row shows the fragment_a layout unchanged.
     */
    @Override
    public void convert(BaseViewHolder helper, aBean item) {
    }

}
