package com.ixvifen.familiasv2.loginSME.repository

import com.ixvifen.familiasv2.loginSME.network.ApiErrorKey

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A successful answer with a non-empty body means the user has messenger data; the result is kept
 * so the fetch runs once per session.
 */
class FetchMydataCallback(private val callback: ApiCallback<Boolean>) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            val hasData = !response.body()?.string().isNullOrBlank()
            UserRepositoryImpl.UserRepositoryManager.mHasMessengerData = hasData
            callback.onSucceed(hasData)
        } else {
            callback.onFailed(response.code(), ApiErrorKey.NO_DATA)
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        callback.onFailed(0, ApiErrorKey.UNKNOWNERROR)
    }
}
