// Stand-in for the OneSignal push SDK, which is not served here: it keeps its settings and sends nothing.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    private static LOG_LEVEL logLevel = LOG_LEVEL.WARN;
    private static LOG_LEVEL visualLevel = LOG_LEVEL.NONE;
    private static Context appContext;
    private static String appId;

    public static void setLogLevel(LOG_LEVEL log, LOG_LEVEL visual) {
        logLevel = log;
        visualLevel = visual;
    }

    /** Initialises it with the application's context. */
    public static void initWithContext(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }

    /** Sets the app id. */
    public static void setAppId(String id) {
        appId = id;
    }
}
