package app.remote.api;

/**
 * Single-method interface, so a lambda taking a phone number and a password can supply it.
 */
public interface LoginApi {
    /**
     * The return type is Object, so callers must check or cast whatever comes back.
     */
    Object login(String phone, String password);
}
