/*
 * Adapts the unread-messages answer to ApiCallback<Boolean>. A 2xx answer with a body reports its
 * hasUnreadMessages flag. An error status or a missing body reports UNKNOWNERROR with the HTTP
 * code, and a network failure reports UNKNOWNERROR with 0.
 */
package com.ixvifen.familiasv2.loginSME.repository

import com.ixvifen.familiasv2.loginSME.model.api.UnreadMessagesResponse
import com.ixvifen.familiasv2.loginSME.network.ApiErrorKey

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckUnreadMessagesCallback(private val callback: ApiCallback<Boolean>) : Callback<UnreadMessagesResponse> {

    override fun onResponse(call: Call<UnreadMessagesResponse>, response: Response<UnreadMessagesResponse>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            callback.onSucceed(body.hasUnreadMessages)
        } else {
            callback.onFailed(response.code(), ApiErrorKey.UNKNOWNERROR)
        }
    }

    override fun onFailure(call: Call<UnreadMessagesResponse>, t: Throwable) {
        callback.onFailed(0, ApiErrorKey.UNKNOWNERROR)
    }
}
