/*
 * Turns login failures into message string resources. An error code comes from the HTTP status or,
 * when headers are present, from the numeric UCode header. getMessageForType maps that code to a
 * string id, and unknown codes get a generic login error. getErrorTypeFrom returns the raw code
 * instead, which HttpClient uses to test for the legal-terms case.
 */
package com.ixvifen.familiasv2.api;

import android.text.TextUtils;

import com.ixvifen.familiasv2.R;

import okhttp3.Headers;

public class LoginErrors {

    private static final String LOGIN_ERROR_HEADER_UCODE = "UCode";

    public static int getLoginMessageFromHeaders(int httpCode, Headers headers){
        // A status of 500 or 412 maps directly and the headers are never read. Otherwise non-null
        // headers replace the status: 401 with UCode "5" gives error_login_acceso_incorrecto,
        // while 401 with no UCode gives -100 and the generic error_login. With null headers the
        // status itself is mapped, so 403 gives login_error.
        if(httpCode == 500 || httpCode == 412) return getMessageForType(httpCode);
        int errorCode = httpCode;
        if(headers != null) errorCode = getErrorTypeFromHeaders(headers);
        return getMessageForType(errorCode);
    }

    static int getErrorTypeFrom(int httpCode, Headers headers){
        int errorCode = httpCode;
        // Only 500 is returned without reading the headers; here 412 is replaced by the header
        // value like any other status.
        if(errorCode == 500) return errorCode;
        if(headers != null) errorCode = getErrorTypeFromHeaders(headers);
        return errorCode;
    }


    private static int getErrorTypeFromHeaders(Headers headers) {
        String headerValue = headers.get(LOGIN_ERROR_HEADER_UCODE);
        // Values with any non-digit character, such as a minus sign, are rejected. -100 marks a
        // missing or unusable code and matches no case below.
        if(headerValue != null && TextUtils.isDigitsOnly(headerValue))
            return Integer.parseInt(headerValue);
        return -100;
    }

    private static int getMessageForType(int errorCode) {
        int id;
        // Code 11 and every unlisted number, including -100, fall to the default generic login
        // error.
        switch (errorCode) {
            case 412:
                id = R.string.error_login_alumno_no_promocionado;
                break;
            case 500:
                id = R.string.error_login_internal_server_error;
                break;
            case 1:
            case 2:
            case 6:
                id = R.string.error_login_requiere_permiso;
                break;
            case 3:
                id = R.string.error_login_acceso_bloqueado;
                break;
            case 4:
                id = R.string.error_login_latch;
                break;
            case 5:
                id = R.string.error_login_acceso_incorrecto;
                break;
            case 7:
            case 8:
                id = R.string.error_login_clave_caducada;
                break;
            case 9:
                id = R.string.error_login_claves_temporales;
                break;
            case 10:
                id = R.string.error_login_primer_acceso;
                break;
            case 12:
                id = R.string.error_login_sin_correo;
                break;
            case 13:
                id = R.string.error_login_respuesta_incorrecta;
                break;
            case 14:
                id = R.string.error_login_rol_prohibido;
                break;
            case 403:
                id = R.string.login_error;
                break;
            default:
                id = R.string.error_login;
                break;
        }
        return id;
    }
}
