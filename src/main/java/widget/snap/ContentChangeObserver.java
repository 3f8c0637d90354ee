/*
 * Passes each content-change notification to static helpers on ContentWatcher for the owner given
 * at construction. Callbacks run on the supplied Handler's thread.
 */
package widget.snap;

import android.database.ContentObserver;
import android.os.Handler;

public class ContentChangeObserver extends ContentObserver {

    private final ContentWatcher owner;

    public ContentChangeObserver(ContentWatcher owner, Handler handler){
        super(handler);
        this.owner = owner;
    }

    @Override
    public void onChange(boolean selfChange) {
        // Re-read the observed value and store it in the owner
        ContentWatcher.setValue(owner, ContentWatcher.readValue(ContentWatcher.getSource(owner)));
    }
}
