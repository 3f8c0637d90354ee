/*
 * Shows a single article as HTML in a WebView under a top bar with a back button and
 * pull-to-refresh. The url arrives in the arguments set by Factory.newInstance. A non-empty url
 * gets an ArticleRefreshListener, which calls loadData, and ArticleCallback writes the fetched
 * HTML into data and renders it. onStart triggers the refresh while data is still empty, so the
 * first display loads the article and later starts reuse what is held. The static accessors give
 * the listener and callback classes access to the fields and to loadData.
 */
package app.find.detail;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivevo.xinjiyuan.mndxh.entity.bean.find.DJPHContentBean;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xmybao.xg.siba.R;

import app.config.AppIds;
import app.ui.base.BaseFragment;
import app.util.LogUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleFragment extends BaseFragment {
    public final ArticleFragment topFragment = this;
    public String url;
    public String topTitle;
    /**
     * An empty string means nothing has been loaded yet; onStart relies on this to decide whether
     * to fetch.
     */
    public String data = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_top_web, container, false);
        String title = getString(R.string.title_content_fragment);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.title_content_fragment)");
        topTitle = title;
        Bundle bundle = getArguments();
        // Missing arguments or a missing key both give an empty url, which onViewCreated treats as
        // unusable.
        url = bundle == null ? "" : bundle.getString("DJPHUrl", "");
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // autoRefresh runs the refresh listener, so with no article held yet this leads to
        // loadData.
        if (data.length() == 0) {
            ((SmartRefreshLayout) getView().findViewById(AppIds.srl_webLoad)).autoRefresh();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Throws if a null view is passed in.
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        initTop();
        // Without a url no refresh listener is attached, and the failure is only logged.
        if (url.length() > 0) {
            ((SmartRefreshLayout) getView().findViewById(AppIds.srl_webLoad)).setOnRefreshListener(new ArticleRefreshListener(this));
        } else {
            LogUtil.error(ArticleFragment.class.getName() + "\t无法正确获取值来初始化");
        }

    }

    /**
     * Adds the back arrow with id R.id.topLeft and sets the title read in onCreateView; it looks
     * up views through getView(), so it must run after the view exists.
     */
    public final void initTop() {
        ((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).addLeftImageButton(R.drawable.ic_return, R.id.topLeft).setOnClickListener(new ArticleBackClickListener(this));
        ((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).setTitle(topTitle);
    }

    public final void loadData() {
        // A fresh callback per request keeps its result flag apart from earlier requests.
        DJPHContentBean.post(url, new ArticleCallback(this));
    }

    /**
     * Builds fragments with their url stored in the arguments, the place onCreateView reads it
     * from.
     */
    public static final class Factory {

        public Factory() {
        }

        public final ArticleFragment newInstance(String url) {
            // Rejects a null url with an exception.
            Intrinsics.checkParameterIsNotNull(url, "url");
            Bundle bundle = new Bundle();
            bundle.putString("DJPHUrl", url);
            ArticleFragment fragment = new ArticleFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * Marker constructor used for the shared Companion instance; it only delegates to the
         * no-argument constructor.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final static ArticleFragment.Factory Companion = new ArticleFragment.Factory(null);

    public static final String getData(ArticleFragment fragment) {
        return fragment.data;
    }

    public static final void setData(ArticleFragment fragment, String data) {
        fragment.data = data;
    }

    public static final Activity getHostActivity(ArticleFragment fragment) {
        return fragment.mActivity;
    }

    public static final void refreshContent(ArticleFragment fragment) {
        fragment.loadData();
    }
}
