// Stand-in for Fragmentation's global configuration (me.yokeyword.fragmentation.Fragmentation).
package me.yokeyword.fragmentation;

public class Fragmentation {
    private static volatile Fragmentation sInstance;

    Fragmentation() {
    }

    public static Fragmentation getDefault() {
        if (sInstance == null) {
            synchronized (Fragmentation.class) {
                if (sInstance == null) sInstance = new Fragmentation();
            }
        }
        return sInstance;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public static class FragmentationBuilder {
        /** The stand-in keeps no debug setting. */
        public FragmentationBuilder debug(boolean debug) {
            return this;
        }

        public Fragmentation install() {
            synchronized (Fragmentation.class) {
                sInstance = new Fragmentation();
                return sInstance;
            }
        }
    }
}
