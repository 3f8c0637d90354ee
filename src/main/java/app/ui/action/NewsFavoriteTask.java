/*
 * Toggles whether a news item is saved. onStart shows the loading indicator, onProcess checks the
 * status by title and then removes or adds the item, and onEnd sets the view or shows a failure
 * toast before hiding the indicator. The add goes through CollectionRepository's default-argument
 * bridge with only the title, URL, time and a fixed class name.
 */
package app.ui.action;

import android.view.View;

import app.task.BackgroundTask;
import app.trade.repo.CollectionRepository;
import app.util.ToastUtil;

import com.mivevo.xinjiyuan.mndxh.adapter.NewsAdapter;
import com.mivevo.xinjiyuan.mndxh.entity.bean.NewsListBean;

import kotlin.jvm.internal.Intrinsics;

public final class NewsFavoriteTask extends BackgroundTask {
    public final NewsAdapter adapter;
    public final NewsListBean.DataBean item;
    public final View view;

    public boolean result;
    public boolean newState;

    public NewsFavoriteTask(NewsAdapter adapter, NewsListBean.DataBean item, View view) {
        super();
        this.adapter = adapter;
        this.item = item;
        this.view = view;
    }

    @Override
    public void onStart() {
        super.onStart();
        result = false;
        newState = result;
        NewsAdapter.getLoading(adapter).show();
    }

    @Override
    public void onProcess() {
        // "0" means the item is not collected yet; any other value is its collection id.
        String tag = NewsAdapter.getCollectionUtil(adapter).getCollectionStatus(item.getTitle());
        // Passed as the first extra field of a new entry.
        String className = "NewsListDataBean";
        if (!Intrinsics.areEqual(tag, "0")) {
            // A successful remove leaves the view showing the item as not saved.
            result = NewsAdapter.getCollectionUtil(adapter).removeCollection(tag);
            newState = false;
        } else {
            // mask 48 leaves the last two extra fields at their defaults
            result = CollectionRepository.addCollectionDefault(
                    NewsAdapter.getCollectionUtil(adapter),
                    item.getTitle(),
                    item.getUrl(),
                    item.getTime(),
                    className, null, null, 48, null
            ) != null;
            // Title, URL and time are passed here without the null checks the collection variant
            // applies.
            newState = true;
        }
    }

    @Override
    public void onEnd() {
        super.onEnd();
        // On failure the view keeps its previous selected state.
        if (true == result) {
            view.setSelected(newState);
        } else {
            ToastUtil.INSTANCE.showToast("操作失败，请检查网络或尝试重新登录");
        }
        NewsAdapter.getLoading(adapter).dismiss();
    }

}
