// Stand-in for Fragmentation's SupportFragment (not served by any registry): a fragment that starts
// and pops others in its own container and is told when it becomes visible to the user.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment {

    private boolean mSupportVisible;

    /** Loads the first child fragment into containerId of this fragment's view. */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        TransactionDelegate.loadRoot(getChildFragmentManager(), containerId, toFragment);
    }

    /** Shows toFragment on top of this one, in the same container; pop() brings this one back. */
    public void start(SupportFragment toFragment) {
        TransactionDelegate.start(getParentFragmentManager(), getId(), toFragment);
    }

    /** Like start, but this fragment leaves the stack, so back goes to the one beneath it. */
    public void startWithPop(SupportFragment toFragment) {
        TransactionDelegate.startWithPop(getParentFragmentManager(), getId(), toFragment);
    }

    /** Closes the top fragment of the stack this fragment is in. */
    public void pop() {
        TransactionDelegate.pop(getParentFragmentManager());
    }

    /**
     * Back was pressed while this fragment is on top. Return true when it was handled here; false
     * lets the activity pop the stack (or finish on the last fragment).
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Called each time this fragment becomes visible to the user: resumed, shown, current page, parent visible. */
    public void onSupportVisible() {
    }

    public void hideSoftInput() {
        Activity activity = getActivity();
        if (activity == null) return;
        View focus = activity.getCurrentFocus();
        if (focus == null) focus = getView();
        if (focus == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** The deepest visible fragment handles back first, then its parents. */
    boolean dispatchBackPressed() {
        if (isAdded()) {
            SupportFragment child = TransactionDelegate.activeFragment(getChildFragmentManager());
            if (child != null && child.dispatchBackPressed()) {
                return true;
            }
        }
        return onBackPressedSupport();
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchSupportVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchSupportVisible();
    }

    private boolean shouldBeSupportVisible() {
        if (!isResumed() || isHidden() || !getUserVisibleHint()) return false;
        Fragment parent = getParentFragment();
        if (parent == null) return true;
        if (parent instanceof SupportFragment) return ((SupportFragment) parent).mSupportVisible;
        return parent.isResumed() && !parent.isHidden() && parent.getUserVisibleHint();
    }

    void dispatchSupportVisible() {
        boolean visible = shouldBeSupportVisible();
        if (visible == mSupportVisible) return;
        mSupportVisible = visible;
        // Losing visibility calls nothing; Fragmentation calls onSupportInvisible then, which this
        // class lacks.
        if (visible) {
            onSupportVisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).dispatchSupportVisible();
                }
            }
        }
    }
}
