/*
 * Web container for a URL passed in by intent, shown in the Tencent SDK WebView. init reads the
 * url, share text and title and loads the page. initWeb configures the settings and clients, and
 * initMenu wires a floating menu button. updateMenuState swaps the menu overlay and that button,
 * and every menu action collapses the overlay afterward. The back key walks the page history
 * before closing. File-chooser results return under request code 101 and go to whichever upload
 * callback is pending.
 */
package com.mivevo.xinjiyuan.mndxh.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebView;
import com.xmybao.xg.siba.R;

import app.ui.start.MenuCloseListener;
import app.ui.start.MenuOpenListener;
import app.ui.start.MenuTouchListener;
import app.ui.start.StartWebChromeClient;
import app.ui.start.StartWebViewClient;
import app.ui.base.BaseActivity;
import app.web.engine.core.FileChooserCallback;
import com.tencent.smtt.sdk.WebSettings;

import java.util.List;

public class StartWebActivity extends BaseActivity {

    public TextView title;
    public TextView loading;

    /**
     * Starting URL from the intent; the home menu loads it again.
     */
    public String url;
    public WebView webview;
    public ProgressBar progressBar;
    public boolean isDragging;
    /**
     * Pending file-chooser callbacks: the first takes a single Uri and the AboveL one takes an
     * array. Each is answered once and then cleared.
     */
    public FileChooserCallback<Uri> uploadCallback;
    public FileChooserCallback<Uri[]> uploadCallbackAboveL;

    public RelativeLayout webTitle;

    public String titleText;
    public Button clearMenu;
    public Button qqMenu;
    public String shareText;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first and finishes when there is none, so the back
        // key is always consumed here.
        if (keyCode == event.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        } else if (keyCode == event.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs the chosen action, then plays the scale-down animation with fill-after and collapses
     * the menu back to the floating button, whatever was clicked.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_menu:
                if (webview.canGoBack()) webview.goBack();
                break;
            case R.id.right_menu:
                if (webview.canGoForward()) webview.goForward();
                break;
            case R.id.home_menu:
                webview.loadUrl(url);
                break;
            case R.id.refresh_menu:
                webview.reload();
                break;
            case R.id.share_menu:
                // Shares the shareText passed in from StartActivity as plain text through the
                // system chooser.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                startActivity(Intent.createChooser(intent, "分享"));
                break;
            case R.id.clear_menu:
                Toast.makeText(getApplication(), "已清除", Toast.LENGTH_SHORT).show();
                break;
            case R.id.qq_menu:
                if (isQqInstalled(getApplication())) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1")));
                } else {
                    Toast.makeText(getApplication(), "请安装QQ客户端", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.go_back:
                finish();
                break;
        }
        Animation animation = AnimationUtils.loadAnimation(
                getApplication(), R.anim.menu_scale_down);
        animation.setFillAfter(true);
        menu.startAnimation(animation);
        updateMenuState(true);
    }


    /**
     * 判断是否安装了QQ
     *
     * @param context
     * @return true 为已安装
     */
    public static boolean isQqInstalled(Context context) {
        // Scans every installed package for the QQ package name; a null list returns false.
        PackageManager pm = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                PackageInfo pInfo = installedPackages.get(i);
                if (pInfo.packageName.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressLint("JavascriptInterface")
    public final void initWeb() {
        WebSettings settings = webview.getSettings();


        //设置autoFit 使网页宽适应屏幕
        settings.setUseWideViewPort(true);

        if(url.contains("http://203.0.113.7/index.php?c=Interface&a=news&id=")||url.contains("http://203.0.113.7/index.php?c=Interface&a=news")){
        }
        // On this one page, the floating menu and its button are hidden.
        if(url.contains("http://203.0.113.7/index.php/home/index/hq/channel/hq_inner2.html")){
            menuBt.setVisibility(View.GONE);
            menu.setVisibility(View.GONE);
        }

        //设置支持js
        settings.setJavaScriptEnabled(true);

        settings.setLoadWithOverviewMode(true);
        //优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");


        // Both clients are built with this activity.
        webview.setWebViewClient(new StartWebViewClient(StartWebActivity.this));
        webview.setWebChromeClient(new StartWebChromeClient(StartWebActivity.this));


    }

    @Override
    @TargetApi(21)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_web);
        // Order matters: the views must be bound before init loads the page and sets the title,
        // and initWeb and initMenu then configure the bound webview and menu button.
        ButterKnife.bind(this);
        init();
        initWeb();
        initMenu();
        Log.e("TAG", "        width: " + getResources().getDisplayMetrics().widthPixels + "     height: " + getResources().getDisplayMetrics().heightPixels);
    }

    public final void init() {
        Intent intent = getIntent();
        // A missing url extra, or a null or empty url, calls finish.
        if (intent.hasExtra("url")) {
            url = getIntent().getStringExtra("url");
            shareText = getIntent().getStringExtra("share");
            if (url != null && !url.isEmpty()) {
                Log.e("TAG", "--------------------url: " + url);
                webview.loadUrl(url);
            } else
                finish();
            if (intent.hasExtra("title")) {
                titleText = getIntent().getStringExtra("title");
                if (titleText != null && !titleText.isEmpty()) {
                    title.setText(titleText);
                }
            }
            // StartActivity sets from_web. That path hides the title bar and shows the collapsed
            // menu button, while any other caller gets no menu.
            if (intent.hasExtra("from_web")) {
                webTitle.setVisibility(View.GONE);

                updateMenuState(true);

            } else {
                menuBt.setVisibility(View.GONE);
                menu.setVisibility(View.GONE);


            }
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the WebView together with the activity.
        webview.destroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // 101 is the file-chooser request code. A cancelled pick or missing data delivers null, so
        // the pending callback is still answered.
        if (requestCode == 101) {
            if (null == uploadCallback && null == uploadCallbackAboveL) return;
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (uploadCallbackAboveL != null) {
                handleUploadResultAboveL(requestCode, resultCode, intent);
            } else if (uploadCallback != null) {
                uploadCallback.onReceiveValue(result);
                uploadCallback = null;
            }

        }
    }

    public final void handleUploadResultAboveL(final int requestCode, final int resultCode, final Intent intent) {
        if (requestCode != 101 || uploadCallbackAboveL == null) {
            return;
        }

        Uri[] result = null;

        // In a multi-select pick, ClipData fills the array, so three files give three Uris; a
        // non-null data string then replaces the array with a single Uri.
        if (resultCode == RESULT_OK && intent != null) {

            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                result = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    result[i] = item.getUri();

                    Log.e("TAG", "onActivityResultAboveL: " + result[i].getPath());
                }
            }
            if (dataString != null) {
                result = new Uri[]{Uri.parse(dataString)};
            }

            Log.e("TAG", "onActivityResultAboveL: " + (result == null ? 0 : result.length));

        }

        // Once past the guard, the callback is answered, with null on cancel, and then cleared so
        // a later result cannot reach a stale callback.
        uploadCallbackAboveL.onReceiveValue(result);
        uploadCallbackAboveL = null;
    }

    public Button refreshMenu;
    public Button shareMenu;
    public Button menuBt;
    public LinearLayout menu;
    /**
     * initMenu fills the screen size in pixels. These fields and the last touch coordinates are
     * public, and MenuTouchListener receives this activity.
     */
    public int screenWidth;
    public int screenHeight;
    public int lastTouchY;
    public int lastTouchX;



    @SuppressLint("ClickableViewAccessibility")
    public final void initMenu() {
        // 获取屏幕宽高
        DisplayMetrics metric = this.getResources().getDisplayMetrics();
        screenWidth = metric.widthPixels;  // 屏幕宽度（像素）
        screenHeight = metric.heightPixels;  // 屏幕高度（像素）

        menu = findViewById(R.id.menu);
        // Clicks on the button, clicks on the overlay and touches on the button are each handled
        // by a separate listener class built with this activity.
        menuBt.setOnClickListener(new MenuOpenListener(this));
        menu.setOnClickListener(new MenuCloseListener(this));

        menuBt.setOnTouchListener(new MenuTouchListener(this));


    }

    /**
     * Switches between two states. Collapsed hides the overlay, disables every menu button and
     * shows the floating button; expanded does the reverse, so only one of the two takes clicks at
     * a time.
     */
    public final void updateMenuState(boolean collapsed) {
        if (collapsed) {
            menu.setVisibility(View.GONE);
            menu.setClickable(false);
            backMenu.setClickable(false);
            forwardMenu.setClickable(false);
            homeMenu.setClickable(false);
            refreshMenu.setClickable(false);
            shareMenu.setClickable(false);
            clearMenu.setClickable(false);
            qqMenu.setClickable(false);
            menuBt.setVisibility(View.VISIBLE);
            menuBt.setClickable(true);
        } else {
            menu.setVisibility(View.VISIBLE);
            menu.setClickable(true);
            menu.setClickable(true);
            backMenu.setClickable(true);
            forwardMenu.setClickable(true);
            homeMenu.setClickable(true);
            refreshMenu.setClickable(true);
            shareMenu.setClickable(true);
            clearMenu.setClickable(true);
            qqMenu.setClickable(true);
            menuBt.setVisibility(View.GONE);
            menuBt.setClickable(false);

        }
    }

    public Button backMenu;
    public Button forwardMenu;
    public Button homeMenu;
}
