/*
 * Shows a QMUI top bar above a content area. newInstance stores the title in the arguments Bundle,
 * onCreateView copies it into topTitle, and onViewCreated then sets up the bar and loads
 * TemplateBlankContentFragment into fl_blankContent. That order is required: initTop reads
 * topTitle, and both init methods find views through getView(), which stays null until
 * onCreateView has returned.
 */
package com.mivevo.xinjiyuan.mndxh.delete.tempate.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.config.AppIds;
import app.ui.base.BaseFragment;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.xmybao.xg.siba.R;

public final class TemplateTopBlankFragment extends BaseFragment {

    // 变量
    public static final String KEY_TITLE = "NewAAA";

    /**
     * Single static factory holder, so the static newInstance and Companion.newInstance build
     * instances the same way.
     */
    public static final Companion Companion = new Companion();


    // 构造器
    public static TemplateTopBlankFragment newInstance(String title) {
        return Companion.newInstance(title);
    }

    public static final class Companion {
        public Companion() {
        }

        public TemplateTopBlankFragment newInstance(String title) {
            Bundle arguments = new Bundle();
            // The title goes into the arguments rather than a field because arguments are restored
            // when the system recreates the fragment.
            arguments.putString(KEY_TITLE, title);
            TemplateTopBlankFragment fragment = new TemplateTopBlankFragment();
            fragment.setArguments(arguments);
            return fragment;
        }
    }


    public final TemplateTopBlankFragment topFragment = this;


    // ==============================================================================
    // 界面参数
    // ==============================================================================
    public String topTitle;
    // ==============================================================================


    // ==============================================================================
    // 主要方法
    // ==============================================================================
    private void initTop() {
        ((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).addLeftImageButton(R.drawable.ic_return, R.id.topLeft)
                .setOnClickListener(v -> pop());
        ((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).setTitle(topTitle);
    }

    /**
     * Runs after initTop; fl_blankContent is looked up in the include_top_blank view inflated in
     * onCreateView.
     */
    private void initView() {
        loadRootFragment(R.id.fl_blankContent, new TemplateBlankContentFragment());
    }
    // ==============================================================================


    // ==============================================================================
    // 接口回调
    // ==============================================================================
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_top_blank, container, false);
        Bundle arguments = getArguments();
        // A null Bundle and a missing key both yield null here; e.g. new
        // TemplateTopBlankFragment() with no arguments ends up with topTitle "" and a blank bar
        // title, never null.
        String title = arguments != null ? arguments.getString(KEY_TITLE) : null;
        topTitle = title != null ? title : "";
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bar is set up first, then the content fragment is loaded.
        initTop();
        initView();
    }
    // ==============================================================================
}
