// Stand-in for Firebase Auth's GetTokenResult: the ID token and the claims it carries.
package com.google.firebase.auth;

import java.util.Collections;
import java.util.Map;

public class GetTokenResult {
    private final String token;
    private final Map<String, Object> claims;
    /**
     * Held apart from the claims here, whereas Firebase reads it from the token's exp claim.
     */
    private final long expirationTimestamp;

    GetTokenResult(String token, Map<String, Object> claims, long expirationTimestamp) {
        this.token = token;
        this.claims = Collections.unmodifiableMap(claims);
        this.expirationTimestamp = expirationTimestamp;
    }

    public String getToken() {
        return token;
    }

    public Map<String, Object> getClaims() {
        return claims;
    }

    public long getExpirationTimestamp() {
        return expirationTimestamp;
    }
}
