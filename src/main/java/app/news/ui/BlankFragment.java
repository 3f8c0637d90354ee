/*
 * Shows a plain screen by inflating R.layout.fragment_a and adds no behaviour of its own. Its only
 * extra state is findViewCache, which is cleared whenever the view is destroyed.
 */
package app.news.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.base.BaseFragment;
import com.xmybao.xg.siba.R;

import java.util.HashMap;

public final class BlankFragment extends BaseFragment {

    /**
     * Points at this instance, in the same way as the topFragment fields of the other fragments
     * here.
     */
    public final BlankFragment topFragment = this;

    public HashMap findViewCache;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_a, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Does nothing while findViewCache is null, so calling it before anything fills the map is
     * harmless.
     */
    public void clearFindViewByIdCache() {
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

}
