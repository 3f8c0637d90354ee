package widget.snap;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

/**
 * Keeps the current value of one column of a content Uri; a {@link ContentChangeObserver} re-reads
 * it whenever the provider reports a change.
 */
public class ContentWatcher {

    /**
     * Where the value is read from: the first row's given column of a content Uri.
     */
    public static final class Source {
        public final ContentResolver resolver;
        public final Uri uri;
        public final String column;

        public Source(ContentResolver resolver, Uri uri, String column) {
            this.resolver = resolver;
            this.uri = uri;
            this.column = column;
        }
    }

    private final Source source;
    private String value;

    /**
     * Reads the value once and registers an observer for later changes, delivered on handler (null
     * delivers on the notifying thread).
     */
    public ContentWatcher(ContentResolver resolver, Uri uri, String column, Handler handler) {
        this.source = new Source(resolver, uri, column);
        this.value = readValue(source);
        // notifyForDescendants is false, so only changes reported for this exact uri are observed,
        // not changes to uris beneath it.
        resolver.registerContentObserver(uri, false, new ContentChangeObserver(this, handler));
    }

    /**
     * The result of the last read. It is null when the query returned no cursor or no rows.
     */
    public String getValue() {
        return value;
    }

    /**
     * The column's text in the first row, or null when the query returns nothing.
     */
    public static String readValue(Source source) {
        // The projection holds only the watched column, so index 0 below is that column.
        Cursor cursor = source.resolver.query(source.uri, new String[]{source.column}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Rows after the first are ignored; an empty result gives null.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            // The cursor is closed even when moveToFirst or getString throws.
            cursor.close();
        }
    }

    /**
     * Static accessors on an owner: the way code outside this class reads the source and stores a
     * fresh value.
     */
    public static Source getSource(ContentWatcher owner) {
        return owner.source;
    }

    public static void setValue(ContentWatcher owner, String value) {
        owner.value = value;
    }
}
