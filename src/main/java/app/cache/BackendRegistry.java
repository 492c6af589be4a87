/*
 * Caches one TransportBackend per backend name. getBackend asks the k3_2 registry for a
 * CctBackendFactory for the name and builds the backend once, from the shared factory's context
 * and two clocks plus the name. Later calls return the cached backend.
 */
package app.cache;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.CreationContext;
import com.google.android.datatransport.runtime.backends.CreationContextFactory;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.gms.internal.measurement.k3_2;

import java.util.HashMap;

public final class BackendRegistry {
    public final HashMap backendCache;
    public final k3_2 factoryRegistry;
    public final CreationContextFactory creationContext;
    
    public BackendRegistry( Context context,  CreationContextFactory creationContext) {
        factoryRegistry = new k3_2(context, 28);
        backendCache = new HashMap();
        this.creationContext = creationContext;
    }
    
    public final TransportBackend getBackend( final String name) {
        // Holding the lock for the whole lookup means two threads asking for the same new name
        // cannot both create and cache a backend.
        synchronized (this) {
            if (!backendCache.containsKey(name)) {
                final CctBackendFactory factory = factoryRegistry.p(name);
                if (factory == null) {
                    // Names with no factory return null and are not cached, so each later call
                    // looks them up again.
                    return null;
                }
                final CreationContextFactory creationContext = this.creationContext;
                final TransportBackend backend = factory.create(new CreationContext(creationContext.context, creationContext.primaryClock, creationContext.secondaryClock, name));
                backendCache.put(name, backend);
                return backend;
            }
            return (TransportBackend)backendCache.get(name);
        }
    }
}
