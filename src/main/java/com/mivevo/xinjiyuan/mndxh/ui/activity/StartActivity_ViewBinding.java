/*
 * Binds StartActivity's countdown label: it looks up the required tv_startTime view, stores it in
 * the activity's field and attaches a StartBindingListener click handler. unbind clears that field
 * and the listener again.
 */
package com.mivevo.xinjiyuan.mndxh.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.xmybao.xg.siba.R;

import butterknife.internal.Utils;

import app.ui.start.StartBindingListener;

public class StartActivity_ViewBinding implements Unbinder {
    public StartActivity target;

    public View startTimeView;


    public StartActivity_ViewBinding(StartActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.findRequiredViewAsType(view, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
        startTimeView = view;
        view.setOnClickListener(new StartBindingListener(this, target));
    }

    @Override
    public void unbind() {
        // A null target means unbind has already run, so a second call does nothing.
        if (target == null) {
            return;
        }
        target.tvStartTime = null;
        target = null;
        startTimeView.setOnClickListener(null);
        startTimeView = null;
    }

}
