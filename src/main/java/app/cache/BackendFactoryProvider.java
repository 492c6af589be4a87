/*
 * Builds one of two objects from three providers, with id choosing which one each time get() runs.
 * Id 0 makes a CreationContextFactory from a Context and two Clocks. Any other id makes a
 * SchemaStore from a Context, a String name and an Integer. Every get() queries the providers
 * again and returns a new object.
 */
package app.cache;

import android.content.Context;

import provision.InstanceFactory;

import com.google.android.datatransport.runtime.backends.CreationContextFactory;
import com.google.android.datatransport.runtime.time.Clock;

import javax.inject.Provider;
import app.store.SchemaStore;

public final class BackendFactoryProvider implements InstanceFactory {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final int id;
    public final Provider contextProvider;

    /**
     * What firstProvider and secondProvider must supply depends on id: Clocks for 0, otherwise a
     * String and an Integer. A mismatch fails with ClassCastException only when get() runs.
     */
    public BackendFactoryProvider(final Provider contextProvider, final Provider firstProvider, final Provider secondProvider, final int id) {
        this.id = id;
        this.contextProvider = contextProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        switch (id) {
            
            case 0:
                return new CreationContextFactory(
                    ((Context) contextProvider.get()),
                        ((Clock) firstProvider.get()),
                        ((Clock) secondProvider.get()));
            default:
                Context context = (Context) contextProvider.get();
                String name = (String) firstProvider.get();
                // A null Integer from the provider throws NullPointerException when it is unboxed.
                int intValue = (Integer) secondProvider.get();
                // The integer comes first here, although it comes from the last provider.
                return new SchemaStore(intValue, context, name);
            }
    }
}
