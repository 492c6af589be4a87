package com.google.firebase.messaging;

import android.content.Intent;

// Stands in for Firebase Messaging's wake-lock holder: no wake lock is taken, so completing an intent does nothing.
public final class WakeLockHolder {
    public static void completeWakefulIntent(Intent intent) {
    }
}
