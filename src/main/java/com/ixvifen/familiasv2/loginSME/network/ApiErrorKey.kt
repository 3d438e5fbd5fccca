/*
 * Kind of failure handed to ApiCallback.onFailed together with the HTTP code.
 */
package com.ixvifen.familiasv2.loginSME.network

enum class ApiErrorKey {
    TIMEOUT,
    UNKNOWNERROR,
    NO_DATA,
    NOT_AUTHORIZED
}
