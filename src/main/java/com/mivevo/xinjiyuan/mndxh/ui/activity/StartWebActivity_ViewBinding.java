/*
 * Binds the views of the web-page screen's layout onto the activity's fields and wires its buttons
 * to click listeners, undoing both in unbind(). The constructor looks up each view by id under the
 * given source view. butterknife's Utils throws if a required view is missing or of the wrong
 * type. The constructor stores each clickable view in a field of its own so that unbind() can
 * later remove its listener, and hands both this binding and the activity to every listener.
 * unbind() does its work once; a later call returns early because target is then null.
 */
package com.mivevo.xinjiyuan.mndxh.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.xmybao.xg.siba.R;

import app.ui.start.BackMenuClickListener;
import app.ui.start.ForwardMenuClickListener;
import app.ui.start.HomeMenuClickListener;
import app.ui.start.RefreshMenuClickListener;
import app.ui.start.ShareMenuClickListener;
import app.ui.start.ClearMenuClickListener;
import app.ui.start.QqMenuClickListener;
import app.ui.start.GoBackClickListener;

public class StartWebActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind() sets it to null, and that null is what turns a repeated
     * unbind() into a no-op.
     */
    public StartWebActivity target;

    /**
     * These fields are kept only so unbind() can detach their listeners. Each one is the same view
     * as the matching target field, except goBackView, which has no field on the activity.
     */
    public View leftMenuView;
    public View rightMenuView;
    public View homeMenuView;
    public View refreshMenuView;
    public View shareMenuView;
    public View clearMenuView;
    public View qqMenuView;
    public View goBackView;


    public StartWebActivity_ViewBinding(StartWebActivity target, View source) {
        this.target = target;
        // This variable is reused for each clickable view. Each view is found as a plain View,
        // then cast into the activity's field, then given its listener.
        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.webTitle = Utils.findRequiredViewAsType(source, R.id.web_title, "field 'webTitle'", RelativeLayout.class);
        target.menuBt = Utils.findRequiredViewAsType(source, R.id.menu_bt, "field 'menuBt'", Button.class);
        target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", LinearLayout.class);

        // The id left_menu feeds the field backMenu. The message names both the field and the
        // click method, so a missing view is reported against them.
        view = Utils.findRequiredView(source, R.id.left_menu, "field 'backMenu' and method 'onViewClicked'");
        target.backMenu = Utils.castView(view, R.id.left_menu, "field 'backMenu'", Button.class);
        leftMenuView = view;
        view.setOnClickListener(new BackMenuClickListener(this, target));

        // Same pattern: the id right_menu feeds forwardMenu.
        view = Utils.findRequiredView(source, R.id.right_menu, "field 'forwardMenu' and method 'onViewClicked'");
        target.forwardMenu = Utils.castView(view, R.id.right_menu, "field 'forwardMenu'", Button.class);
        rightMenuView = view;
        view.setOnClickListener(new ForwardMenuClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.home_menu, "field 'homeMenu' and method 'onViewClicked'");
        target.homeMenu = Utils.castView(view, R.id.home_menu, "field 'homeMenu'", Button.class);
        homeMenuView = view;
        view.setOnClickListener(new HomeMenuClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.refresh_menu, "field 'refreshMenu' and method 'onViewClicked'");
        target.refreshMenu = Utils.castView(view, R.id.refresh_menu, "field 'refreshMenu'", Button.class);
        refreshMenuView = view;
        view.setOnClickListener(new RefreshMenuClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.share_menu, "field 'shareMenu' and method 'onViewClicked'");
        target.shareMenu = Utils.castView(view, R.id.share_menu, "field 'shareMenu'", Button.class);
        shareMenuView = view;
        view.setOnClickListener(new ShareMenuClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.clear_menu, "field 'clearMenu' and method 'onViewClicked'");
        target.clearMenu = Utils.castView(view, R.id.clear_menu, "field 'clearMenu'", Button.class);
        clearMenuView = view;
        view.setOnClickListener(new ClearMenuClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.qq_menu, "field 'qqMenu' and method 'onViewClicked'");
        target.qqMenu = Utils.castView(view, R.id.qq_menu, "field 'qqMenu'", Button.class);
        qqMenuView = view;
        view.setOnClickListener(new QqMenuClickListener(this, target));

        // There is no cast here, because the go-back view only gets a listener and is never stored
        // on the activity.
        view = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
        goBackView = view;
        view.setOnClickListener(new GoBackClickListener(this, target));
    }

    @Override
    public void unbind() {
        // An early return on a null target keeps a second call from clearing fields of an activity
        // that is already released.
        if (target == null) {
            return;
        }
        // Only fields filled by the constructor are cleared. The activity keeps no reference to
        // the go-back view, so it has nothing to clear for it.
        target.title = null;
        target.loading = null;
        target.webview = null;
        target.progressBar = null;
        target.webTitle = null;
        target.menuBt = null;
        target.menu = null;
        target.backMenu = null;
        target.forwardMenu = null;
        target.homeMenu = null;
        target.refreshMenu = null;
        target.shareMenu = null;
        target.clearMenu = null;
        target.qqMenu = null;
        target = null;

        // The listeners are removed after target is dropped. Each view field is used without a
        // null check, so these must still hold the views the constructor stored.
        leftMenuView.setOnClickListener(null);
        leftMenuView = null;
        rightMenuView.setOnClickListener(null);
        rightMenuView = null;
        homeMenuView.setOnClickListener(null);
        homeMenuView = null;
        refreshMenuView.setOnClickListener(null);
        refreshMenuView = null;
        shareMenuView.setOnClickListener(null);
        shareMenuView = null;
        clearMenuView.setOnClickListener(null);
        clearMenuView = null;
        qqMenuView.setOnClickListener(null);
        qqMenuView = null;
        goBackView.setOnClickListener(null);
        goBackView = null;
    }

}
