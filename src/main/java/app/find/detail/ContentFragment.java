/*
 * Shows one article, fetched by URL, in a web view under a top bar. newInstance stores the URL in
 * the arguments, onCreateView reads it back, onViewCreated connects pull-to-refresh to loadData,
 * and onStart starts that refresh while no HTML has been stored. ContentCallback, created anew for
 * each load, writes the HTML into data through setData and loads it into the web view. The static
 * accessors let the callback and the refresh listener reach this fragment's fields.
 */
package app.find.detail;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivevo.xinjiyuan.mndxh.entity.bean.find.QHZLContentBean;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xmybao.xg.siba.R;

import app.config.AppIds;
import app.ui.base.BaseFragment;
import app.util.LogUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ContentFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Empty until ContentCallback stores loaded HTML; onStart tests it to decide whether to fetch.
     */
    public String data = "";
    public final ContentFragment topFragment = this;
    public String topTitle;
    /**
     * Null until onCreateView runs, and empty when no URL argument was given.
     */
    public String url;

    public final void initTop() {
        ((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).addLeftImageButton(R.drawable.ic_return, R.id.topLeft).setOnClickListener(new ContentBackClickListener(this));
        ((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).setTitle(this.topTitle);
    }

    public final void loadData() {
        String url = this.url;
        // url is null only before onCreateView has run; in that case the call ends with an
        // exception and no request is sent.
        if (url != null) {
            QHZLContentBean.post(url, new ContentCallback(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("url");
            throw null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.include_top_web, viewGroup, false);
        String title = getString(R.string.title_content_fragment);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.title_content_fragment)");
        this.topTitle = title;
        Bundle arguments = getArguments();
        String url = "";
        if (arguments != null) {
            // A missing bundle or key leaves url as the empty string, which onViewCreated treats
            // as unusable.
            url = arguments.getString("QUZLUrl", url);
        }
        this.url = url;
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        // autoRefresh calls the refresh listener, which calls loadData, so an article that is
        // already stored is not fetched again.
        if (this.data.length() == 0) {
            ((SmartRefreshLayout) getView().findViewById(AppIds.srl_webLoad)).autoRefresh();
        }
    }

    @Override // androidx.fragment.app.Fragment, app.ui.base.BaseFragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        initTop();
        String url = this.url;
        if (url != null) {
            // Only a non-empty URL gets a refresh listener; for an empty one an error is logged
            // and the refresh started in onStart has no listener to reach loadData.
            if (url.length() > 0) {
                ((SmartRefreshLayout) getView().findViewById(AppIds.srl_webLoad)).setOnRefreshListener(new ContentRefreshListener(this));
                return;
            }
            LogUtil.error(ContentFragment.class.getName() + "\t无法正确获取值来初始化");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("url");
        throw null;
    }

    public static final String getData(ContentFragment contentFragment) {
        return contentFragment.data;
    }

    public static final Activity getHostActivity(ContentFragment contentFragment) {
        return contentFragment.mActivity;
    }

    public static final void loadData(ContentFragment contentFragment) {
        contentFragment.loadData();
    }

    public static final void setData(ContentFragment contentFragment, String data) {
        contentFragment.data = data;
    }

    public static final class Companion {
        /**
         * Stores url under the same key that onCreateView reads, so the two keys must stay equal.
         */
        public final ContentFragment newInstance(String url) {
            Intrinsics.checkParameterIsNotNull(url, "url");
            Bundle bundle = new Bundle();
            bundle.putString("QUZLUrl", url);
            ContentFragment contentFragment = new ContentFragment();
            contentFragment.setArguments(bundle);
            return contentFragment;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
