package appset;

import android.os.IBinder;

// Stands in for the app set ID service proxy: remote is the service binder.
public final class AppSetServiceProxy {
    public final IBinder remote;

    public AppSetServiceProxy(IBinder remote) {
        this.remote = remote;
    }
}
