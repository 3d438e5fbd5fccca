package com.ixvifen.familiasv2.loginSME.repository

import com.ixvifen.familiasv2.loginSME.model.api.RoutingResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Stores the routing of a school found by its code (or, as GetRoutingByUrnCallback, by its URN)
 * before reporting it; any other answer is
 * reported with its HTTP code ("0" when no answer came).
 */
open class GetRoutingByCodeCallback(
    private val callback: UserRepositoryCallback,
    private val repository: UserRepositoryImpl
) : Callback<RoutingResponse> {

    override fun onResponse(call: Call<RoutingResponse>, response: Response<RoutingResponse>) {
        val routing = response.body()
        if (response.isSuccessful && routing != null) {
            repository.saveRoutingPreferences(routing)
            callback.onGeRoutingDidSuccess(routing)
        } else {
            callback.onGetRoutingDidFail(response.code().toString())
        }
    }

    override fun onFailure(call: Call<RoutingResponse>, t: Throwable) {
        callback.onGetRoutingDidFail("0")
    }
}
