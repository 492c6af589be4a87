package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.receiver.BroadcastRegistrar;

// Stands in for Play Core's listener-registry receiver: hands each broadcast to its registrar.
public final class DispatchingReceiver extends BroadcastReceiver {
    public final int kind;
    public final BroadcastRegistrar registrar;

    public DispatchingReceiver(int kind, BroadcastRegistrar registrar, int unused) {
        this.kind = kind;
        this.registrar = registrar;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        registrar.onReceive(context, intent);
    }
}
