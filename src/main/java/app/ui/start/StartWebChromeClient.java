/*
 * Handles a file-input request from the page in StartWebActivity. It stores the web view's
 * callback on the activity, opens a chooser limited to openable images, and returns true. The
 * stored callback is how the chosen files reach the page; the chooser result comes back to the
 * activity under request code 101.
 */
package app.ui.start;

import android.content.Intent;
import android.net.Uri;

import com.mivevo.xinjiyuan.mndxh.ui.activity.StartWebActivity;
import com.tencent.smtt.sdk.WebView;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;

public class StartWebChromeClient extends WebChromeClient {
    public final StartWebActivity activity;

    public StartWebChromeClient(StartWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // The method reference adapts the SDK callback to the type of the activity's field.
        activity.uploadCallbackAboveL = filePathCallback::onReceiveValue;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, "File Browser"), 101);
        return true;
    }
}
