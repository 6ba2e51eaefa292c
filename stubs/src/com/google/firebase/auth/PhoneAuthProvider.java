// Stand-in for Firebase Auth's PhoneAuthProvider: "sends" a code to a phone account set up in
// AuthAccounts (the code is the one the account was set up with) and reports it on the main thread.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PhoneAuthProvider {
    public static final String PROVIDER_ID = "phone";

    private static final Map<String, String> phoneByVerificationId = new ConcurrentHashMap<>();

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        String phoneNumber = options.phoneNumber;
        OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        new Handler(Looper.getMainLooper()).post(() -> {
            // A well-formed number that has no account in AuthAccounts fails here too, whereas
            // Firebase would send it a code.
            if (phoneNumber == null || !AuthAccounts.hasAccount(phoneNumber)) {
                callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect."));
                return;
            }
            String verificationId = UUID.randomUUID().toString();
            phoneByVerificationId.put(verificationId, phoneNumber);
            // Only onCodeSent or onVerificationFailed is ever called here. Firebase may also call
            // onVerificationCompleted, on instant verification or auto-retrieval, and
            // onCodeAutoRetrievalTimeOut.
            callbacks.onCodeSent(verificationId, new ForceResendingToken());
        });
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    static String phoneNumberOf(String verificationId) {
        return verificationId == null ? null : phoneByVerificationId.get(verificationId);
    }

    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }
}
