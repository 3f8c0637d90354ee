/*
 * Shows a fixed web page in a web view under a top bar that has a back button. onCreateView
 * inflates the layout and sets the title, onViewCreated wires the top bar and installs a
 * CollegeWebClient, and onStart loads the page unless result says an earlier load succeeded.
 * CollegeWebClient writes result through setLoaded and reads it back through isLoaded as the page
 * loads. A back press first steps back through the web view's history and only then leaves the
 * fragment.
 */
package app.find.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.xmybao.xg.siba.R;

import app.config.AppIds;
import app.ui.base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

public final class CollegeFragment extends BaseFragment {
    // true once the page has finished loading without error
    public boolean result;
    public final CollegeFragment topFragment = this;
    /**
     * Set in onCreateView and read by initView, which runs later from onViewCreated.
     */
    public String topTitle;

    public final void initView() {
        ((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).addLeftImageButton(R.drawable.ic_return, R.id.topLeft).setOnClickListener(new CollegeBackClickListener(this));
        ((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).setTitle(this.topTitle);
        WebView webView = (WebView) getView().findViewById(AppIds.wv_webContent);
        Intrinsics.checkExpressionValueIsNotNull(webView, "wv_webContent");
        // The client keeps this fragment so that its page callbacks can update result and the
        // refresh layout.
        webView.setWebViewClient(new CollegeWebClient(this));
    }

    @Override
    public boolean onBackPressedSupport() {
        // Falls back to the base handling when no host activity is set or the web view has no
        // earlier page; otherwise one step of web history is used up and the press is consumed.
        if (this.mActivity == null || !((WebView) getView().findViewById(AppIds.wv_webContent)).canGoBack()) {
            return super.onBackPressedSupport();
        }
        ((WebView) getView().findViewById(AppIds.wv_webContent)).goBack();
        return true;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.include_top_web, viewGroup, false);
        this.topTitle = "学院";
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        // Skipped once a load has finished without error, so returning to this fragment keeps the
        // shown page instead of loading it again; after a failed load the page is requested again
        // on the next start.
        if (!this.result) {
            ((WebView) getView().findViewById(AppIds.wv_webContent)).loadUrl("http://m.webhost.example/m/newpages/college.html");
            WebView webView = (WebView) getView().findViewById(AppIds.wv_webContent);
            Intrinsics.checkExpressionValueIsNotNull(webView, "wv_webContent");
            WebSettings settings = webView.getSettings();
            Intrinsics.checkExpressionValueIsNotNull(settings, "settings");
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
        }
    }

    @Override // androidx.fragment.app.Fragment, app.ui.base.BaseFragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        initView();
    }

    /**
     * Static accessors that CollegeWebClient uses to write result and then read it back.
     */
    public static final boolean isLoaded(CollegeFragment collegeFragment) {
        return collegeFragment.result;
    }

    public static final void setLoaded(CollegeFragment collegeFragment, boolean result) {
        collegeFragment.result = result;
    }
}
