package telemetry;

import android.os.IBinder;

// Stands in for the GMS telemetry service proxy: remote is the service binder, descriptor its interface descriptor.
public final class LoggingServiceProxy {
    public final IBinder remote;
    public final String descriptor = "com.google.android.gms.common.internal.service.IClientTelemetryService";

    public LoggingServiceProxy(IBinder remote) {
        this.remote = remote;
    }
}
