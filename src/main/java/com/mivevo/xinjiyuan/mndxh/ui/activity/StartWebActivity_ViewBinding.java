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

import app.ui.start.StartWebClickListener1;
import app.ui.start.StartWebClickListener2;
import app.ui.start.StartWebClickListener3;
import app.ui.start.StartWebClickListener4;
import app.ui.start.StartWebClickListener5;
import app.ui.start.StartWebClickListener6;
import app.ui.start.StartWebClickListener7;
import app.ui.start.StartWebClickListener8;

public class StartWebActivity_ViewBinding implements Unbinder {
    public StartWebActivity target;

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
        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.webTitle = Utils.findRequiredViewAsType(source, R.id.web_title, "field 'webTitle'", RelativeLayout.class);
        target.menuBt = Utils.findRequiredViewAsType(source, R.id.menu_bt, "field 'menuBt'", Button.class);
        target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.left_menu, "field 'b1' and method 'onViewClicked'");
        target.b1 = Utils.castView(view, R.id.left_menu, "field 'b1'", Button.class);
        leftMenuView = view;
        view.setOnClickListener(new StartWebClickListener1(this, target));

        view = Utils.findRequiredView(source, R.id.right_menu, "field 'b2' and method 'onViewClicked'");
        target.b2 = Utils.castView(view, R.id.right_menu, "field 'b2'", Button.class);
        rightMenuView = view;
        view.setOnClickListener(new StartWebClickListener2(this, target));

        view = Utils.findRequiredView(source, R.id.home_menu, "field 'b3' and method 'onViewClicked'");
        target.b3 = Utils.castView(view, R.id.home_menu, "field 'b3'", Button.class);
        homeMenuView = view;
        view.setOnClickListener(new StartWebClickListener3(this, target));

        view = Utils.findRequiredView(source, R.id.refresh_menu, "field 'b4' and method 'onViewClicked'");
        target.b4 = Utils.castView(view, R.id.refresh_menu, "field 'b4'", Button.class);
        refreshMenuView = view;
        view.setOnClickListener(new StartWebClickListener4(this, target));

        view = Utils.findRequiredView(source, R.id.share_menu, "field 'b5' and method 'onViewClicked'");
        target.b5 = Utils.castView(view, R.id.share_menu, "field 'b5'", Button.class);
        shareMenuView = view;
        view.setOnClickListener(new StartWebClickListener5(this, target));

        view = Utils.findRequiredView(source, R.id.clear_menu, "field 'b6' and method 'onViewClicked'");
        target.b6 = Utils.castView(view, R.id.clear_menu, "field 'b6'", Button.class);
        clearMenuView = view;
        view.setOnClickListener(new StartWebClickListener6(this, target));

        view = Utils.findRequiredView(source, R.id.qq_menu, "field 'b7' and method 'onViewClicked'");
        target.b7 = Utils.castView(view, R.id.qq_menu, "field 'b7'", Button.class);
        qqMenuView = view;
        view.setOnClickListener(new StartWebClickListener7(this, target));

        view = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
        goBackView = view;
        view.setOnClickListener(new StartWebClickListener8(this, target));
    }

    @Override
    public void unbind() {
        if (target == null) {
            return;
        }
        target.title = null;
        target.loading = null;
        target.webview = null;
        target.progressBar = null;
        target.webTitle = null;
        target.menuBt = null;
        target.menu = null;
        target.b1 = null;
        target.b2 = null;
        target.b3 = null;
        target.b4 = null;
        target.b5 = null;
        target.b6 = null;
        target.b7 = null;
        target = null;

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
