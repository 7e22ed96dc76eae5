// Working replacement of LitePal's LitePalApplication (gives LitePal the application context), written from the app's calls.
package org.litepal;

import android.app.Application;

public class LitePalApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
    }
}
