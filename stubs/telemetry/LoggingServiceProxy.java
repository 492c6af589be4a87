package telemetry;

import android.os.IBinder;

// Stands in for the GMS telemetry service proxy: w is the service binder, x its interface descriptor.
public final class LoggingServiceProxy {
    public final IBinder w;
    public final String x = "com.google.android.gms.common.internal.service.IClientTelemetryService";

    public LoggingServiceProxy(IBinder w) {
        this.w = w;
    }
}
