/*
 * Callback contract for a ServiceClient that receives either the resulting AuthTask or an error
 * signal.
 */
package app.auth;

import app.api.ServiceClient;
import app.signin.AuthTask;

public interface AuthCallback extends ServiceClient {
    void onResult(AuthTask authTask);
    void onError();
}
