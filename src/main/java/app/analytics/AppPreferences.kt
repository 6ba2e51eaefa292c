/*
 * Reads and writes a few boolean flags that control what the UI shows. Two of them live in a
 * private named preferences file and default to true until set. A third is read-only, comes from
 * the app's default shared preferences and is keyed by a string resource.
 */
package app.analytics

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.prefs.PrefKeys

class AppPreferences(private val context: Context) {
    companion object {
        private const val PREF_APP_NAME = "com.zalvoza.copilot.app"
        private const val PREF_SHOULD_SHOW_CHAT_GUIDELINES = "should_show_chat_guidelines"
        private const val PREF_SHOULD_SHOW_SHARING_BANNER = "should_show_sharing_banner"
    }

    /**
     * The preferences object is looked up on every access rather than cached. Setters use apply,
     * so the in-memory value changes at once and the disk write is queued in the background.
     */
    private fun getPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREF_APP_NAME, Context.MODE_PRIVATE)
    }

    private val defaultPreferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Reads as true when the key has never been written.
     */
    val isDefaultPreferenceEnabled: Boolean
        get() = defaultPreferences.getBoolean(context.getString(PrefKeys.DEFAULT_PREFERENCE_KEY), true)

    val shouldShowChatGuidelines: Boolean
        get() = getPreferences(context).getBoolean(PREF_SHOULD_SHOW_CHAT_GUIDELINES, true)

    val shouldShowSharingBanner: Boolean
        get() = getPreferences(context).getBoolean(PREF_SHOULD_SHOW_SHARING_BANNER, true)

    fun setShouldShowChatGuidelines(value: Boolean) {
        getPreferences(context).edit().putBoolean(PREF_SHOULD_SHOW_CHAT_GUIDELINES, value).apply()
    }

    fun setShouldShowSharingBanner(value: Boolean) {
        getPreferences(context).edit().putBoolean(PREF_SHOULD_SHOW_SHARING_BANNER, value).apply()
    }
}
