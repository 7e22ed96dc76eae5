// Stand-in for DBFlow's FlowManager: the app only initialises DBFlow and defines no database, so init does nothing.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

public class FlowManager {
    public static void init(Context context) {
    }
}
