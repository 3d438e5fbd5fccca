/*
 * Checks how LoginErrors turns an HTTP status and the optional UCode header into a string resource
 * or an error type.
 */
package com.ixvifen.familiasv2.api;

import static org.junit.Assert.assertEquals;

import com.ixvifen.familiasv2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Headers;

@RunWith(RobolectricTestRunner.class)
public class LoginErrorsTest {

    /**
     * Builds headers that hold only a UCode with the given text.
     */
    private static Headers ucode(String value) {
        return Headers.of("UCode", value);
    }

    @Test
    public void status500And412IgnoreTheUCodeHeader() {
        // Status 500 and 412 win even when UCode 3 is present. For 401, the same UCode picks its
        // own message.
        assertEquals(R.string.error_login_internal_server_error, LoginErrors.getLoginMessageFromHeaders(500, ucode("3")));
        assertEquals(R.string.error_login_alumno_no_promocionado, LoginErrors.getLoginMessageFromHeaders(412, ucode("3")));
    }

    @Test
    public void theUCodeHeaderDecidesOverTheStatus() {
        assertEquals(R.string.error_login_acceso_bloqueado, LoginErrors.getLoginMessageFromHeaders(401, ucode("3")));
        assertEquals(R.string.error_login_clave_caducada, LoginErrors.getLoginMessageFromHeaders(401, ucode("8")));
        assertEquals(R.string.error_login_rol_prohibido, LoginErrors.getLoginMessageFromHeaders(401, ucode("14")));
    }

    @Test
    public void temporaryPasswordGivesItsOwnMessage() {
        assertEquals(R.string.error_login_claves_temporales, LoginErrors.getLoginMessageFromHeaders(401, ucode("9")));
    }

    @Test
    public void withoutHeadersTheStatusIsLookedUp() {
        assertEquals(R.string.login_error, LoginErrors.getLoginMessageFromHeaders(403, null));
        // An unknown status such as -100 with no headers gives the generic error_login.
        assertEquals(R.string.error_login, LoginErrors.getLoginMessageFromHeaders(-100, null));
    }

    @Test
    public void aMissingOrNonNumericUCodeGivesTheGenericMessage() {
        assertEquals(R.string.error_login, LoginErrors.getLoginMessageFromHeaders(403, Headers.of()));
        // With status 401, UCode "-5" gives the generic message, and so does status 403 with an
        // empty header set.
        assertEquals(R.string.error_login, LoginErrors.getLoginMessageFromHeaders(401, ucode("-5")));
    }

    @Test
    public void legalTermsCodeIsReadFromTheHeaderOnly() {
        // UCode 11 is returned only when the status is 0. A status of 500 wins, and no UCode gives
        // -100.
        assertEquals(11, LoginErrors.getErrorTypeFrom(0, ucode("11")));
        assertEquals(500, LoginErrors.getErrorTypeFrom(500, ucode("11")));
        assertEquals(-100, LoginErrors.getErrorTypeFrom(0, Headers.of()));
    }
}
