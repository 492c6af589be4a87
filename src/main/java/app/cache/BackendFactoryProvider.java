package app.cache;

import android.content.Context;

import app.factory.ObjectFactory;
import app.inject.ValueProvider;
import app.store.SchemaStore;
import app.time.Clock;

public final class BackendFactoryProvider implements ObjectFactory {
    public final ValueProvider firstProvider;
    public final ValueProvider secondProvider;
    public final int id;
    public final ValueProvider contextProvider;

    public BackendFactoryProvider(final ValueProvider contextProvider, final ValueProvider firstProvider, final ValueProvider secondProvider, final int id) {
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
