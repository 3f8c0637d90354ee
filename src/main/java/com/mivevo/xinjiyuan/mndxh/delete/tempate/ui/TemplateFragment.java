/*
 * Inflates fragment_a and runs ButterKnife on it, so annotated view fields in this class or a
 * subclass are bound before the view is returned.
 */
package com.mivevo.xinjiyuan.mndxh.delete.tempate.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.base.BaseFragment;

import butterknife.ButterKnife;

import com.xmybao.xg.siba.R;

public class TemplateFragment extends BaseFragment {

    public final BaseFragment topFragment = this;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_a, container, false);
        // Binding has to follow inflation and come before the return, so bound views exist by the
        // time onViewCreated runs.
        ButterKnife.bind(this, view);
        return view;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
