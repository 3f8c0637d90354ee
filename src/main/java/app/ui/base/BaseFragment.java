/*
 * Base fragment that keeps its host activity in mActivity. The field is set in onCreate, cleared
 * in onDestroyView, and set again in onViewCreated if it was cleared. setOnClick routes child
 * views to this fragment's onClick, which does nothing unless overridden.
 */
package app.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import me.yokeyword.fragmentation.SupportFragment;

import java.io.Serializable;

public abstract class BaseFragment extends SupportFragment implements View.OnClickListener, Serializable {

    public Activity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mActivity = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A view can be rebuilt after onDestroyView without onCreate running again, so the host is
        // looked up once more here.
        if (mActivity == null) {
            mActivity = getActivity();
        }
    }

    /**
     * Each id must name a view inside v; findViewById returns null for an id it cannot find, and
     * the call on it then throws.
     */
    public void setOnClick(View v, int... id) {
        for (int i : id) {
            v.findViewById(i).setOnClickListener(this);
        }
    }
    @Override
    public void onClick(View v) {

    }
}
