/*
 * Holds one global debug flag, fixed to true at compile time.
 */
package app.config;

public final class AppConfig {

    public static final Boolean debugMode = true;
}
