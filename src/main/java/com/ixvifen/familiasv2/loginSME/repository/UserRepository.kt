/*
 * Contract of the login repository: routing lookup, exchanging a code for a token and refreshing
 * it, the user context, the selected profile, the stored routing, and the messenger token and data
 * checks. Asynchronous requests report through UserRepositoryCallback or ApiCallback.
 * fetchContexto instead returns the Retrofit Response directly, so its caller gets the result
 * without a callback.
 */
package com.ixvifen.familiasv2.loginSME.repository

import android.content.Context

import com.ixvifen.familiasv2.api.`object`.Contexto
import com.ixvifen.familiasv2.loginSME.model.sme.DatosPublicos
import com.ixvifen.familiasv2.loginSME.model.sme.FnRouting
import com.ixvifen.familiasv2.loginSME.model.sme.Perfil

import okhttp3.ResponseBody
import retrofit2.Response

interface UserRepository {
    var contexto: Contexto?
    var selectedProfile: Perfil?
    var datosPublicos: DatosPublicos?

    fun getFnRouting(schoolCode: String, callback: UserRepositoryCallback)
    fun fetchDatosPublicos(completionHandler: ApiCallback<DatosPublicos?>)
    fun getTokenWithCode(code: String, callback: UserRepositoryCallback)
    fun refreshToken(completionHandler: ApiCallback<Boolean>)
    fun fetchContexto(context: Context): Response<Contexto?>
    fun setSelectedProfile(perfil: Perfil, context: Context)
    fun getClientId(): String
    fun getClientSecret(): String
    fun getSchoolId(): String
    fun getRedirectUri(): String
    fun isGoogleUser(): Boolean
    fun isMicrosoftUser(): Boolean
    fun needLogInUser(): Boolean
    fun getFnRouting(): FnRouting?
    fun getLogOutUrl(context: Context): String
    fun onCloseSession()
    fun fetchMessengerToken(callback: ApiCallback<ResponseBody>)
    fun checkUnreadMessages(callback: ApiCallback<Boolean>)
    fun fetchMydata(callback: ApiCallback<Boolean>)
    fun didSetMessengerToken(): Boolean
    fun didSetMessengerMyData(): Boolean
    fun hasMessengerMyData(): Boolean
}
