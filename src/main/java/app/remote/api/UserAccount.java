/*
 * Declares stored-account access: a boolean status, identity and credential getters, logout, and
 * saving all five fields in one call.
 */
package app.remote.api;

public interface UserAccount {
    boolean getStatus();
    String getId();
    String getName();
    String getToken();
    String getPhone();
    String getPassword();
    boolean logout();

    boolean saveAccount(String token, String id, String name, String phone, String password);
}
