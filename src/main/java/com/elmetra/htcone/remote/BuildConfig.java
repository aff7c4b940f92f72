package com.elmetra.htcone.remote;

public final class BuildConfig {
    public final static boolean DEBUG = false;
    public final static String APPLICATION_ID = "com.elmetra.htcone.remote";
    public final static String BUILD_TYPE = "release";
    public final static String FLAVOR = "";
    public final static int VERSION_CODE = 77;
    public final static String VERSION_NAME = "3.1.6";
}
