package f7;

import app.core.t;

// Stands in for Firebase Messaging's topics store: a keeps the topic operations.
public final class u_2 {
    public final t a;

    public u_2(t store) {
        this.a = store;
    }
}
