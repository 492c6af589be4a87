/*
 * Runs one of three background jobs, picked by kind. Kinds 0 and 1 post an email or a nickname,
 * URL-encoded as UTF-8, to the user check endpoints and return the parsed reply; target is the
 * JoinFragment whose log tag is used. Any other kind takes a Context and an Intent, queues the
 * intent on the shared ServiceStarter, starts the app's Firebase messaging event service and
 * returns an integer status.
 */
package app.board;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import app.messaging.ServiceStarter;
import app.messaging.WakefulReceiver;
import app.net.ApiClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Queue;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTaskCallable implements Callable {
  public final int kind;
  public final Object target;
  public final Object input;

  public MultiTaskCallable(int kind, Object target, Object input) {
    super();
    this.kind = kind;
    this.target = target;
    this.input = input;
  }

  @Override
  public final Object call() throws UnsupportedEncodingException {
    switch (kind) {
      case 0:
        JoinFragment join = (JoinFragment) target;
        String email = (String) input;
        JSONObject chkEmailResult;
        // A JSON failure, whether in building the body or in parsing the reply, is logged and
        // turned into an empty JSONObject, so the caller gets an object with no keys instead of an
        // exception. UnsupportedEncodingException still propagates.
        try {
          JSONObject reqBody = new JSONObject();
          reqBody.put("email", URLEncoder.encode(email, "UTF-8"));
          String jsonAsString = ApiClient.postJson(yyy.banmalmode.Application.baseUrl + "/user/chkEmail", reqBody);
          chkEmailResult = new JSONObject(jsonAsString);
        } catch (JSONException e) {
          final String tag = join.logTag;
          Log.d(tag, e.toString());
          chkEmailResult = new JSONObject();
        }

        return chkEmailResult;
      case 1:
        join = (JoinFragment) target;
        String nickName = (String) input;
        JSONObject chkNicknameResult;
        // Same handling as the email check: a JSON failure yields an empty object.
        try {
          JSONObject reqBody = new JSONObject();
          reqBody.put("nickname", URLEncoder.encode(nickName, "UTF-8"));
          String jsonAsString = ApiClient.postJson(yyy.banmalmode.Application.baseUrl + "/user/chkNickname", reqBody);
          chkNicknameResult = new JSONObject(jsonAsString);
        } catch (JSONException e) {
          final String tag = join.logTag;
          Log.d(tag, e.toString());
          chkNicknameResult = new JSONObject();
        }

        return chkNicknameResult;
      default:
        final Context context = (Context) target;
        final Intent intent = (Intent) input;

        // Queue the event and hand it to the app's messaging service
        final ServiceStarter starter = ServiceStarter.getInstance();
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
          Log.d("FirebaseMessaging", "Starting service");
        }
        ((Queue) starter.messagingEvents).offer(intent);
        // The event intent is limited to this app's package, and further down to one class when
        // that class can be resolved.
        final Intent serviceIntent = new Intent("com.google.firebase.MESSAGING_EVENT");
        serviceIntent.setPackage(context.getPackageName());
        String serviceName;
        // Resolution runs under the starter's lock and is cached in serviceClassName only on
        // success. A failed lookup leaves the cache empty, so the next call tries again. A
        // relative name gets the package as prefix: package p and name ".Svc" give "p.Svc".
        synchronized (starter) {
          final Object cachedName = starter.serviceClassName;
          if (cachedName != null) {
            serviceName = (String) cachedName;
          } else {
            final ResolveInfo info = context.getPackageManager().resolveService(serviceIntent, 0);
            ServiceInfo serviceInfo;
            if (info != null && (serviceInfo = info.serviceInfo) != null) {
              if (context.getPackageName().equals(serviceInfo.packageName) && serviceInfo.name != null) {
                serviceName = serviceInfo.name.startsWith(".") ? context.getPackageName() + serviceInfo.name : serviceInfo.name;
                starter.serviceClassName = serviceName;
              } else {
                Log.e("FirebaseMessaging",
                    "Error resolving target intent service, skipping classname enforcement. Resolved service was: "
                    + serviceInfo.packageName + "/" + serviceInfo.name);
                serviceName = null;
              }
            } else {
              Log.e("FirebaseMessaging",
                  "Failed to resolve target intent service, skipping classname enforcement");
              serviceName = null;
            }
          }
        }
        // Without a resolved name, the intent keeps only its package restriction.
        if (serviceName != null) {
          if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Restricting intent to a specific service: ".concat(serviceName));
          }
          serviceIntent.setClassName(context.getPackageName(), serviceName);
        }
        int result;
        try {
          ComponentName componentName;
          // With the wake lock permission the service is started through WakefulReceiver.
          // Otherwise a plain startService is used and the possible delay is logged.
          if (starter.hasWakeLockPermission(context)) {
            componentName = WakefulReceiver.startWakefulService(context, serviceIntent);
          } else {
            componentName = context.startService(serviceIntent);
            Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed");
          }
          // Returns -1 when a component was started, 404 when startService found none, 401 on
          // SecurityException and 402 on IllegalStateException. Other exceptions propagate.
          if (componentName == null) {
            Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.");
            result = 404;
          } else {
            result = -1;
          }
        } catch (SecurityException e) {
          Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e);
          result = 401;
        } catch (IllegalStateException e) {
          Log.e("FirebaseMessaging", "Failed to start service while in background: " + e);
          result = 402;
        }
        return result;
    }
  }


}
