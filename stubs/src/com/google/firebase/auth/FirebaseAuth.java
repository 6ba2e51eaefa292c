// Stand-in for Firebase Auth's FirebaseAuth (no registry serves firebase-auth): signs in the
// accounts set up in AuthAccounts by phone code or email link, keeps the signed-in user for the
// process, and signs out. Only the members the app calls.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    /**
     * The user is held in memory only, so a new process starts signed out, whereas Firebase
     * restores the signed-in user from storage.
     */
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public boolean isSignInWithEmailLink(String link) {
        return link != null && link.contains("mode=signIn") && link.contains("oobCode=");
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    public Task<Void> sendSignInLinkToEmail(String email, ActionCodeSettings actionCodeSettings) {
        if (email == null || !email.contains("@")) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
        }
        AuthAccounts.mailLink(email, actionCodeSettings);
        return Tasks.forResult(null);
    }

    public Task<AuthResult> signInWithEmailLink(String email, String emailLink) {
        String sent = AuthAccounts.lastLinkSentTo(email);
        // Sign-in also fails for an address that has no account from AuthAccounts.addEmailAccount,
        // whereas Firebase creates the account. The link stays valid for reuse, unlike Firebase's
        // one-time code.
        if (sent == null || !sent.equals(emailLink) || !AuthAccounts.hasAccount(email)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_ACTION_CODE", "The action code is invalid. This can happen if the code is malformed, expired, or has already been used."));
        }
        return Tasks.forResult(signIn(new FirebaseUser(AuthAccounts.uidFor(email), null, email)));
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential instanceof PhoneAuthCredential) {
            PhoneAuthCredential phone = (PhoneAuthCredential) credential;
            String phoneNumber = PhoneAuthProvider.phoneNumberOf(phone.getVerificationId());
            if (phoneNumber != null && AuthAccounts.isPhoneCode(phoneNumber, phone.getSmsCode())) {
                return Tasks.forResult(signIn(new FirebaseUser(AuthAccounts.uidFor(phoneNumber), phoneNumber, null)));
            }
        }
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE", "The verification code from SMS/TOTP is invalid. Please check and enter the correct verification code again."));
    }

    private synchronized AuthResult signIn(FirebaseUser user) {
        currentUser = user;
        return new AuthResult(user);
    }
}
