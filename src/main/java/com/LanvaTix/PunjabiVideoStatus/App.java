package com.LanvaTix.PunjabiVideoStatus;

import android.app.Application;

/**
 * Holds the application context for PrefUtils.
 */
public class App extends Application {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
