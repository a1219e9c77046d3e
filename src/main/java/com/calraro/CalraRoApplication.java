/*
 * Application subclass that adds nothing to the platform's default startup.
 */
package com.calraro;

import android.app.Application;

public final class CalraRoApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }

}
