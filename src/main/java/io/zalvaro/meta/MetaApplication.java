/*
 * Loads the native library when the class is initialized and passes its name to the base
 * Application. It runs native Firebase setup after base creation, and initializes GlobalTopology
 * once the base class reports initialization done.
 */
package io.zalvaro.meta;

import io.zalvaro.androidtools.base.Application;
import io.zalvaro.masterofpuppets.GlobalTopology;

public abstract class MetaApplication extends Application {
    private static final String LIB_NAME = "metaandroidd";

    static {
        System.loadLibrary(LIB_NAME);
    }

    public MetaApplication() {
        super(LIB_NAME);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        initFirebase();
    }

    @Override
    protected void initDone() {
        super.initDone();

        GlobalTopology.initialize();
    }

    private native void initFirebase();
}
