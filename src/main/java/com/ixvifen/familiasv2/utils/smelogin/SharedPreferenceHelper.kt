/*
 * Thin static wrappers over one private preferences file. Each call opens the file through the
 * context and reads or writes one key. Writes use apply, so the change is in memory at once and
 * saved to disk later.
 */
package com.ixvifen.familiasv2.utils.smelogin

import android.content.Context
import android.content.SharedPreferences

/**
 * Plain preferences of the login, in the file "PREF" that LoginInteractor.createFirstSession and
 * LoginHelper also open directly.
 */
class SharedPreferenceHelper {

    companion object {
        private const val PREFERENCES_FILE = "PREF"

        /**
         * Mode 0 is Context.MODE_PRIVATE. getSharedPreferences returns the same cached instance
         * for a given name, so opening it on every call is cheap.
         */
        private fun getPreferences(context: Context): SharedPreferences =
            context.getSharedPreferences(PREFERENCES_FILE, 0)

        /**
         * Returns the default, which is null unless one is given, when the key is missing.
         */
        fun getSharedPreferenceString(context: Context, key: String, default: String? = null): String? =
            getPreferences(context).getString(key, default)

        fun setSharedPreferenceString(context: Context, key: String, value: String) {
            getPreferences(context).edit().putString(key, value).apply()
        }

        fun getSharedPreferenceBoolean(context: Context, key: String, default: Boolean = false): Boolean =
            getPreferences(context).getBoolean(key, default)

        fun setSharedPreferenceBoolean(context: Context, key: String, value: Boolean) {
            getPreferences(context).edit().putBoolean(key, value).apply()
        }

        fun getSharedPreferenceInt(context: Context, key: String, default: Int): Int =
            getPreferences(context).getInt(key, default)

        fun setSharedPreferenceInt(context: Context, key: String, value: Int) {
            getPreferences(context).edit().putInt(key, value).apply()
        }

        /**
         * The arguments come key first, then context, the reverse of the other helpers.
         */
        fun deleteValueWithKey(key: String, context: Context) {
            getPreferences(context).edit().remove(key).apply()
        }
    }
}
