// Part of the Fragmentation stand-in (me.yokeyword.fragmentation): the fragment transactions behind
// loadRootFragment, start, startWithPop and pop, on androidx's FragmentManager.
package me.yokeyword.fragmentation;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

final class TransactionDelegate {

    private static final String TAG = "Fragmentation";

    private TransactionDelegate() {
    }

    /** Puts the first fragment into the container; it is the bottom of the stack and not on the back stack. */
    static void loadRoot(FragmentManager fm, int containerId, SupportFragment to) {
        // No addToBackStack, unlike Fragmentation's loadRootFragment, which puts the root on the
        // back stack by default.
        fm.beginTransaction()
                .add(containerId, to, to.getClass().getName())
                .commitAllowingStateLoss();
    }

    /** Adds to on top of the container, hiding the fragment that was on top, as one back stack entry. */
    static void start(FragmentManager fm, int containerId, SupportFragment to) {
        String tag = to.getClass().getName();
        FragmentTransaction transaction = fm.beginTransaction().add(containerId, to, tag);
        Fragment top = topOf(fm, containerId);
        if (top != null) {
            transaction.hide(top);
        }
        transaction.addToBackStack(tag).commitAllowingStateLoss();
    }

    /** Takes the top fragment off the stack (it comes off at once), then starts to in its place. */
    static void startWithPop(FragmentManager fm, int containerId, SupportFragment to) {
        fm.popBackStackImmediate();
        start(fm, containerId, to);
    }

    static void pop(FragmentManager fm) {
        fm.popBackStack();
    }

    /** The last added fragment in the container. */
    private static Fragment topOf(FragmentManager fm, int containerId) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.getId() == containerId) {
                return fragment;
            }
        }
        return null;
    }

    /** The fragment the user is looking at: the last added one that is shown (and the pager's current one). */
    static SupportFragment activeFragment(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && fragment.isAdded() && !fragment.isHidden()
                    && fragment.getUserVisibleHint()) {
                return (SupportFragment) fragment;
            }
        }
        return null;
    }

    /** Debug aid standing in for the stack view: logs the fragment hierarchy. */
    static void logStack(FragmentManager fm) {
        StringBuilder out = new StringBuilder("fragment stack:");
        appendStack(out, fm, 1);
        Log.i(TAG, out.toString());
    }

    private static void appendStack(StringBuilder out, FragmentManager fm, int depth) {
        for (Fragment fragment : fm.getFragments()) {
            out.append('\n');
            for (int i = 0; i < depth; i++) out.append("  ");
            out.append(fragment.getClass().getSimpleName());
            if (fragment.isHidden()) out.append(" (hidden)");
            if (fragment.isAdded()) {
                appendStack(out, fragment.getChildFragmentManager(), depth + 1);
            }
        }
    }
}
