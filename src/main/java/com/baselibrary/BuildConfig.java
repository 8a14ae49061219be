package com.baselibrary;

/**
 * Build constants of the base module (the Gradle build used to generate this class).
 */
public final class BuildConfig {
    /**
     * 1 = release servers, anything else = test servers (ModaConfigure.getHttpSetting).
     */
    public static final int ENVIROMENT_MODE = 1;
}
