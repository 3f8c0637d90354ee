/*
 * Supplies one shared Unbinder through INSTANCE, for callers that must hold an unbinder but have
 * nothing to release.
 */
package app.binding;

import butterknife.Unbinder;

public final class NoOpUnbinder implements Unbinder {

    public static final NoOpUnbinder INSTANCE = new NoOpUnbinder();

    private NoOpUnbinder() {}

    @Override
    public void unbind() {
        /* Null object pattern, no-op implementation. */
    }
}
