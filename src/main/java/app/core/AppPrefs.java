/*
 * Persists the app's account, session and settings values in two SharedPreferences stores through
 * static methods that mostly touch one key each. Keys written as string literals live in the named
 * private file that getPrefs opens, while A/B flags and settings-screen switches live in the
 * default preferences under keys read from string resources. Every write goes through an editor
 * and apply, so the new value is visible in memory at once and reaches disk later. clearAll
 * removes a fixed set of ten named-file keys.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import app.prefs.PrefKeys;
import com.zalvoza.lorlera.R;

/**
 * Nothing is cached in fields; each call goes to SharedPreferences, so values written elsewhere
 * through the same stores are seen on the next read.
 */
public final class AppPrefs {
    /**
     * Holds no fields; every method is static and works the same whether or not this instance is
     * used.
     */
    public static final AppPrefs INSTANCE = new AppPrefs();

    private AppPrefs() {
    }

    /**
     * Private, so outside callers can remove the stored token only by calling clearAll.
     */
    private static final void clearFcmToken(Context context) {
        getPrefs(context).edit().remove("fcm_token").apply();
    }

    /**
     * Each remover opens its own editor and applies it, so removing several keys in a row queues
     * several separate writes; a later getter on a removed key returns that getter's default.
     */
    public static final void clearAllowsHealthConnectAccess(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        getPrefs(context).edit().remove("allows_health_connect_access").apply();
    }

    /**
     * After this, getCoachId returns null until setCoachId stores a new id.
     */
    public static final void clearCoachId(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        getPrefs(context).edit().remove("coach_id").apply();
    }

    /**
     * clearAll does not call this, so a saved draft outlives clearAll unless removed here.
     */
    public static final void clearCoachMessageDraft(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        getPrefs(context).edit().remove("coach_message_draft").apply();
    }

    public static final void clearElevenLabsId(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        getPrefs(context).edit().remove("eleven_labs_id").apply();
    }

    /**
     * After removal getIsFreemiumUser reads false, so getFlagJ goes back to returning its stored
     * value.
     */
    public static final void clearFreemiumUser(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        getPrefs(context).edit().remove("is_freemium_user").apply();
    }

    /**
     * Like the draft, the last workout log is not among the keys clearAll removes.
     */
    public static final void clearLastWorkoutLog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        getPrefs(context).edit().remove("last_workout_log").apply();
    }

    /**
     * With the key gone, getShouldShowSharingBanner falls back to true.
     */
    public static final void clearSharingBannerFlag(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        getPrefs(context).edit().remove("should_show_sharing_banner").apply();
    }

    /**
     * With the key gone, getShouldShowStreakV2Onboarding falls back to true.
     */
    public static final void clearStreakV2Onboarding(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        getPrefs(context).edit().remove("show_streak_v2_onboarding").apply();
    }

    /**
     * Removes the stored credentials string; getUserCredentials then returns null.
     */
    public static final void clearUserCredentials(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        getPrefs(context).edit().remove("user_credentials").apply();
    }

    public static final void clearUserId(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        getPrefs(context).edit().remove("user_id").apply();
    }

    public static final void clearVoiceVersion(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        getPrefs(context).edit().remove("voice_version").apply();
    }

    /**
     * Returns null when nothing is stored, including after clearCoachId or clearAll.
     */
    public static final String getCoachId(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return getPrefs(context).getString("coach_id", null);
    }

    public static final String getCoachMessageDraft(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return getPrefs(context).getString("coach_message_draft", null);
    }

    /**
     * Null until setElevenLabsId stores a value, and again after clearElevenLabsId or clearAll.
     */
    public static final String getElevenLabsId(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return getPrefs(context).getString("eleven_labs_id", null);
    }

    /**
     * Falls back to 3 when unset; clearAll does not remove this key, so a value chosen with
     * setEnvironmentType survives it.
     */
    public static final int getEnvironmentType(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return getPrefs(context).getInt("environment_type", 3);
    }

    /**
     * Null until setFcmToken runs and again after clearAll.
     */
    public static final String getFcmToken(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return getPrefs(context).getString("fcm_token", null);
    }

    /**
     * A/B flags read the default preferences, not the named file, using keys resolved from
     * PrefKeys string resources; an unset boolean flag reads as true.
     */
    public static final boolean getFlagA(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(PrefKeys.pref_ab_flag_A_key), true);
    }

    public static final boolean getFlagB(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(PrefKeys.pref_ab_flag_B_key), true);
    }

    public static final boolean getFlagC(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(PrefKeys.pref_ab_flag_C_key), true);
    }

    public static final boolean getFlagH(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(PrefKeys.pref_ab_flag_H_key), true);
    }

    public static final boolean getFlagI(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(PrefKeys.pref_ab_flag_I_key), true);
    }

    /**
     * Freemium status wins over the stored flag: the freemium check runs first and returns false
     * without reading flag J.
     */
    public static final boolean getFlagJ(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Example: with is_freemium_user true and flag J stored as true, this still returns false;
        // with is_freemium_user false or unset, the stored flag, or true if unset, is returned.
        if (getIsFreemiumUser(context)) {
            return false;
        }
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(PrefKeys.pref_ab_flag_J_key), true);
    }

    public static final boolean getFlagL(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(PrefKeys.pref_ab_flag_L_key), true);
    }

    /**
     * Integer flag that reads 50 when never set.
     */
    public static final int getFlagP(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(context.getString(PrefKeys.pref_ab_flag_P_key), 50);
    }

    /**
     * Reads "LEFT" when the key is absent, including after setFlagQ(context, null) removes it.
     */
    public static final String getFlagQ(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(PrefKeys.pref_ab_flag_Q_key), "LEFT");
    }

    /**
     * Reads "TOP" when the key is absent, including after setFlagR(context, null) removes it.
     */
    public static final String getFlagR(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(PrefKeys.pref_ab_flag_R_key), "TOP");
    }

    /**
     * Unset reads as false, so a user counts as non-freemium until setFreemiumUser(context, true)
     * is stored.
     */
    public static final boolean getIsFreemiumUser(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return getPrefs(context).getBoolean("is_freemium_user", false);
    }

    public static final String getLastWorkoutLog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return getPrefs(context).getString("last_workout_log", null);
    }

    /**
     * Opens the named file in mode 0, Context.MODE_PRIVATE; the platform keeps one instance per
     * file name within a process, so repeated calls here share the same in-memory values.
     */
    public static final SharedPreferences getPrefs(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.zalvoza.copilot.app", 0);
        // Turns an unexpected null from the platform into an immediate failure here instead of a
        // later one at the first edit or get.
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences;
    }

    /**
     * Unset reads as true, so this flag stays on until false is stored; clearAll leaves this key
     * in place.
     */
    public static final boolean getShouldShowIntroScreen(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return getPrefs(context).getBoolean("should_show_intro_screen", true);
    }

    public static final boolean getShouldShowSharingBanner(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return getPrefs(context).getBoolean("should_show_sharing_banner", true);
    }

    public static final boolean getShouldShowStreakV2Onboarding(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return getPrefs(context).getBoolean("show_streak_v2_onboarding", true);
    }

    /**
     * Returns the string last passed to setUserCredentials, or null when none is stored.
     */
    public static final String getUserCredentials(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return getPrefs(context).getString("user_credentials", null);
    }

    /**
     * Signed in while a user id is stored; clearUserId and clearAll sign out.
     */
    public static final boolean isLoggedIn(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Only the presence of the key is checked, not the content of the stored id.
        return getUserId(context) != null;
    }

    /**
     * The watch-app install prompt shows until the user declines it once.
     */
    public static final boolean isWearInstallPromptEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Kept in the named file and not removed by clearAll, so a stored false persists across
        // it.
        return getPrefs(context).getBoolean("wear_install_prompt_enabled", true);
    }

    /**
     * Storing true is the only way in this class to turn the prompt back on once false has been
     * stored.
     */
    public static final void setWearInstallPromptEnabled(Context context, boolean value) {
        Intrinsics.checkNotNullParameter(context, "context");
        getPrefs(context).edit().putBoolean("wear_install_prompt_enabled", value).apply();
    }

    /**
     * The settings screen's switches live in the default preferences under their string keys.
     */
    public static final boolean isCaloriesHidden(Context context) {
        // Unset reads as false, the opposite default from the other switch getters below.
        Intrinsics.checkNotNullParameter(context, "context");
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(R.string.hide_calories_key), false);
    }

    /**
     * Unset reads as true, so audio prompts count as on until the switch is stored off.
     */
    public static final boolean isAudioPromptsEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(R.string.should_enable_voice_key), true);
    }

    /**
     * Streaks count while consistency mode is on (the settings switch that streak-loss alerts
     * follow); unset reads as on, as the settings show it.
     */
    public static final boolean isStreaksEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(R.string.should_enable_consistency_mode_key), true);
    }

    /**
     * The daily steps flow ends on home while the step goal switch is on; unset reads as on.
     */
    public static final boolean shouldNavigateHome(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(R.string.should_enable_steps_goal_key), true);
    }

    /**
     * setUserId rejects null, so only clearUserId or clearAll bring this back to null.
     */
    public static final String getUserId(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return getPrefs(context).getString("user_id", null);
    }

    public static final String getVoiceVersion(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return getPrefs(context).getString("voice_version", null);
    }

    /**
     * Writes the key that clearAllowsHealthConnectAccess and clearAll remove.
     */
    public static final void setAllowsHealthConnectAccess(Context context, boolean allowed) {
        Intrinsics.checkNotNullParameter(context, "context");
        getPrefs(context).edit().putBoolean("allows_health_connect_access", allowed).apply();
    }

    /**
     * Named-file string setters null-check their value first, so a null throws instead of being
     * stored; use the matching clear method to drop a value.
     */
    public static final void setCoachId(Context context, String coachId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(coachId, "coachId");
        getPrefs(context).edit().putString("coach_id", coachId).apply();
    }

    public static final void setCoachMessageDraft(Context context, String draft) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(draft, "draft");
        getPrefs(context).edit().putString("coach_message_draft", draft).apply();
    }

    public static final void setElevenLabsId(Context context, String elevenLabsId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(elevenLabsId, "voiceVersion");
        getPrefs(context).edit().putString("eleven_labs_id", elevenLabsId).apply();
    }

    /**
     * No range check is made; any int stored here replaces the default 3 returned by
     * getEnvironmentType.
     */
    public static final void setEnvironmentType(Context context, int environmentType) {
        Intrinsics.checkNotNullParameter(context, "context");
        getPrefs(context).edit().putInt("environment_type", environmentType).apply();
    }

    public static final void setFcmToken(Context context, String fcmToken) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fcmToken, "fcmToken");
        getPrefs(context).edit().putString("fcm_token", fcmToken).apply();
    }

    /**
     * Each flag setter writes to the default preferences under the same resource key its getter
     * reads, so setFlagA(context, false) makes getFlagA return false on the next call.
     */
    public static final void setFlagA(Context context, boolean value) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(context.getString(PrefKeys.pref_ab_flag_A_key), value);
        edit.apply();
    }

    public static final void setFlagB(Context context, boolean value) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(context.getString(PrefKeys.pref_ab_flag_B_key), value);
        edit.apply();
    }

    public static final void setFlagC(Context context, boolean value) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(context.getString(PrefKeys.pref_ab_flag_C_key), value);
        edit.apply();
    }

    public static final void setFlagH(Context context, boolean value) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(context.getString(PrefKeys.pref_ab_flag_H_key), value);
        edit.apply();
    }

    public static final void setFlagI(Context context, boolean value) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(context.getString(PrefKeys.pref_ab_flag_I_key), value);
        edit.apply();
    }

    /**
     * The stored value is kept, but getFlagJ ignores it while the user is freemium.
     */
    public static final void setFlagJ(Context context, boolean value) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(context.getString(PrefKeys.pref_ab_flag_J_key), value);
        edit.apply();
    }

    /**
     * Flags K and O are written with the same pattern as the others, under their own PrefKeys
     * resource keys.
     */
    public static final void setFlagK(Context context, boolean value) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(context.getString(PrefKeys.pref_ab_flag_K_key), value);
        edit.apply();
    }

    public static final void setFlagL(Context context, boolean value) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(context.getString(PrefKeys.pref_ab_flag_L_key), value);
        edit.apply();
    }

    public static final void setFlagO(Context context, boolean value) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(context.getString(PrefKeys.pref_ab_flag_O_key), value);
        edit.apply();
    }

    /**
     * The stored int replaces the default 50 in getFlagP.
     */
    public static final void setFlagP(Context context, int value) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(context.getString(PrefKeys.pref_ab_flag_P_key), value);
        edit.apply();
    }

    /**
     * A null value removes the key rather than storing null; for example after setFlagQ(context,
     * "RIGHT") and then setFlagQ(context, null), getFlagQ returns "LEFT" again.
     */
    public static final void setFlagQ(Context context, String value) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = prefs.edit();
        if (value == null) {
            edit.remove(context.getString(PrefKeys.pref_ab_flag_Q_key));
        } else {
            edit.putString(context.getString(PrefKeys.pref_ab_flag_Q_key), value);
        }
        edit.apply();
    }

    /**
     * Same null handling as setFlagQ, with getFlagR falling back to "TOP" once the key is removed.
     */
    public static final void setFlagR(Context context, String value) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = prefs.edit();
        if (value == null) {
            edit.remove(context.getString(PrefKeys.pref_ab_flag_R_key));
        } else {
            edit.putString(context.getString(PrefKeys.pref_ab_flag_R_key), value);
        }
        edit.apply();
    }

    /**
     * Storing true makes getFlagJ return false on its next call, whatever flag J holds.
     */
    public static final void setFreemiumUser(Context context, boolean isFreemium) {
        Intrinsics.checkNotNullParameter(context, "context");
        getPrefs(context).edit().putBoolean("is_freemium_user", isFreemium).apply();
    }

    public static final void setLastWorkoutLog(Context context, String lastWorkoutLog) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lastWorkoutLog, "userID");
        getPrefs(context).edit().putString("last_workout_log", lastWorkoutLog).apply();
    }

    /**
     * Storing false makes getShouldShowSharingBanner read false until clearSharingBannerFlag or
     * clearAll removes the key.
     */
    public static final void setSharingBannerShown(Context context, boolean show) {
        Intrinsics.checkNotNullParameter(context, "context");
        getPrefs(context).edit().putBoolean("should_show_sharing_banner", show).apply();
    }

    public static final void setShouldShowIntroScreen(Context context, boolean show) {
        Intrinsics.checkNotNullParameter(context, "context");
        getPrefs(context).edit().putBoolean("should_show_intro_screen", show).apply();
    }

    public static final void setStreakV2Onboarding(Context context, boolean show) {
        Intrinsics.checkNotNullParameter(context, "context");
        getPrefs(context).edit().putBoolean("show_streak_v2_onboarding", show).apply();
    }

    /**
     * The argument is stored as given under user_credentials in the named file.
     */
    public static final void setUserCredentials(Context context, String userEmail) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(userEmail, "userEmail");
        getPrefs(context).edit().putString("user_credentials", userEmail).apply();
    }

    /**
     * Storing any non-null id makes isLoggedIn return true on its next call.
     */
    public static final void setUserId(Context context, String userId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(userId, "userID");
        getPrefs(context).edit().putString("user_id", userId).apply();
    }

    public static final void setVoiceVersion(Context context, String voiceVersion) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(voiceVersion, "voiceVersion");
        getPrefs(context).edit().putString("voice_version", voiceVersion).apply();
    }

    /**
     * Removes ten keys from the named file, each with its own editor and apply, in the order
     * listed; the message draft, last workout log, environment type, intro and wear prompt keys,
     * and every default-preference flag and switch are left as they are.
     */
    public static final void clearAll(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The user id goes first, and since apply updates memory immediately, isLoggedIn already
        // reads false once this line returns.
        clearUserId(context);
        clearUserCredentials(context);
        clearFcmToken(context);
        clearCoachId(context);
        clearVoiceVersion(context);
        clearElevenLabsId(context);
        clearAllowsHealthConnectAccess(context);
        clearSharingBannerFlag(context);
        clearFreemiumUser(context);
        clearStreakV2Onboarding(context);
    }
}
