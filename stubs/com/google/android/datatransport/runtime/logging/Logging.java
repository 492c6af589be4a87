package com.google.android.datatransport.runtime.logging;

import android.util.Log;

// Stands in for the transport library's logging helper: getTag gives the tag, e logs an error, d a debug line.
public final class Logging {

    private Logging() {
    }

    public static String getTag(String tag) {
        // The library prefixes "TransportRuntime." here; this passes the tag unchanged.
        return tag;
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(getTag(tag), message, throwable);
    }

    public static void d(Object arg, String tag, String format) {
        Log.d(getTag(tag), String.format(format, arg));
    }
}
