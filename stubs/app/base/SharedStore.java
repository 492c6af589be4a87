// Stands in for Firebase Messaging's token Store (the type of FirebaseMessaging.l).
package app.base;

public class SharedStore {
}
