/*
 * Shows a static page inflated from fragment_about_us and configures its top bar with a fixed
 * title and a back button that pops this fragment. The bar is set up in onViewCreated, after
 * onCreateView has inflated the layout, because both lookups need getView() to return that layout.
 */
package com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.xmybao.xg.siba.R;

import app.config.AppIds;
import app.ui.base.BaseFragment;

public final class AboutUsFragment extends BaseFragment {
    /**
     * Both lookups go through the included top-bar layout, so qtb_topMain must exist inside
     * include_aboutUsTop or the cast fails on a null view.
     */
    private void initTop() {
        ((QMUITopBar) getView().findViewById(AppIds.include_aboutUsTop).findViewById(AppIds.qtb_topMain)).setTitle("关于我们");
        // addLeftImageButton adds the back button to the top bar and returns it
        ((QMUITopBar) getView().findViewById(AppIds.include_aboutUsTop).findViewById(AppIds.qtb_topMain)).addLeftImageButton(R.drawable.ic_return, R.id.topLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                pop();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the activity reference kept by BaseFragment; callbacks elsewhere test this field
        // for null before touching views.
        this.mActivity = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        initTop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_about_us, parent, false);
    }
}
