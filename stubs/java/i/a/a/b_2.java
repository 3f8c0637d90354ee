// Stand-in for Fragmentation's Fragmentation class (me.yokeyword.fragmentation.Fragmentation), named
// i.a.a.b_2 as the app code names it: the global settings, made with builder() ... QA() (install).
package i.a.a;

public class b_2 {

    /** Stack view mode that shows nothing; xf(1) shakes, xf(2) a bubble. */
    static final int NONE = 0;

    static volatile b_2 INSTANCE;

    private final boolean debug;

    private final int mode;

    b_2(a_2 builder) {
        this.debug = builder.debug;
        this.mode = builder.mode;
    }

    /** The installed settings, or the defaults (no debug, no stack view) when none were installed. */
    static b_2 getDefault() {
        if (INSTANCE == null) {
            synchronized (b_2.class) {
                if (INSTANCE == null) {
                    INSTANCE = new b_2(new a_2());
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

    public static a_2 builder() {
        return new a_2();
    }

    public static class a_2 {

        boolean debug;

        int mode = NONE;

        /** Stack view mode: 0 none, 1 shake, 2 bubble (shown only in debug mode). */
        public a_2 xf(int mode) {
            this.mode = mode;
            return this;
        }

        public a_2 debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /** Installs these settings for every activity started afterwards. */
        public b_2 QA() {
            synchronized (b_2.class) {
                INSTANCE = new b_2(this);
                return INSTANCE;
            }
        }
    }
}
