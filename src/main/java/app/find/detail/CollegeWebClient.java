package app.find.detail;

import android.graphics.Bitmap;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.config.AppIds;

/**
 * Keeps the hosting fragment's loaded flag and its pull-to-refresh layout in step with the web
 * view's page lifecycle.
 */
public final class CollegeWebClient extends WebViewClient {
    public final CollegeFragment fragment;
    // Set by an error of the page being loaded, so its onPageFinished does not count as loaded.
    public boolean failed;

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        ((SmartRefreshLayout) fragment.getView().findViewById(AppIds.srl_webLoad)).finishRefresh();
        // The flag is set before it is read on the next line, so a page finished without error
        // reports success to the refresh layout.
        CollegeFragment.setLoaded(fragment, !failed);
        ((SmartRefreshLayout) fragment.getView().findViewById(AppIds.srl_webLoad)).finishRefresh(CollegeFragment.isLoaded(fragment));
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        ((SmartRefreshLayout) fragment.getView().findViewById(AppIds.srl_webLoad)).autoRefresh();
        // Cleared when a page starts so that onStart reloads the page if the user leaves before it
        // finishes.
        CollegeFragment.setLoaded(fragment, false);
        failed = false;
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        // Clearing the flag here makes the next onStart load the page again after a failure.
        CollegeFragment.setLoaded(fragment, false);
        failed = true;
        ((SmartRefreshLayout) fragment.getView().findViewById(AppIds.srl_webLoad)).finishRefresh(CollegeFragment.isLoaded(fragment));
    }

    public CollegeWebClient(CollegeFragment collegeFragment) {
        this.fragment = collegeFragment;
    }
}
