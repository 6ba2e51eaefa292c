package auth.internal;

import com.google.android.gms.internal.firebase_auth_api.zzxy;
import com.google.firebase.auth.GetTokenResult;

import common.Logger;

import java.util.HashMap;
import java.util.Map;

public abstract class GetTokenResultFactory {

    private static final Logger logger = new Logger("GetTokenResultFactory");

    /**
     * Returns new instance of {@link GetTokenResult}.
     *
     * @param token The token from which to generate the result.
     */
    public static GetTokenResult parse(String token) {
        // Parse failures are not propagated: a token whose claims cannot be read still yields a
        // result, carrying the raw token with an empty claims map.
        Map tokenClaims;
        try {
            tokenClaims = TokenClaimsParser.parseClaims(token);
        } catch (zzxy e) {
            logger.error("Error parsing token claims", e);
            // Mutable empty map so callers see no claims rather than null.
            tokenClaims = new HashMap<>();
        }
        return new GetTokenResult(token, tokenClaims);
    }

}
