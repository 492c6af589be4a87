package app.cache;

import android.content.Context;

import provision.InstanceFactory;

import com.google.android.datatransport.runtime.time.Clock;
import inject.InstanceSource;
import app.store.SchemaStore;

public final class BackendFactoryProvider implements InstanceFactory {
    public final InstanceSource firstProvider;
    public final InstanceSource secondProvider;
    public final int id;
    public final InstanceSource contextProvider;

    public BackendFactoryProvider(final InstanceSource contextProvider, final InstanceSource firstProvider, final InstanceSource secondProvider, final int id) {
        this.id = id;
        this.contextProvider = contextProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        switch (id) {
            
            case 0:
                return new BackendContextFactory(
                    ((Context) contextProvider.get()),
                        ((Clock) firstProvider.get()),
                        ((Clock) secondProvider.get()));
            default:
                Context context = (Context) contextProvider.get();
                String name = (String) firstProvider.get();
                int intValue = (Integer) secondProvider.get();
                return new SchemaStore(intValue, context, name);
            }
    }
}
