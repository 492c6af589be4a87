package com.google.android.play.core.appupdate;

// Stands in for Play's in-app update info (AppUpdateInfo): status is the update availability.
public final class AppUpdateInfo {
    public static final int UPDATE_NOT_AVAILABLE = 1;

    public final int status;

    public AppUpdateInfo(int status) {
        this.status = status;
    }

    // No update type is allowed when none is available.
    public Object resolve(AppUpdateOptions options) {
        return null;
    }
}
