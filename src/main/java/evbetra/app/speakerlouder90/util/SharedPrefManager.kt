/*
 * Stores and reads named boolean flags in the private app_flags preferences file.
 */
package evbetra.app.speakerlouder90.util

import android.content.Context

/**
 * The app's boolean flags, kept in SharedPreferences; an unset flag reads false.
 */
class SharedPrefManager(context: Context) {
    private val preferences = context.getSharedPreferences("app_flags", Context.MODE_PRIVATE)

    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) {
        // apply updates the in-memory values at once and writes to disk later, without reporting
        // failure.
        preferences.edit().putBoolean(key, value).apply()
    }
}
