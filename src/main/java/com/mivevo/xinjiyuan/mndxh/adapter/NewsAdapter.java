/*
 * Binds news items to the same row layout used for collections, showing title and time, hiding the
 * image view and attaching a collect button. Each bind asks a NewsStatusTask, sent through
 * TaskDispatcher, to set the button's collected state. It then attaches a NewsClickListener that
 * reaches toggleCollect, which dispatches a NewsFavoriteTask for the item. The account and
 * repository come from the app's data manager once, when the adapter is built. The loading dialog
 * is rebuilt on each view holder creation, and static accessors read these fields or forward a
 * toggle given an adapter. An empty Companion holder is also declared.
 */
package com.mivevo.xinjiyuan.mndxh.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.mivevo.xinjiyuan.mndxh.config.MyApp;
import com.mivevo.xinjiyuan.mndxh.entity.bean.NewsListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xmybao.xg.siba.R;

import app.remote.api.UserAccount;
import app.trade.repo.CollectionRepository;
import app.task.TaskDispatcher;
import app.util.TipDialogUtil;
import app.ui.action.NewsClickListener;
import app.ui.action.NewsFavoriteTask;
import app.ui.action.NewsStatusTask;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.List;

public final class NewsAdapter extends BaseQuickAdapter<NewsListBean.DataBean, BaseViewHolder> {

    public static final Companion Companion = new Companion();

    public final UserAccount localInfoUtil;
    public final CollectionRepository collectionUtil;
    public QMUITipDialog loading;

    public NewsAdapter(List<? extends NewsListBean.DataBean> data) {
        // The wildcard list is cast, unchecked, to List<DataBean> because that is the type the
        // super constructor takes.
        super(R.layout.list_item_news_collection, (List<NewsListBean.DataBean>) data);
        localInfoUtil = MyApp.getInstance().getDataManager().getLocalInfoUtil();
        collectionUtil = MyApp.getInstance().getDataManager().getCollectionUtil();
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Overwritten whenever a holder is created, so only the latest dialog is kept in the
        // field.
        loading = TipDialogUtil.INSTANCE.createLoadingDialog(getContext());
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    public void convert(BaseViewHolder helper, NewsListBean.DataBean item) {
        helper.setText(R.id.tv_newsTitle, item.getTitle())
                .setText(R.id.tv_newsTime, item.getTime());
        View view = helper.getView(R.id.qriv_newsImage);
        // Set to GONE on every bind so that recycled rows stay consistent.
        view.setVisibility(View.GONE);
        ImageButton collectButton = helper.getView(R.id.ibtn_newsCollection);
        // Runs before the click listener is set, so the row's stored state is requested first.
        updateCollectState(collectButton, item);
        collectButton.setOnClickListener(new NewsClickListener(this, item));
    }

    public final void toggleCollect(View view, NewsListBean.DataBean item) {
        TaskDispatcher.run(new NewsFavoriteTask(this, item, view), null, 2, null);
    }

    public final void updateCollectState(View view, NewsListBean.DataBean item) {
        // A false getStatus() clears the selection right away, and the status task still runs
        // afterwards.
        if (!localInfoUtil.getStatus()) {
            view.setSelected(false);
        }
        TaskDispatcher.run(new NewsStatusTask(this, item, view), null, 2, null);
    }

    public static final CollectionRepository getCollectionUtil(NewsAdapter adapter) {
        return adapter.collectionUtil;
    }

    /**
     * Forwards to the instance method so callers holding only the adapter reference can start a
     * toggle.
     */
    public static final void toggleCollectFor(NewsAdapter adapter, View view, NewsListBean.DataBean item) {
        adapter.toggleCollect(view, item);
    }

    public static final QMUITipDialog getLoading(NewsAdapter adapter) {
        return adapter.loading;
    }

    public static final UserAccount getLocalInfoUtil(NewsAdapter adapter) {
        return adapter.localInfoUtil;
    }

    /**
     * Has no members beyond the constructor.
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
