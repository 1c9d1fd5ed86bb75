package com.xz.easyscanner.app;

import android.app.Application;
import android.content.Context;


/**
 * The Application: keeps the process-wide instance that the code reads as App.instance.
 */
public class App extends Application {
    public static App instance;

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
