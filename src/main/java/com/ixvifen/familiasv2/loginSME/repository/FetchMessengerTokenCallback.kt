/*
 * On a 2xx answer with a body, it stores the body text in
 * UserRepositoryImpl.UserRepositoryManager.mMessengerToken and only then calls onSucceed, so the
 * token is already set when the caller continues. An error status or a missing body reports
 * NOT_AUTHORIZED with its HTTP code, and a network failure reports UNKNOWNERROR with 0.
 */
package com.ixvifen.familiasv2.loginSME.repository

import com.ixvifen.familiasv2.loginSME.network.ApiErrorKey

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps the messenger token (the plain-text body) for the later messenger calls.
 */
class FetchMessengerTokenCallback(private val callback: ApiCallback<ResponseBody>) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            UserRepositoryImpl.UserRepositoryManager.mMessengerToken = body.string()
            callback.onSucceed(body)
        } else {
            callback.onFailed(response.code(), ApiErrorKey.NOT_AUTHORIZED)
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        callback.onFailed(0, ApiErrorKey.UNKNOWNERROR)
    }
}
