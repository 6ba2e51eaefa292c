/*
 * Holds session info, a reCAPTCHA token and two flags that default to false. isComplete is true
 * only when both session info and token are non-null, whatever the flags say.
 */
package auth.internal;

public final class RecaptchaState extends com.google.firebase.auth.t_2 {
    private boolean required = false;
    private String sessionInfo;
    private String recaptchaToken;
    private boolean enabled = false;

    public final String getSessionInfo() {
        return this.sessionInfo;
    }

    public final String getRecaptchaToken() {
        return this.recaptchaToken;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isComplete() {
        return this.sessionInfo != null && this.recaptchaToken != null;
    }

    public final boolean isRequired() {
        return this.required;
    }
}
