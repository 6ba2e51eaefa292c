// Stand-in for Firebase Auth's FirebaseUser: a signed-in account whose ID token (kept until it
// expires or a refresh is forced) carries the account's custom claims, such as userId.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class FirebaseUser {
    private final String uid;
    private final String phoneNumber;
    private final String email;
    private GetTokenResult token;

    FirebaseUser(String uid, String phoneNumber, String email) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public synchronized Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        if (forceRefresh || token == null || token.getExpirationTimestamp() * 1000 < System.currentTimeMillis()) {
            Map<String, Object> claims = AuthAccounts.claimsOf(this);
            String idToken = AuthAccounts.issueToken(claims);
            token = new GetTokenResult(idToken, claims, (System.currentTimeMillis() + AuthAccounts.TOKEN_LIFETIME_MS) / 1000);
        }
        // The task is already complete when returned, whereas Firebase's may still wait on the
        // network.
        return Tasks.forResult(token);
    }

    @Override
    public String toString() {
        return "FirebaseUser(" + uid + ")";
    }
}
