/*
 * Binds saved news-collection items to rows of a shared news list layout, showing title and time,
 * hiding the image view and wiring a collect button. Each bind first sets the button's collected
 * state through a CollectionStatusTask sent to TaskDispatcher. It then attaches a
 * CollectionClickListener whose clicks lead to toggleCollect, which dispatches a
 * CollectionFavoriteTask. The user account and collection repository are read once from the app's
 * data manager when the adapter is built. The loading dialog is replaced each time a view holder
 * is created, and static accessors expose these fields given an adapter instance.
 */
package com.mivevo.xinjiyuan.mndxh.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.mivevo.xinjiyuan.llxbhutil.entity.bean.one.Collection1AllBean;
import com.mivevo.xinjiyuan.mndxh.config.MyApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xmybao.xg.siba.R;

import app.remote.api.UserAccount;
import app.trade.repo.CollectionRepository;
import app.task.TaskDispatcher;
import app.util.TipDialogUtil;
import app.ui.action.CollectionClickListener;
import app.ui.action.CollectionFavoriteTask;
import app.ui.action.CollectionStatusTask;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.List;

public final class CollectionAdapter extends BaseQuickAdapter<Collection1AllBean.DataBean, BaseViewHolder> {

    public final UserAccount localInfoUtil;
    public final CollectionRepository collectionUtil;
    public QMUITipDialog loading;

    public CollectionAdapter(List<? extends Collection1AllBean.DataBean> data) {
        // Unchecked cast: the super constructor wants List<DataBean>, so a list typed as a subtype
        // wildcard is treated as the base type.
        super(R.layout.list_item_news_collection, (List<Collection1AllBean.DataBean>) data);
        localInfoUtil = MyApp.getInstance().getDataManager().getLocalInfoUtil();
        collectionUtil = MyApp.getInstance().getDataManager().getCollectionUtil();
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Reassigned on every holder creation, so the field always holds the dialog made for the
        // most recently created row.
        loading = TipDialogUtil.INSTANCE.createLoadingDialog(getContext());
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    public void convert(BaseViewHolder helper, Collection1AllBean.DataBean item) {
        helper.setText(R.id.tv_newsTitle, item.getTitle())
                .setText(R.id.tv_newsTime, item.getTime());
        View view = helper.getView(R.id.qriv_newsImage);
        // Hidden on every bind so that a recycled row never shows the image slot.
        view.setVisibility(View.GONE);
        ImageButton collectButton = helper.getView(R.id.ibtn_newsCollection);
        // State is set before the listener is attached, so a freshly bound row shows its stored
        // state first.
        updateCollectState(collectButton,item);
        collectButton.setOnClickListener(new CollectionClickListener(this,item));
    }

    public final void toggleCollect(View view, Collection1AllBean.DataBean item) {
        TaskDispatcher.run(new CollectionFavoriteTask(this,item,view),null,2,null);
    }

    public final void updateCollectState(View view, Collection1AllBean.DataBean item) {
        // When getStatus() is false the button is deselected at once, but the status task below is
        // still dispatched in both cases.
        if (!localInfoUtil.getStatus()) {
            view.setSelected(false);
        }
        TaskDispatcher.run(new CollectionStatusTask(this,item,view),null,2,null);
    }
    /**
     * Static form of the field reads, taking the adapter explicitly so code outside the instance
     * can reach its repository, dialog and account.
     */
    public static final CollectionRepository getCollectionUtil(CollectionAdapter adapter) {
        return adapter.collectionUtil;
    }

    public static final void toggleCollectFor(CollectionAdapter adapter, View view, Collection1AllBean.DataBean item) {
        adapter.toggleCollect(view, item);
    }

    public static final QMUITipDialog getLoading(CollectionAdapter adapter) {
        return adapter.loading;
    }

    public static final UserAccount getLocalInfoUtil(CollectionAdapter adapter) {
        return adapter.localInfoUtil;
    }
}
