/*
 * Hosts the main screen: it inflates the layout, adjusts the status and navigation bars through
 * WindowHelper, and then loads a new MainFragment as the root fragment in fl_mainFragments.
 */
package com.mivevo.xinjiyuan.mndxh.ui.activity;

import android.os.Bundle;

import com.xmybao.xg.siba.R;

import app.news.ui.MainFragment;
import app.window.status.helper.WindowHelper;

import app.ui.base.BaseActivity;

public final class MainActivity extends BaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        WindowHelper.applyStatusBar(this);
        WindowHelper.hideNavigationBar(this);
        loadRootFragment(R.id.fl_mainFragments, new MainFragment());

    }
}
