package f7;

import h5.i_2;

// Stands in for Firebase Messaging's bind request: b is the source completed when it is done.
public final class b0_2 {
    public final i_2 b = new i_2();
}
