/*
 * Keeps one process-wide manager that listens through LocalBroadcastManager for the Firebase auth
 * intent action and completes a pending TaskCompletionSource with the reCAPTCHA token that intent
 * carries. The started flag allows only one listening session at a time: start sets it, and
 * unregisterReceiver, reached from deliverToken, clears it along with the receiver.
 */
package auth.internal;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.gms.tasks.TaskCompletionSource;

import localbroadcast.LocalBroadcastManager;

public final class RecaptchaManager {
    private static RecaptchaManager instance;
    private BroadcastReceiver receiver;
    private boolean started = false;

    private RecaptchaManager() {
    }

    public static RecaptchaManager getInstance() {
        if (instance == null) {
            instance = new RecaptchaManager();
        }
        return instance;
    }

    private final void registerReceiver(Activity activity, BroadcastReceiver broadcastReceiver) {
        this.receiver = broadcastReceiver;
        LocalBroadcastManager.getInstance(activity).registerReceiver(broadcastReceiver, new IntentFilter("com.google.firebase.auth.ACTION_RECEIVE_FIREBASE_AUTH_INTENT"));
    }

    /**
     * Static and works on the shared instance, so getInstance must have created it first.
     */
    static void unregisterReceiver(Context context) {
        instance.started = false;
        if (instance.receiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(instance.receiver);
        }
        // Clearing the reference makes a repeat call skip unregistering.
        instance.receiver = null;
    }

    // Completes the pending task with the token from the broadcast, then stops listening.
    static void deliverToken(RecaptchaManager manager, Intent intent, TaskCompletionSource source, Context context) {
        source.setResult(intent.getStringExtra("com.google.firebase.auth.internal.RECAPTCHA_TOKEN"));
        unregisterReceiver(context);
    }

    /**
     * Returns false without registering anything while a session is already started, so a second
     * source is never attached.
     */
    public final boolean start(Activity activity, TaskCompletionSource taskCompletionSource) {
        if (this.started) {
            return false;
        }
        registerReceiver(activity, new RecaptchaTokenReceiver(this, activity, taskCompletionSource));
        this.started = true;
        return true;
    }
}
