package com.ixvifen.familiasv2.loginSME.repository

import com.ixvifen.familiasv2.loginSME.model.api.RoutingResponse
import com.ixvifen.familiasv2.loginSME.network.ApiErrorKey

/**
 * Each caller overrides only the events of its own request.
 */
interface UserRepositoryCallback {
    fun onGeRoutingDidSuccess(fnRouting: RoutingResponse?) {}
    fun onGetRoutingDidFail(errorCode: String) {}
    fun onGetTokenSuccess() {}
    fun onGetUserDidFail(errorKey: ApiErrorKey) {}
}
