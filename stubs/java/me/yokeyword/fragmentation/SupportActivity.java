// Stand-in for Fragmentation's SupportActivity (not served by any registry): an activity holding a
// stack of SupportFragment fragments, with back handed to the fragment on top first.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class SupportActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fragmentation settings = Fragmentation.getDefault();
        if (settings.isDebug() && settings.getMode() != Fragmentation.NONE) {
            final FragmentManager fm = getSupportFragmentManager();
            fm.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
                @Override
                public void onBackStackChanged() {
                    TransactionDelegate.logStack(fm);
                }
            });
        }
    }

    /** Loads the first fragment into containerId of the activity's layout. */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        TransactionDelegate.loadRoot(getSupportFragmentManager(), containerId, toFragment);
    }

    /** The fragment on top may handle back; otherwise the top fragment is popped, or the activity ends with the last one. */
    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        SupportFragment active = TransactionDelegate.activeFragment(fm);
        if (active != null && active.dispatchBackPressed()) {
            return;
        }
        // The root stays off the back stack here, so > 0; Fragmentation stacks its root and tests
        // > 1.
        if (fm.getBackStackEntryCount() > 0) {
            TransactionDelegate.pop(fm);
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }
}
