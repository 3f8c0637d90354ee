/*
 * Shows the HTML content behind a banner item in a web view with pull-to-refresh. newInstance
 * stores the banner URL in the arguments, onCreateView reads it back into url, onViewCreated
 * registers a refresh listener only when that URL is non-empty, and onStart starts a refresh while
 * no content is held. Each refresh calls loadData, which posts the URL, keeps the parsed HTML in
 * data, then ends the refresh and either loads the HTML or shows a toast. The callback's result
 * flag carries the outcome from the parsing step to the UI steps.
 */
package com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivevo.xinjiyuan.mndxh.delete.preset.entity.bean.BannerContentBean;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.sdk.WebView;
import com.xmybao.xg.siba.R;

import app.config.AppIds;
import app.ui.base.BaseFragment;
import app.util.BeanUtil;
import app.util.HtmlUtil;
import app.util.LogUtil;
import app.util.ToastUtil;

public final class BannerContentFragment extends BaseFragment {
    /**
     * Argument key written by Companion.newInstance and read in onCreateView; both must use the
     * same key or url stays empty.
     */
    public static final String BANNER_URL = "BannerUrl";
    public static final Companion Companion = new Companion();
    public final BannerContentFragment topFragment = this;
    public String topTitle = "";
    public String url = "";
    /**
     * An empty string means no content has been loaded yet; onStart uses this to decide whether to
     * refresh.
     */
    public String data = "";

    private void initTop() {
        ((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).addLeftImageButton(R.drawable.ic_return, R.id.topLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                pop();
            }
        });
        ((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).setTitle(topTitle);
    }

    private void loadData() {
        BannerContentBean.post(this.url, new StringCallback() {
            // True only after convertResponse found non-empty content; onSuccess and onFinish read
            // it to choose between showing the page and a toast.
            public boolean result;

            @Override
            public String convertResponse(okhttp3.Response response) throws Throwable {
                // convertResponse runs before onSuccess, so data and result are already set when
                // the UI callbacks read them. A null bean or null or empty content leaves result
                // false and data unchanged.
                BannerContentBean bean = BeanUtil.getBean(response, BannerContentBean.class);
                if (bean != null) {
                    String content = bean.getData();
                    if (content != null && content.length() > 0) {
                        BannerContentFragment.this.data = HtmlUtil.INSTANCE.scaleImages(content);
                        result = true;
                    }
                }
                return super.convertResponse(response);
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Reset at the start of every request so a success from an earlier refresh cannot
                // be reported for this one.
                result = false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Views are touched only while mActivity is non-null; finishRefresh receives the
                // success flag so the refresh header ends as succeeded or failed.
                if (BannerContentFragment.this.mActivity != null) {
                    ((SmartRefreshLayout) getView().findViewById(AppIds.srl_webLoad)).finishRefresh(result);
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (BannerContentFragment.this.mActivity != null) {
                    // With result false the toast appears even though the HTTP call itself
                    // succeeded, because the parsed content was missing or empty.
                    if (result) {
                        ((WebView) getView().findViewById(AppIds.wv_webContent)).loadDataWithBaseURL(null, BannerContentFragment.this.data, "text/html", "UTF-8", null);
                    } else {
                        ToastUtil.INSTANCE.showToast("无法获取内容,请稍后再试或者尝试重新登录");
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        View view = inflater.inflate(R.layout.include_top_web, parent, false);
        // Stored before onViewCreated runs, where initTop copies it into the top bar.
        topTitle = "详细内容";
        Bundle arguments = getArguments();
        String bannerUrl = "";
        String argumentUrl;
        // Missing arguments or a missing key both leave url empty, which makes onViewCreated skip
        // the refresh listener.
        if (arguments != null && (argumentUrl = arguments.getString(BANNER_URL)) != null) {
            bannerUrl = argumentUrl;
        }
        url = bannerUrl;
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // After a successful load data is non-empty, so returning to this fragment keeps the page
        // instead of fetching again.
        if (data.length() == 0) {
            ((SmartRefreshLayout) getView().findViewById(AppIds.srl_webLoad)).autoRefresh();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        initTop();
        // Without a URL no listener is registered, so refreshes never call loadData and only an
        // error is logged.
        if (url.length() > 0) {
            ((SmartRefreshLayout) getView().findViewById(AppIds.srl_webLoad)).setOnRefreshListener(new OnRefreshListener() {
                @Override
                public final void onRefresh(RefreshLayout refreshLayout) {
                    loadData();
                }
            });
        } else {
            LogUtil.error(BannerContentFragment.class.getName() + "\t" + "无法正确获取值来初始化");
        }
    }

    public static final BannerContentFragment newInstance(String url) {
        return Companion.newInstance(url);
    }

    /**
     * Holds the factory that packs the URL into the arguments, which is how onCreateView later
     * receives it.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * New instance banner content fragment.
         *
         * @param url the url
         * @return the banner content fragment
         */
        public final BannerContentFragment newInstance(String url) {
            Bundle bundle = new Bundle();
            bundle.putString(BANNER_URL, url);
            BannerContentFragment bannerContentFragment = new BannerContentFragment();
            bannerContentFragment.setArguments(bundle);
            return bannerContentFragment;
        }
    }
}
