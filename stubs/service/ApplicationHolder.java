package service;

import android.content.Context;

import component.ComponentHolder;

// Stands in for the in-app update component's context module; as its provider, get() gives the one update manager (TokenFactory).
public final class ApplicationHolder implements ComponentHolder {
    public final Context context;
    private TokenFactory manager;

    public ApplicationHolder(Context context, int kind) {
        this.context = context;
    }

    @Override
    public synchronized Object get() {
        if (manager == null) {
            manager = new TokenFactory(context);
        }
        return manager;
    }
}
