/*
 * Builds the storage keys for session data and settings from the current process name, so each
 * process of the app gets its own pair of keys. The keys are computed once, when the class first
 * loads, and are served through INSTANCE.
 */
package sessions;

import android.util.Base64;

import kotlin.text.StringsKt;

public final class SessionStorageKeys {

    private static final String dataKey;

    private static final String encodedProcessName;

    public static final SessionStorageKeys INSTANCE = new SessionStorageKeys();

    private static final String settingsKey;

    static {
        // Flags 10 are URL_SAFE | NO_WRAP.
        String strEncodeToString = Base64.encodeToString(StringsKt.u(ProcessDetailsProvider.INSTANCE.getProcessName()), 10);
        encodedProcessName = strEncodeToString;
        // For an encoded name E the keys are firebase_session_E_data and
        // firebase_session_E_settings; URL_SAFE keeps '+' and '/' out of them, and NO_WRAP keeps
        // out a trailing newline.
        dataKey = "firebase_session_".concat(strEncodeToString).concat("_data");
        settingsKey = "firebase_session_".concat(strEncodeToString).concat("_settings");
    }

    private SessionStorageKeys() {
    }

    public final String getDataKey() {
        return dataKey;
    }

    public final String getSettingsKey() {
        return settingsKey;
    }
}
