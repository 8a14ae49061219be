// Stands in for MMKV (com.tencent.mmkv): only initialize, as the real one's native library can't load on the JVM.
package com.tencent.mmkv;

import java.io.File;

public class MMKV {
    /** Makes the root directory and returns it. */
    public static String initialize(String rootDir) {
        new File(rootDir).mkdirs();
        return rootDir;
    }
}
