/*
 * Shows a feedback form under a title bar that holds a back button and a submit button. Submit
 * runs a background task only when the text box is not empty. The task shows a loading dialog in
 * onStart, waits 1.5 seconds in onProcess, and in onEnd hides the dialog, clears the text and sets
 * the hint to the sent message. The dialog is built in onViewCreated, so it exists before any
 * submit. onDestroyView clears mActivity, so a task that ends after the view is gone skips its
 * view work.
 */
package com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment;

import static app.config.AppIds.et_feedbackContent;
import static app.config.AppIds.include_feedbackTop;
import static app.config.AppIds.qtb_topMain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.xmybao.xg.siba.R;

import app.util.TipDialogUtil;
import app.util.ToastUtil;
import app.task.BackgroundTask;
import app.task.TaskDispatcher;
import app.ui.base.BaseFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * 意见反馈
 */
public final class ProblemFeedbackFragment extends BaseFragment {
    public final ProblemFeedbackFragment topFragment = ProblemFeedbackFragment.this;//顶部Fragment
    public QMUITipDialog loading;//发送反馈时的加载框

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feedback, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built here from the activity; the submit handler shows and dismisses this same dialog
        // for every submit.
        loading = TipDialogUtil.INSTANCE.createLoadingDialog(mActivity);
        initTop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onEnd checks this, so a task still running when the view is destroyed does not touch
        // views that are gone.
        mActivity = null;
    }

    /**
     * 初始化顶部
     */
    private void initTop() {
        //标题
        getView().findViewById(include_feedbackTop).<QMUITopBar>findViewById(qtb_topMain).setTitle("意见反馈");
        //返回
        getView().findViewById(include_feedbackTop).<QMUITopBar>findViewById(qtb_topMain)
                .addLeftImageButton(R.drawable.ic_return, R.id.topLeft).setOnClickListener(view -> {
            // The keyboard is hidden before the fragment is popped.
            hideSoftInput();
            pop();
        });
        //发送
        getView().findViewById(include_feedbackTop).<QMUITopBar>findViewById(qtb_topMain)
                .addRightTextButton("提交", R.id.topRight).setOnClickListener(view -> {
            // Only an empty box is refused, and any character counts, so a box holding just two
            // spaces (length 2) is submitted.
            if (getView().<EditText>findViewById(et_feedbackContent).getText().toString().length() > 0) {
                TaskDispatcher.run(new BackgroundTask() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        loading.show();
                    }

                    @Override
                    public void onProcess() throws InterruptedException {
                        // The task's work is a fixed 1500 ms wait, which keeps the loading dialog
                        // on screen for that long.
                        Thread.sleep(1500);
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        // mActivity is null after onDestroyView. In that case the dialog is not
                        // dismissed and the views are left alone.
                        if (mActivity == null) return;
                        loading.dismiss();
                        // Clearing the box means a second tap on submit gets the empty-text toast
                        // until new text is typed.
                        getView().<EditText>findViewById(et_feedbackContent).getText().clear();
                        getView().<EditText>findViewById(et_feedbackContent).setHint(mActivity.getString(R.string.feedback_content_hint_send_rear));//设置已发送的提示
                    }
                }, TaskDispatcher.getDefaultMode());
            } else {
                ToastUtil.INSTANCE.showToast("亲,不能为空哦!");
            }
        });
    }
}
