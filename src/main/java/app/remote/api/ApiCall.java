package app.remote.api;

/**
 * Single-method interface, so a lambda taking an id and a date string can supply it.
 */
public interface ApiCall {
    Object call(String id, String date);
}
