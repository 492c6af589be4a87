/*
 * Exposes the ServiceKey API, built with 2. Loading the class also constructs another key and the
 * profile and email Scopes.
 */
package app.auth;

import app.key.ServiceKey;

import com.google.android.gms.common.api.Scope;

public abstract class AuthConstants {

    public static final ServiceKey API = new ServiceKey(2);

    static {
        new ServiceKey(3);
        new Scope("profile", 1);
        new Scope("email", 1);
    }
}
