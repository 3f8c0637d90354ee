/*
 * Hosts the search page: a top bar with a back button and title, and a text field whose editor
 * action starts a search. onViewCreated creates the loading dialog. onActivityCreated then calls
 * initView to wire the bar and field. SearchTask later shows and dismisses that dialog through
 * getLoading and checks getHostActivity first.
 */
package app.news.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.xmybao.xg.siba.R;
import app.config.AppIds;
import app.ui.base.BaseFragment;
import app.util.TipDialogUtil;
import kotlin.jvm.internal.Intrinsics;

public final class SearchFragment extends BaseFragment {

    /**
     * Assigned in onViewCreated; read through getLoading.
     */
    public com.qmuiteam.qmui.widget.dialog.QMUITipDialog loading;
    /**
     * Returns the dialog, or throws an uninitialized-property exception if onViewCreated has not
     * yet run.
     */
    public static final com.qmuiteam.qmui.widget.dialog.QMUITipDialog getLoading(SearchFragment fragment) {
        com.qmuiteam.qmui.widget.dialog.QMUITipDialog loading = fragment.loading;
        if (loading != null) return loading;
        else {
            Intrinsics.throwUninitializedPropertyAccessException("loading");
            throw null;
        }
    }

    /**
     * Exposes the base class's mActivity to the listener and task classes.
     */
    public static final Activity getHostActivity(SearchFragment fragment) { return fragment.mActivity; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        return view;
    }

    /**
     * Runs from onActivityCreated because it needs the inflated view.
     */
    public final void initView() {
        ((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).addLeftImageButton(R.drawable.ic_return, R.id.topLeft).setOnClickListener(new SearchBackClickListener(this));
        ((QMUITopBar) getView().findViewById(AppIds.qtb_topMain)).setTitle("搜索");
        ((EditText) getView().findViewById(AppIds.et_searchContent)).setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        loading = TipDialogUtil.INSTANCE.createLoadingDialog(mActivity);
    }

}
