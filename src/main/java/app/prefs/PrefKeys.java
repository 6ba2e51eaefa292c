/*
 * Gathers in one class the string-resource IDs of the A/B flag keys and of the default preference
 * key.
 */
package app.prefs;

import com.zalvoza.lorlera.R;

/**
 * The string-resource keys under which the A/B flags and the default preference are kept in the
 * default preferences.
 */
public final class PrefKeys {
    /**
     * Each field holds a resource ID, not the key itself, so a caller resolves it with getString
     * before reading or writing a preference.
     */
    public static final int pref_ab_flag_A_key = R.string.pref_ab_flag_A_key;
    public static final int pref_ab_flag_B_key = R.string.pref_ab_flag_B_key;
    public static final int pref_ab_flag_C_key = R.string.pref_ab_flag_C_key;
    public static final int pref_ab_flag_H_key = R.string.pref_ab_flag_H_key;
    public static final int pref_ab_flag_I_key = R.string.pref_ab_flag_I_key;
    public static final int pref_ab_flag_J_key = R.string.pref_ab_flag_J_key;
    public static final int pref_ab_flag_K_key = R.string.pref_ab_flag_K_key;
    public static final int pref_ab_flag_L_key = R.string.pref_ab_flag_L_key;
    public static final int pref_ab_flag_O_key = R.string.pref_ab_flag_O_key;
    public static final int pref_ab_flag_P_key = R.string.pref_ab_flag_P_key;
    public static final int pref_ab_flag_Q_key = R.string.pref_ab_flag_Q_key;
    public static final int pref_ab_flag_R_key = R.string.pref_ab_flag_R_key;
    public static final int DEFAULT_PREFERENCE_KEY = R.string.default_preference_key;

    /**
     * The private constructor keeps the class from being instantiated, so it only holds constants.
     */
    private PrefKeys() {
    }
}
