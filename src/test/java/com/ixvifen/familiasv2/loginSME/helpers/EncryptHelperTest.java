/*
 * One test of EncryptHelper. It saves a value, reads it back, and checks that the
 * "encrypted_preferences" file holds neither the value nor its key name in plain text. It then
 * deletes the entry and expects an empty string back.
 */
package com.ixvifen.familiasv2.loginSME.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncryptHelperTest {
    @Test
    public void aValueIsStoredEncryptedReadBackAndDeleted() {
        Context context = ApplicationProvider.getApplicationContext();
        EncryptHelper.Companion.saveEncryptedPreference("a-secret", "user_accessToken_value", context);

        assertEquals("a-secret", EncryptHelper.Companion.getEncryptedString("user_accessToken_value", context));
        // getAll().toString() lists every stored key and value together, so a single contains
        // check covers both.
        String plain = context.getSharedPreferences("encrypted_preferences", 0).getAll().toString();
        assertFalse(plain.contains("a-secret"));
        assertFalse(plain.contains("user_accessToken_value"));

        EncryptHelper.Companion.deleteEncryptedPreference("user_accessToken_value", context);
        // A deleted or missing key reads back as "" rather than null.
        assertEquals("", EncryptHelper.Companion.getEncryptedString("user_accessToken_value", context));
    }
}
