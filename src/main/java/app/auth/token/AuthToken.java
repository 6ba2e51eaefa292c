/*
 * Holds a single token string. equals accepts only other AuthToken instances and then defers to
 * q_2.b on both tokens, hashCode defers to q_2.c, and toString builds its text through q_2.d with
 * a "token" entry.
 */
package app.auth.token;

import com.google.android.gms.common.internal.q_2;

public class AuthToken {
    private String token;

    public AuthToken(String token) {
        this.token=token;
    }

    @Override
    public boolean equals(Object obj) {
        // Null and any non-AuthToken fail instanceof, so they are never equal.
        if (!(obj instanceof AuthToken)) {
            return false;
        }
        AuthToken other = (AuthToken) obj;
        return q_2.b(token, other.token);
    }

    @Override
    public int hashCode() {
        return q_2.c(token);
    }

    @Override
    public String toString() {
        return q_2.d(this)
                .a("token", token)
                .toString();
    }
}
