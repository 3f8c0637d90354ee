/*
 * Adapts a list of TemplateBean items to rows inflated from fragment_a; convert sets nothing, so
 * each row shows the layout unchanged.
 */
package com.mivevo.xinjiyuan.mndxh.delete.tempate.adapter;

import com.mivevo.xinjiyuan.mndxh.delete.tempate.entity.TemplateBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xmybao.xg.siba.R;

import java.util.List;

public final class TemplateAdapter extends BaseQuickAdapter<TemplateBean, BaseViewHolder> {

    public TemplateAdapter(List<? extends TemplateBean> data) {
        // The cast lets callers pass a list of any TemplateBean subtype to a superclass that takes
        // List<TemplateBean>.
        super(R.layout.fragment_a, (List<TemplateBean>) data);
    }

    @Override
    public void convert(BaseViewHolder helper, TemplateBean item) {
    }

}
