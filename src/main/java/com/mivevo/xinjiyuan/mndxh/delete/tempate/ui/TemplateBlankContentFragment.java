/*
 * Supplies a layout-only child view: onCreateView returns the inflated fragment_a unattached, and
 * onViewCreated only defers to BaseFragment, so any setup added later belongs after that super
 * call.
 */
package com.mivevo.xinjiyuan.mndxh.delete.tempate.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.base.BaseFragment;

import com.xmybao.xg.siba.R;

/**
 * Inflates fragment_a and adds no behaviour. TemplateTopBlankFragment loads it as the content below its
 * top bar.
 */
public final class TemplateBlankContentFragment extends BaseFragment {

    /**
     * Holds this same instance, typed as the concrete class.
     */
    public final TemplateBlankContentFragment topFragment = this;


    // ==============================================================================
    // 接口回调
    // ==============================================================================
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container;
        // passing true would attach it here as well.
        return inflater.inflate(R.layout.fragment_a, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    // ==============================================================================



}
