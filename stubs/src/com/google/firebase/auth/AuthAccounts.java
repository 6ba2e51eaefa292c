// Stand-in for the Firebase Auth service side (the console's accounts, the Admin SDK's custom
// claims and ID-token check, and the mailbox the sign-in links go to). A test or the start command
// sets up an account here; the FirebaseAuth stand-in signs it in, and the backend stand-in reads
// the user from the ID tokens issued here.
package com.google.firebase.auth;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class AuthAccounts {
    static final long TOKEN_LIFETIME_MS = 60 * 60 * 1000L;

    private static final SecureRandom random = new SecureRandom();
    private static final Map<String, String> phoneCodes = new ConcurrentHashMap<>();
    private static final Map<String, String> uidByLogin = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, Object>> customClaims = new ConcurrentHashMap<>();
    private static final Map<String, String> mailbox = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, Object>> issuedTokens = new ConcurrentHashMap<>();

    private AuthAccounts() {
    }

    /** A phone account that signs in with the given verification code; returns its uid. */
    public static String addPhoneAccount(String phoneNumber, String code) {
        phoneCodes.put(phoneNumber, code);
        return uidFor(phoneNumber);
    }

    /** An email account that signs in through the link mailed to it; returns its uid. */
    public static String addEmailAccount(String email) {
        return uidFor(email);
    }

    /** As the Admin SDK's setCustomUserClaims: the claims show in tokens issued from now on. */
    public static void setCustomUserClaims(String uid, Map<String, Object> claims) {
        customClaims.put(uid, new HashMap<>(claims));
    }

    /** The last sign-in link mailed to the address, or null. */
    public static String lastLinkSentTo(String email) {
        return mailbox.get(email);
    }

    /** As the Admin SDK's verifyIdToken: the token's claims, or null for an unknown or expired token. */
    public static Map<String, Object> verifyIdToken(String idToken) {
        // An unknown or expired token gives null here, whereas the Admin SDK's verifyIdToken
        // throws FirebaseAuthException. The token is only a key into issuedTokens, not a signed
        // JWT that could be decoded.
        Map<String, Object> claims = idToken == null ? null : issuedTokens.get(idToken);
        if (claims == null || ((Long) claims.get("exp")) < System.currentTimeMillis()) {
            return null;
        }
        return claims;
    }

    /** Forgets every account, claim, link and token. */
    public static void reset() {
        phoneCodes.clear();
        uidByLogin.clear();
        customClaims.clear();
        mailbox.clear();
        issuedTokens.clear();
    }

    static boolean hasAccount(String login) {
        return uidByLogin.containsKey(login);
    }

    static boolean isPhoneCode(String phoneNumber, String code) {
        return code != null && code.equals(phoneCodes.get(phoneNumber));
    }

    static String uidFor(String login) {
        return uidByLogin.computeIfAbsent(login, l -> UUID.randomUUID().toString().replace("-", ""));
    }

    static String mailLink(String email, ActionCodeSettings settings) {
        String link = settings.getUrl() + "?mode=signIn&oobCode=" + newSecret();
        mailbox.put(email, link);
        return link;
    }

    static String issueToken(Map<String, Object> claims) {
        // The token is two random URL-safe parts joined by a dot, not the signed three-part JWT
        // that Firebase issues, so it means something only through issuedTokens.
        String token = newSecret() + "." + newSecret();
        Map<String, Object> stored = new HashMap<>(claims);
        // This exp is in milliseconds, whereas a JWT's exp claim is in seconds. FirebaseUser
        // passes seconds to GetTokenResult separately.
        stored.put("exp", System.currentTimeMillis() + TOKEN_LIFETIME_MS);
        issuedTokens.put(token, stored);
        return token;
    }

    static Map<String, Object> claimsOf(FirebaseUser user) {
        Map<String, Object> claims = new HashMap<>();
        claims.put("sub", user.getUid());
        if (user.getPhoneNumber() != null) {
            claims.put("phone_number", user.getPhoneNumber());
        }
        if (user.getEmail() != null) {
            claims.put("email", user.getEmail());
        }
        Map<String, Object> custom = customClaims.get(user.getUid());
        if (custom != null) {
            claims.putAll(custom);
        }
        return claims;
    }

    private static String newSecret() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
