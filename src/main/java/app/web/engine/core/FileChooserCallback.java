package app.web.engine.core;

import com.tencent.smtt.sdk.ValueCallback;

/**
 * Receives the files the user picked for a web page's file input (X5 {@link ValueCallback}):
 * a single {@code Uri} from openFileChooser, or {@code Uri[]} from onShowFileChooser; null when
 * the choice was cancelled.
 */
public interface FileChooserCallback<T> extends ValueCallback<T> {
}
