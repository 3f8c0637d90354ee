/*
 * Web view client for StartWebActivity. When a page finishes, it runs a script that calls
 * App.resize with the body height, shows the web view, and hides the progress bar and the loading
 * view. Links with the weixin, alipays, intent or mqqapi scheme go to other apps through
 * ACTION_VIEW intents. Every other URL is loaded in the same web view.
 */
package app.ui.start;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mivevo.xinjiyuan.mndxh.ui.activity.StartWebActivity;
import com.tencent.smtt.sdk.WebView;

import com.tencent.smtt.sdk.WebViewClient;

public class StartWebViewClient extends WebViewClient {
    public final StartWebActivity activity;

    public StartWebViewClient(StartWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        activity.webview.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
        super.onPageFinished(webView, s);
        activity.webview.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
        activity.loading.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Intent.parseUri throws on a malformed intent link, and startActivity throws when no app
        // handles the intent; both cases reach the catch.
        try {
            if (url.startsWith("weixin://") //微信
                    || url.startsWith("alipays://") //支付宝
                    || url.startsWith("intent://")
                    || url.startsWith("mqqapi://")//QQ
            ) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);//用Intent来启动程序
                intent.setData(Uri.parse(url));
                if (url.startsWith("intent://")) {
                    // an intent link names its target itself; only a browsable activity may take it
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing component and selector leaves target resolution to the system, so
                    // only the browsable category limits which activity may open the link.
                    intent.setComponent(null);
                    intent.setSelector(null);
                }
                activity.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            // no app takes the link: the web view does not load the app's scheme either
            return true;
        }
        // The URL is loaded explicitly, and returning true tells the web view not to load it a
        // second time by itself.
        webView.loadUrl(url);
        return true;
    }
}
