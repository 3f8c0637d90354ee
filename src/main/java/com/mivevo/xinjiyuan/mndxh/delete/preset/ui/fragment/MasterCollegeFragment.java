/*
 * Shows the college web page in a WebView under a title bar with a back button, using the refresh
 * layout only as a loading indicator. onViewCreated installs the WebViewClient before onStart
 * loads the page. onStart loads the page again on every start until a load has finished without an
 * error. The client's callbacks keep the refresh animation and the shared result flag in step with
 * the page: a page start clears the flag, an error marks the load failed, and a page finish sets
 * the flag from that mark. Back presses step through the WebView history before leaving the
 * fragment.
 */
package com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment;

import static app.config.AppIds.qtb_topMain;
import static app.config.AppIds.srl_webLoad;
import static app.config.AppIds.wv_webContent;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;
import com.xmybao.xg.siba.R;

import com.tencent.smtt.sdk.WebViewClient;
import app.ui.base.BaseFragment;

/**
 * 大师学院
 */
public final class MasterCollegeFragment extends BaseFragment {
    public final MasterCollegeFragment topFragment = MasterCollegeFragment.this;//顶部Fragment

    public String topTitle;//标题
    /**
     * True only after a page finished loading without an error. onStart reads it to decide whether
     * to load again, so a failed or unfinished load is retried the next time the fragment starts.
     */
    public boolean result;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_top_web, container, false);
        // Stored here and put on the title bar by initView, which runs later from onViewCreated.
        topTitle = "大师学院";
        return view;
    }

    /**
     * 初始化布局
     */
    private void initView() {
        //标题
        getView().findViewById(qtb_topMain).<QMUITopBar>findViewById(qtb_topMain).addLeftImageButton(R.drawable.ic_return, R.id.topLeft).setOnClickListener(view -> pop());
        getView().findViewById(qtb_topMain).<QMUITopBar>findViewById(qtb_topMain).setTitle(topTitle);

        //网页
        getView().findViewById(wv_webContent).<WebView>findViewById(wv_webContent).setWebViewClient(new WebViewClient() {
            // Set by an error of the page being loaded, so its onPageFinished does not count as loaded.
            public boolean failed;

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                // Each new page starts clean, so an error from an earlier page does not mark this
                // one as failed.
                failed = false;
                // Starts the refresh animation as the loading indicator for this page.
                getView().findViewById(srl_webLoad).<SmartRefreshLayout>findViewById(srl_webLoad).autoRefresh();
                // Cleared at every page start, so leaving the screen mid-load makes onStart load
                // the page again.
                result = false;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Ends the refresh once without a success flag; the call below ends it again with
                // the page's outcome.
                getView().findViewById(srl_webLoad).<SmartRefreshLayout>findViewById(srl_webLoad).finishRefresh();
                // Set before finishRefresh is called so the refresh layout receives the success flag of this
                // finish: true unless the page failed.
                result = !failed;
                getView().findViewById(srl_webLoad).<SmartRefreshLayout>findViewById(srl_webLoad).finishRefresh(result);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                // An error marks the load as failed, so a later onPageFinished for this page
                // reports failure and onStart retries.
                result = false;
                failed = true;
                // Stops the indicator at once with a failed finish.
                getView().findViewById(srl_webLoad).<SmartRefreshLayout>findViewById(srl_webLoad).finishRefresh(result);
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onViewCreated, so the WebViewClient is already set when the page loads. A
        // load that finished cleanly is not repeated when the fragment starts again.
        if (!result)
            getView().findViewById(wv_webContent).<WebView>findViewById(wv_webContent).loadUrl("http://m.college-portal.example/m/newpages/college.html");
    }

    @Override
    public boolean onBackPressedSupport() {
        // Without an activity, the default back handling runs and the WebView is not touched.
        if (mActivity == null) return super.onBackPressedSupport();
        // Back goes through the pages opened inside the WebView first; the fragment's default back
        // handling runs only when there is no history left.
        if (getView().findViewById(wv_webContent).<WebView>findViewById(wv_webContent).canGoBack()) {
            getView().findViewById(wv_webContent).<WebView>findViewById(wv_webContent).goBack();
            return true;
        }
        return super.onBackPressedSupport();
    }
}
