/*
 * Binds one held position into a row of Quotation1HoldAdapter and reads back its name, entry price
 * and direction label.
 */
package com.mivevo.xinjiyuan.mndxh.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.Quotation1HoldBean;
import com.xmybao.xg.siba.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Quotation1HoldAdapterTest {

    @Test
    public void aHeldPositionGetsARow() {
        Quotation1HoldBean.DataBean hold = new Quotation1HoldBean.DataBean();
        hold.name = "原油主连";
        hold.code = "SC0";
        hold.entrust_price = "520.30";
        // With entrust_type 1, the row's direction label must read 买涨, as asserted at the end.
        hold.entrust_type = 1;
        Quotation1HoldAdapter adapter = new Quotation1HoldAdapter();
        adapter.addData(hold);
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);

        // The holder is built and bound by hand at position 0, the only item added, instead of
        // waiting for the list to lay itself out.
        BaseViewHolder row = adapter.onCreateViewHolder(new FrameLayout(list.getContext()), 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals("原油主连", ((TextView) row.getView(R.id.tv_quotationName)).getText().toString());
        assertEquals("520.30", ((TextView) row.getView(R.id.tv_quotationBuyPrice)).getText().toString());
        assertEquals("买涨", ((TextView) row.getView(R.id.tv_quotationBuyType)).getText().toString());
    }
}
