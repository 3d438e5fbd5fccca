/*
 * Static helpers for an MD5 hex digest and for a private EncryptedSharedPreferences store. The
 * save, read and delete methods each reopen the store through getEncryptedPreferences, so callers
 * need to pass only a Context.
 */
package com.ixvifen.familiasv2.loginSME.helpers

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class EncryptHelper {

    companion object {

        @Throws(IOException::class, NoSuchAlgorithmException::class)
        fun md5Encrypt(strEncypt: String): String {
            // Hashes the string's UTF-8 bytes and writes each of the 16 digest bytes as two
            // lowercase hex digits, giving 32 characters; %02x treats a negative Byte as unsigned,
            // so -1 becomes ff.
            MessageDigest.getInstance("MD5")
                    .digest(strEncypt.toByteArray())
                    .joinToString(separator = "") { eachByte: Byte ->
                        "%02x".format(eachByte)
                    }.let { hashed -> return hashed }
        }

        private fun getEncryptedPreferences(context: Context): SharedPreferences {
            val masterkey = MasterKey
                .Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()

            // Keys use deterministic AES256_SIV, so a given key name always encrypts to the same
            // value and lookups work; values use AES256_GCM.
            return EncryptedSharedPreferences
                .create(
                    context,
                    "encrypted_preferences",
                    masterkey,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
        }

        /**
         * The value comes first and the key second, the reverse of getEncryptedString's order;
         * apply updates memory at once and writes to disk in the background.
         */
        fun saveEncryptedPreference(prefStr:String, keystr: String, context: Context){
            getEncryptedPreferences(context).edit()
                .putString(keystr, prefStr)
                .apply()
        }

        fun getEncryptedString(key: String, context: Context ) : String {
            // Opening the store sits outside the try, so its failures reach the caller; a missing
            // key or a failed read both return an empty string.
            val secPrefs = getEncryptedPreferences(context);

            try {
                val decryptedText = secPrefs.getString(key, "") ?: ""
                return decryptedText
            }
            catch (e:Exception){
                FirebaseCrashlytics.getInstance().log("Excepción detectada en EncryptHelper.getEncryptedString() -> ${"e(" + e + ")"}")
                return ""
            }



        }

        fun deleteEncryptedPreference(keystr: String, context: Context){
            getEncryptedPreferences(context).edit()
                .remove(keystr)
                .apply()
        }

    }
}
