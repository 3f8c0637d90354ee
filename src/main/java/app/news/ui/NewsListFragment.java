package app.news.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivevo.xinjiyuan.mndxh.adapter.NewsAdapter;
import com.mivevo.xinjiyuan.mndxh.entity.bean.NewsListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xmybao.xg.siba.R;

import java.util.ArrayList;

import app.config.AppIds;
import app.ui.base.BaseFragment;
import app.util.LogUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One page of the news tab: the paged list of one category, filled by pull-to-refresh and
 * load-more. The category code comes from the fragment arguments; detail screens are started
 * through the MainFragment handed to newInstance, since this page sits inside a pager.
 */
public final class NewsListFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Starts the detail screens; set by newInstance.
     */
    public MainFragment topFragment;
    /**
     * Never null after onCreateView. An empty value means no category, and then nothing is wired
     * or loaded.
     */
    public String code;
    /**
     * Pages start at 1; loadData moves this forward or back to 1 before each request.
     */
    public int page = 1;
    /**
     * The adapter wraps this same list, so the callback changes it through the adapter.
     */
    public final ArrayList<NewsListBean.DataBean> data = new ArrayList<>();
    public final NewsAdapter adapter = new NewsAdapter(this.data);

    public final void initList() {
        // An empty code, which happens when no arguments were given, leaves the list unwired and
        // only logs an error.
        if (this.code.length() > 0) {
            // Listeners are attached only here, so with an empty code the layout has no refresh or
            // load-more listener.
            this.adapter.setOnItemClickListener(new NewsItemClickListener(this));
            RecyclerView recyclerView = getView().findViewById(AppIds.rv_list);
            recyclerView.setAdapter(this.adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this.mActivity));
            ((SmartRefreshLayout) getView().findViewById(AppIds.srl_listLoad)).setOnRefreshListener(new NewsListRefreshListener(this));
            ((SmartRefreshLayout) getView().findViewById(AppIds.srl_listLoad)).setOnLoadMoreListener(new NewsListLoadMoreListener(this));
        } else {
            LogUtil.error(NewsListFragment.class.getName() + "\t无法正确获取值来初始化");
        }
    }

    // Loads the next page when loadMore is true, otherwise starts again from the first page.
    public final void loadData(boolean loadMore) {
        // The page is changed before the request is sent, so a failed load-more still moves it on.
        this.page = loadMore ? this.page + 1 : 1;
        // The page is sent as a string, e.g. page 3 with loadMore sends "4" and a refresh sends
        // "1". The callback is told which kind of load it was.
        NewsListBean.post(this.code, String.valueOf(this.page), new NewsListCallback(this, loadMore));
    }

    /**
     * This only inflates the view and reads the code. getView() returns null until this method
     * returns, so the list is wired in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_list_load, container, false);
        Bundle arguments = getArguments();
        // A missing key falls back to the empty string, which initList and onStart treat as having
        // no category.
        this.code = arguments != null ? arguments.getString("NewsCode", "") : "";
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts a refresh only when nothing has loaded yet, so coming back to the page keeps the
        // list and scroll position.
        if (this.code.length() > 0 && this.data.isEmpty()) {
            ((SmartRefreshLayout) getView().findViewById(AppIds.srl_listLoad)).autoRefresh();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initList calls getView(), which is non-null only once onCreateView has returned.
        initList();
    }

    /**
     * Static accessors give the listener and callback classes access to fragment state.
     */
    public static final Activity getHostActivity(NewsListFragment fragment) {
        return fragment.mActivity;
    }

    public static final NewsAdapter getAdapter(NewsListFragment fragment) {
        return fragment.adapter;
    }

    public static final ArrayList<NewsListBean.DataBean> getData(NewsListFragment fragment) {
        return fragment.data;
    }

    /**
     * Null unless newInstance set it. A fragment re-created by the system through the no-argument
     * constructor has no value here.
     */
    public static final MainFragment getNavigator(NewsListFragment fragment) {
        return fragment.topFragment;
    }

    public static final void loadData(NewsListFragment fragment, boolean loadMore) {
        fragment.loadData(loadMore);
    }

    public static final class Companion {
        /**
         * The code travels in the arguments under "NewsCode", the key that onCreateView reads
         * back; the MainFragment is kept in a field, as a fragment cannot go into arguments.
         */
        public final NewsListFragment newInstance(String code, MainFragment topFragment) {
            Bundle bundle = new Bundle();
            bundle.putString("NewsCode", code);
            NewsListFragment fragment = new NewsListFragment();
            fragment.setArguments(bundle);
            // This field does not survive re-creation. Only the code, which is stored in the
            // arguments, is restored.
            fragment.topFragment = topFragment;
            return fragment;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
