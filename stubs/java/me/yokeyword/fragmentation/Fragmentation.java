// Stand-in for Fragmentation's Fragmentation class (not served by any registry): the global
// settings, made with builder() ... install().
package me.yokeyword.fragmentation;

public class Fragmentation {

    /** Stack view modes: nothing, or a bubble. */
    public static final int NONE = 0;

    /**
     * Fragmentation also has SHAKE (1); its stack view shows on screen, which here is only a log.
     */
    public static final int BUBBLE = 2;

    static volatile Fragmentation INSTANCE;

    private final boolean debug;

    private final int mode;

    Fragmentation(FragmentationBuilder builder) {
        this.debug = builder.debug;
        this.mode = builder.mode;
    }

    /** The installed settings, or the defaults (no debug, no stack view) when none were installed. */
    static Fragmentation getDefault() {
        if (INSTANCE == null) {
            synchronized (Fragmentation.class) {
                if (INSTANCE == null) {
                    INSTANCE = new Fragmentation(new FragmentationBuilder());
                }
            }
        }
        return INSTANCE;
    }

    boolean isDebug() {
        return debug;
    }

    int getMode() {
        return mode;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public static class FragmentationBuilder {

        boolean debug;

        int mode = NONE;

        /** Stack view mode: NONE or BUBBLE (shown only in debug mode). */
        public FragmentationBuilder stackViewMode(int mode) {
            this.mode = mode;
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /** Installs these settings for every activity started afterwards. */
        public Fragmentation install() {
            synchronized (Fragmentation.class) {
                INSTANCE = new Fragmentation(this);
                return INSTANCE;
            }
        }
    }
}
