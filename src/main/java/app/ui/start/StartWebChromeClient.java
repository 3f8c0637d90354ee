package app.ui.start;

import android.content.Intent;
import android.net.Uri;

import com.mivevo.xinjiyuan.mndxh.ui.activity.StartWebActivity;
import com.tencent.smtt.sdk.WebView;

import e.i.a.b.p;
import e.i.a.b.q;

public class StartWebChromeClient extends q {
    public final StartWebActivity activity;

    public StartWebChromeClient(StartWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(WebView webView, p<Uri[]> filePathCallback, q.a_2 fileChooserParams) {
        StartWebActivity.setUploadCallbackAboveL(activity, filePathCallback);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, "File Browser"), 101);
        return true;
    }
}
