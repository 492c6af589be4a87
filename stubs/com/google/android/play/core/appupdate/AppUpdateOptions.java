package com.google.android.play.core.appupdate;

// Stands in for Play's in-app update options (AppUpdateOptions.defaultOptions(IMMEDIATE)).
public final class AppUpdateOptions {
    public static AppUpdateOptions defaults() {
        return new AppUpdateOptions();
    }
}
