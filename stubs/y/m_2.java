package y;

import com.google.firebase.messaging.FirebaseMessaging;

import h5.i_2;

// Stands in for Firebase Messaging's getToken job (kind 6): completes the source with the device's token.
public final class m_2 implements Runnable {
    public final int kind;
    public final FirebaseMessaging messaging;
    public final i_2 source;

    public m_2(int kind, FirebaseMessaging messaging, i_2 source) {
        this.kind = kind;
        this.messaging = messaging;
        this.source = source;
    }

    @Override
    public final void run() {
        try {
            source.setResult(messaging.blockingGetToken());
        } catch (RuntimeException exception) {
            source.setException(exception);
        }
    }
}
