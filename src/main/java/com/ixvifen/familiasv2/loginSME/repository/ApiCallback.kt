package com.ixvifen.familiasv2.loginSME.repository

import com.ixvifen.familiasv2.loginSME.network.ApiErrorKey

interface ApiCallback<T> {
    fun onSucceed(result: T)

    /**
     * Callers that only wait for a result may leave failures unhandled.
     */
    fun onFailed(code: Int, errorKey: ApiErrorKey) {}
}
