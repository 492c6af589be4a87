package com.google.android.datatransport.runtime.logging;

import android.util.Log;

// Stands in for the transport library's logging helper: z gives the tag, t logs an error, s a debug line.
public final class Logging {

    private Logging() {
    }

    public static String z(String tag) {
        return tag;
    }

    public static void t(String tag, String message, Throwable throwable) {
        Log.e(z(tag), message, throwable);
    }

    public static void s(Object arg, String tag, String format) {
        Log.d(z(tag), String.format(format, arg));
    }
}
