// Stand-in for Fragmentation's SupportActivity (me.yokeyword.fragmentation.SupportActivity), named
// i.a.a.h_2 as the app code names it: an activity holding a stack of k_2 fragments, with back
// handed to the fragment on top first.
package i.a.a;

import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class h_2 extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b_2 settings = b_2.getDefault();
        if (settings.isDebug() && settings.getMode() != b_2.NONE) {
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
    public void loadRootFragment(int containerId, k_2 toFragment) {
        TransactionDelegate.loadRoot(getSupportFragmentManager(), containerId, toFragment);
    }

    /** The fragment on top may handle back; otherwise the top fragment is popped, or the activity ends with the last one. */
    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        k_2 active = TransactionDelegate.activeFragment(fm);
        if (active != null && active.dispatchBackPressed()) {
            return;
        }
        if (fm.getBackStackEntryCount() > 0) {
            TransactionDelegate.pop(fm);
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }
}
