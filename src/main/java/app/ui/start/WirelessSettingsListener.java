/*
 * Dialog button listener that opens the system wireless settings screen with request code 0 and
 * then finishes the activity that showed the dialog.
 */
package app.ui.start;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

public final class WirelessSettingsListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public WirelessSettingsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        activity.startActivityForResult(intent, 0);
        activity.finish();
    }
}
