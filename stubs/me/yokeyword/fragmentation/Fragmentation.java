// Stand-in for Fragmentation's global configuration (me.yokeyword.fragmentation.Fragmentation).
package me.yokeyword.fragmentation;

public class Fragmentation {
    private static volatile Fragmentation sInstance;
    private final boolean debug;

    Fragmentation(FragmentationBuilder builder) {
        debug = builder.debug;
    }

    public static Fragmentation getDefault() {
        if (sInstance == null) {
            synchronized (Fragmentation.class) {
                if (sInstance == null) sInstance = new Fragmentation(new FragmentationBuilder());
            }
        }
        return sInstance;
    }

    public boolean isDebug() {
        return debug;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public static class FragmentationBuilder {
        boolean debug;

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Fragmentation install() {
            synchronized (Fragmentation.class) {
                sInstance = new Fragmentation(this);
                return sInstance;
            }
        }
    }
}
