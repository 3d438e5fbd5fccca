/*
 * Resolves a school code or URN to its routing, exchanges an OAuth authorization code for tokens,
 * refreshes them, and calls the messaging service. Routing values and tokens are stored in shared
 * preferences and encrypted preferences. Later calls such as getFnRouting, getClientId and
 * needLogInUser read those values back, so the region saved by saveRoutingPreferences decides
 * which client id and secret the token exchange sends. Network results arrive through Retrofit
 * callbacks, except fetchContexto, which blocks. The companion object holds messenger state shared
 * by every instance plus the credential read and write helpers, and onCloseSession clears most of
 * this state.
 */
package com.ixvifen.familiasv2.loginSME.repository

import android.content.Context
import android.webkit.CookieManager
import com.ixvifen.familiasv2.ServiceProvider
import com.ixvifen.familiasv2.api.`object`.Contexto
import com.ixvifen.familiasv2.loginSME.application.AppModule
import com.ixvifen.familiasv2.loginSME.helpers.EncryptHelper
import com.ixvifen.familiasv2.loginSME.model.api.ApiProvider
import com.ixvifen.familiasv2.loginSME.model.api.RoutingResponse
import com.ixvifen.familiasv2.loginSME.model.sme.AccessToken
import com.ixvifen.familiasv2.loginSME.model.sme.DatosPublicos
import com.ixvifen.familiasv2.loginSME.model.sme.FnRouting
import com.ixvifen.familiasv2.loginSME.model.sme.Perfil
import com.ixvifen.familiasv2.loginSME.model.sme.RegionFnRouting
import com.ixvifen.familiasv2.loginSME.network.ApiErrorKey
import com.ixvifen.familiasv2.loginSME.network.RoutingApiService
import com.ixvifen.familiasv2.loginSME.network.Token
import com.ixvifen.familiasv2.loginSME.network.UserApiService
import com.ixvifen.familiasv2.utils.MicrosoftSignInHelper
import com.ixvifen.familiasv2.utils.smelogin.SharedPreferenceHelper
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserRepositoryImpl(private val context: Context) : UserRepository {
    /**
     * Created eagerly from the context at construction, and every routing lookup goes through it.
     */
    private val routingApiService: RoutingApiService = AppModule.routingApiService(context)
    /**
     * Assigned only inside getTokenWithCode, right before its use there, and rebuilt on each call.
     */
    private lateinit var userApiService: UserApiService

    /**
     * Kept in memory only; onCloseSession resets it to null.
     */
    override var contexto: Contexto? = null
    /** Object that holds the selected profile*/
    override var selectedProfile: Perfil? = null
    /**
     * Cached by fetchDatosPublicos: set to the response body, or to null when the call fails.
     */
    override var datosPublicos: DatosPublicos? = null

    /** Numeric codes are looked up as school codes, anything else as an URN. */
    override fun getFnRouting(schoolCode: String, callback: UserRepositoryCallback) {
        // toIntOrNull decides the branch: "12345" goes to getRoutingByCode, while "ABC-1" goes to
        // getRoutingByUrn, and so does a number beyond Int range such as "99999999999". Either way
        // the original string is passed on, not the parsed Int.
        val schoolCodeInt = schoolCode.toIntOrNull()
        if (schoolCodeInt == null) {
            getRoutingByUrn(schoolCode, callback)
        } else {
            getRoutingByCode(schoolCode, callback)
        }
    }

    private fun getRoutingByCode(schoolCode: String, callback: UserRepositoryCallback) {
        // The callback receives this repository as well as the caller's callback.
        routingApiService.getTenantByCode(schoolCode)
            .enqueue(GetRoutingByCodeCallback(callback, this))
    }

    override fun fetchDatosPublicos(completionHandler: ApiCallback<DatosPublicos?>){
        val datosPublicosService = AppModule.provideDatosPublicosApiService(context)
        // Reads the tenant id stored by the routing step. The elvis branch reports success with
        // null rather than a failure.
        val tenant = SharedPreferenceHelper.getSharedPreferenceString(this.context, "user_routing_tenantid_value", "0") ?: run {
            completionHandler.onSucceed(null)
            return
        }
        datosPublicosService.getDatosPublicos(tenant)
            .enqueue(object: Callback<DatosPublicos>{
                override fun onResponse(call: Call<DatosPublicos>, response: Response<DatosPublicos>) {
                    // The body is cached before it is checked, so an unsuccessful response, whose
                    // body Retrofit leaves null, also clears any previous value.
                    this@UserRepositoryImpl.datosPublicos = response.body()
                    val datos = this@UserRepositoryImpl.datosPublicos
                    if (datos != null) {
                        completionHandler.onSucceed(datos)
                    } else {
                        // Code 0 is passed to onFailed here and in onFailure, so callers cannot
                        // tell an empty answer from a network failure by the code.
                        completionHandler.onFailed(0, ApiErrorKey.UNKNOWNERROR)
                    }
                }

                override fun onFailure(call: Call<DatosPublicos>, t: Throwable) {
                    this@UserRepositoryImpl.datosPublicos = null
                    completionHandler.onFailed(0, ApiErrorKey.UNKNOWNERROR)
                }
            })
    }

    private fun getRoutingByUrn(schooolUrn: String, callback: UserRepositoryCallback) {
        routingApiService.getRoutingByUrn(schooolUrn)
            .enqueue(GetRoutingByUrnCallback(callback, this))
    }

    /**
     * Exchanges the authorization code for tokens. A code "abc#" is sent as "abc", and only one
     * trailing '#' is dropped. The client id and secret depend on the stored region, so routing
     * should be saved first.
     */
    override fun getTokenWithCode(code: String, callback: UserRepositoryCallback) {
        // The authorization code may arrive with a trailing '#'
        val codeAux = if (code.endsWith("#")) code.substring(0, code.length - 1) else code
        val dispatcher = ApiProvider.getDispatcherWithoutToken(context)

        // Rebuilt on every call, so the field always holds the service used by the latest
        // exchange.
        userApiService = dispatcher.create(UserApiService::class.java)
        // The redirect URI sent here is the same string getRedirectUri returns. The grant type is
        // the standard OAuth authorization_code.
        userApiService.getToken("authorization_code", "familiasPRO://oauth-callback", getClientSecret(), codeAux, getClientId())
            .enqueue(object : Callback<Token> {
                override fun onFailure(call: Call<Token>, t: Throwable) {
                    // Only a throwable whose message is exactly "timeout" maps to TIMEOUT. Any
                    // other failure, including one with a null message, maps to UNKNOWNERROR.
                    if (t.message == "timeout") {
                        callback.onGetUserDidFail(ApiErrorKey.TIMEOUT)
                    } else {
                        callback.onGetUserDidFail(ApiErrorKey.UNKNOWNERROR)
                    }
                }

                override fun onResponse(call: Call<Token>, response: Response<Token>) {
                    // Requires status exactly 200, so other 2xx codes are treated as failures even
                    // when they carry a body.
                    if (response.isSuccessful && response.body() != null && response.code() == 200) {
                        val tokenResponse = response.body()
                        if (tokenResponse != null) {
                            // Tokens are persisted before the callback runs, so getAccessToken
                            // already returns them inside onGetTokenSuccess.
                            UserRepositoryManager.saveCredentials(
                                tokenResponse,
                                context
                            )
                            callback.onGetTokenSuccess()
                        } else {
                            callback.onGetUserDidFail(ApiErrorKey.UNKNOWNERROR)
                        }

                    } else {
                        callback.onGetUserDidFail(ApiErrorKey.UNKNOWNERROR)
                    }
                }
            })
    }

    /**
     * Needs stored credentials. When getAccessToken returns null, because a token is empty or
     * expiresIn is 0, it fails with NO_DATA and makes no request.
     */
    override fun refreshToken(completionHandler: ApiCallback<Boolean>) {
        val accessToken = UserRepositoryManager.getAccessToken(context) ?: run {
            completionHandler.onFailed(0, ApiErrorKey.NO_DATA)
            return
        }
        val dispatcher = ApiProvider.getDispatcherWithoutToken(context)
        val service = dispatcher.create(UserApiService::class.java)
        service.refreshToken("refresh_token", accessToken.refreshToken)
            .enqueue(object : Callback<Token> {
                override fun onResponse(call: Call<Token>, response: Response<Token>) {
                    if (response.isSuccessful && response.body() != null) {
                        // The body was checked non-null in the condition just above, before the
                        // !!.
                        val token = response.body()!!
                        // The new tokens overwrite the stored pair, type and expiry.
                        UserRepositoryManager.saveCredentials(token, context)
                        completionHandler.onSucceed(true)
                    } else {
                        completionHandler.onFailed(0, ApiErrorKey.UNKNOWNERROR)
                    }
                }

                override fun onFailure(call: Call<Token>, t: Throwable) {
                    completionHandler.onFailed(0, ApiErrorKey.UNKNOWNERROR)
                }
            })
    }

    /**
     * Writes each routing field as a string under the keys that getFnRouting reads back.
     * onCloseSession deletes all of these keys except "region", so getClientId still sees the
     * region after logout.
     */
    fun saveRoutingPreferences(response: RoutingResponse?) {
        SharedPreferenceHelper.setSharedPreferenceString(this.context, "user_routing_tenantid_value", response?.tenantId.toString())
        SharedPreferenceHelper.setSharedPreferenceString(this.context, "user_routing_urlsso_value", response?.urlSso.toString())
        SharedPreferenceHelper.setSharedPreferenceString(this.context, "user_routing_urlapi_value", response?.urlApi.toString())
        SharedPreferenceHelper.setSharedPreferenceString(this.context, "user_routing_urlsc_value", response?.urlSc.toString())
        SharedPreferenceHelper.setSharedPreferenceString(this.context, "user_routing_url_apiManagment_value", response?.urlApiManagement.toString())
        SharedPreferenceHelper.setSharedPreferenceString(this.context, "urn", response?.urn.toString())
        SharedPreferenceHelper.setSharedPreferenceString(this.context, "region", response?.region.toString())
    }

    /**
     * Uses Retrofit's synchronous execute(), which blocks the calling thread and throws
     * IOException on network errors instead of returning a response. On Android it must run off
     * the main thread.
     */
    override fun fetchContexto(context: Context): Response<Contexto?> {
        return ApiProvider.getBaseRetrofitContexto(context)
            .create(UserApiService::class.java)
            .getContexto()
            .execute()
    }

    /**
     * Function to set our selected profile, storing its id inside our shared preferences and keeping it in the implementation
     * @param perfil: Perfil.
     * @param context: Context.
     */
    override fun setSelectedProfile(perfil: Perfil, context: Context) {
        // Only the id goes to preferences. The full Perfil lives in memory and is lost when the
        // process ends or onCloseSession runs.
        SharedPreferenceHelper.setSharedPreferenceString(context, "profile_id", perfil.perfilId)
        selectedProfile = perfil
    }

    /**
     * Matches the stored region against the enum values without regard to case. A missing, empty
     * or unrecognised region falls back to the NEU client id.
     */
    override fun getClientId(): String {
        val region = SharedPreferenceHelper.getSharedPreferenceString(context, "region")
        if (!region.isNullOrEmpty()) {
            when {
                region.equals(RegionFnRouting.NEU.value, ignoreCase = true) -> return "YOUR_NEU_CLIENT_ID"
                region.equals(RegionFnRouting.LATAM.value, ignoreCase = true) -> return "YOUR_LATAM_CLIENT_ID"
            }
        }
        return "YOUR_NEU_CLIENT_ID"
    }

    /**
     * Uses the same region logic as getClientId, so the id and secret always come from the same
     * region.
     */
    override fun getClientSecret(): String {
        val region = SharedPreferenceHelper.getSharedPreferenceString(context, "region")
        if (!region.isNullOrEmpty()) {
            when {
                region.equals(RegionFnRouting.NEU.value, ignoreCase = true) -> return "YOUR_NEU_CLIENT_SECRET"
                region.equals(RegionFnRouting.LATAM.value, ignoreCase = true) -> return "YOUR_LATAM_CLIENT_SECRET"
            }
        }
        return "YOUR_NEU_CLIENT_SECRET"
    }

    /**
     * Returns "0" when no tenant id has been stored.
     */
    override fun getSchoolId() = SharedPreferenceHelper.getSharedPreferenceString(context, "user_routing_tenantid_value", "0").toString()

    override fun getRedirectUri(): String = "familiasPRO://oauth-callback"

    override fun isGoogleUser(): Boolean = SharedPreferenceHelper.getSharedPreferenceBoolean(context, "user_is_login_google")

    override fun isMicrosoftUser(): Boolean = SharedPreferenceHelper.getSharedPreferenceBoolean(context, "user_is_login_microsoft")

    /**
     * Login is needed when the access token is missing or empty, or when any required routing
     * value is missing. getAccessToken already yields null when either token is empty or expiresIn
     * is 0.
     */
    override fun needLogInUser(): Boolean {
        val accessToken = UserRepositoryManager.getAccessToken(context)?.token
        val fnRouting = getFnRouting()

        return accessToken.isNullOrEmpty() || fnRouting == null
    }

    /** Rebuilds the routing from the stored preferences; the region is the only optional value. */
    override fun getFnRouting(): FnRouting? {
        val tenantId = SharedPreferenceHelper.getSharedPreferenceString(context, "user_routing_tenantid_value")
        val urlSso = SharedPreferenceHelper.getSharedPreferenceString(context, "user_routing_urlsso_value")
        val urlApi = SharedPreferenceHelper.getSharedPreferenceString(context, "user_routing_urlapi_value")
        val urlSc = SharedPreferenceHelper.getSharedPreferenceString(context, "user_routing_urlsc_value")
        val urlApiManagement = SharedPreferenceHelper.getSharedPreferenceString(context, "user_routing_url_apiManagment_value")
        val urn = SharedPreferenceHelper.getSharedPreferenceString(context, "urn")
        val region = SharedPreferenceHelper.getSharedPreferenceString(context, "region")

        // Example: a stored tenant, URLs and urn with no region still give a FnRouting whose
        // region is null, while an empty urn gives null.
        if (tenantId.isNullOrEmpty() || urlSso.isNullOrEmpty() || urlApi.isNullOrEmpty() ||
            urlSc.isNullOrEmpty() || urlApiManagement.isNullOrEmpty() || urn.isNullOrEmpty()) {
                return null
        }
        return FnRouting(tenantId, urlSso, urlApi, urlSc, urlApiManagement, urn, region)
    }

    override fun getLogOutUrl(context: Context): String {
        val fnRouting = getFnRouting()
        // The stored SSO host is placed between the https scheme and the sign-out path.
        val url = String.format("https://%s/OAuth2/SingOut", fnRouting?.urlSSo)

        // A missing initSesion counts as true, so the session is cleared here only when the flag
        // was stored as false. The URL is returned in both cases.
        val initSesion = SharedPreferenceHelper.getSharedPreferenceBoolean(context, "initSesion", true)
        if (!initSesion) {
            onCloseSession()
        }
        return url
    }

    override fun onCloseSession() {
        contexto = null
        selectedProfile = null

        // These names resolve to the companion's fields, so the messenger state is cleared for all
        // instances.
        mMessengerToken = null
        mHasMessengerData = null

        // Removes every WebView cookie, then flushes so the removal is written to persistent
        // storage.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()

        EncryptHelper.deleteEncryptedPreference("user_accessToken_value", context)
        EncryptHelper.deleteEncryptedPreference("user_refreshToken_value", context)
        SharedPreferenceHelper.deleteValueWithKey("OAuthString", context)
        SharedPreferenceHelper.deleteValueWithKey("initSesion", context)

        EncryptHelper.deleteEncryptedPreference("user_google_token", context)
        SharedPreferenceHelper.deleteValueWithKey("user_is_login_google", context)

        // Read before its key is deleted below, so the Microsoft token removal and the helper
        // logout run only for users flagged as Microsoft sign-ins.
        val isLogMicrosoft = SharedPreferenceHelper.getSharedPreferenceBoolean(context, "user_is_login_microsoft", false)
        if (isLogMicrosoft) {
            EncryptHelper.deleteEncryptedPreference("user_microsoft_token", context)
            SharedPreferenceHelper.deleteValueWithKey("user_is_login_microsoft", context)
            MicrosoftSignInHelper.logout(context)
        }

        SharedPreferenceHelper.deleteValueWithKey("user_tokenType_value", context)
        SharedPreferenceHelper.deleteValueWithKey("user_expiresIn_value", context)

        // With these keys gone, getFnRouting returns null and needLogInUser reports true.
        SharedPreferenceHelper.deleteValueWithKey("user_routing_tenantid_value", context)
        SharedPreferenceHelper.deleteValueWithKey("user_routing_urlsso_value", context)
        SharedPreferenceHelper.deleteValueWithKey("user_routing_urlapi_value", context)
        SharedPreferenceHelper.deleteValueWithKey("user_routing_urlsc_value", context)
        SharedPreferenceHelper.deleteValueWithKey("user_routing_url_apiManagment_value", context)
        SharedPreferenceHelper.deleteValueWithKey("urn", context)
    }

    /**
     * Authenticates with the stored access token, not the messenger token. With no stored
     * credentials it fails with NOT_AUTHORIZED before any request is made.
     */
    override fun fetchMessengerToken(callback: ApiCallback<ResponseBody>) {
        val token = UserRepositoryManager.getAccessToken(context)?.token ?: run {
            callback.onFailed(0, ApiErrorKey.NOT_AUTHORIZED)
            return
        }

        val dispatcher = ApiProvider.getDispatcherWithoutToken(context)
        val service = dispatcher.create(UserApiService::class.java)
        // The request goes to an absolute URL built from the messaging base address rather than a
        // relative path on the dispatcher.
        val url = ServiceProvider.getMessageUrl(context) + "/auth/getTokenForOffice365"

        service.getMessengerToken(url, token)
            .enqueue(FetchMessengerTokenCallback(callback))
    }

    override fun checkUnreadMessages(callback: ApiCallback<Boolean>) {
        val dispatcher = ApiProvider.getDispatcherWithoutToken(context)
        val service = dispatcher.create(UserApiService::class.java)
        val url = ServiceProvider.getMessageUrl(context) + "/Comms/checkNewMessages"
        // Depends on a messenger token already being in the companion. String concatenation turns
        // a null token into "Bearer null".
        val token = "Bearer " + UserRepositoryManager.mMessengerToken

        service.checkUnreadMessages(url, token)
            .enqueue(CheckUnreadMessagesCallback(callback))
    }

    override fun fetchMydata(callback: ApiCallback<Boolean>) {
        val dispatcher = ApiProvider.getDispatcherWithoutToken(context)
        val service = dispatcher.create(UserApiService::class.java)
        val url = ServiceProvider.getMessageUrl(context) + "/comms/myData/"
        // Uses the same bearer header as checkUnreadMessages, so the same precondition on the
        // messenger token applies.
        val token = "Bearer " + UserRepositoryManager.mMessengerToken

        service.getMydata(url, token)
            .enqueue(FetchMydataCallback(callback))
    }

    /**
     * True while the shared token is non-null; onCloseSession sets it back to null.
     */
    override fun didSetMessengerToken() = UserRepositoryManager.mMessengerToken != null

    /**
     * didSetMessengerMyData tells whether any value has been recorded, while hasMessengerMyData
     * reads that value and treats "not yet known" as false.
     */
    override fun didSetMessengerMyData() = UserRepositoryManager.mHasMessengerData != null

    override fun hasMessengerMyData() = UserRepositoryManager.mHasMessengerData ?: false

    /**
     * A named companion, so these members can be reached as UserRepositoryManager. Its fields live
     * for the whole process and are shared by all repository instances.
     */
    companion object UserRepositoryManager {
        var mMessengerToken: String? = null
        var mHasMessengerData: Boolean? = null

        /**
         * Returns null unless both tokens are non-empty and the stored expiry is non-zero. For
         * example, tokens present with expiresIn 0 give null.
         */
        fun getAccessToken(context: Context): AccessToken? {
            val accessToken = EncryptHelper.getEncryptedString("user_accessToken_value", context)
            val refreshToken = EncryptHelper.getEncryptedString("user_refreshToken_value", context)
            val expiresIn = SharedPreferenceHelper.getSharedPreferenceInt(context, "user_expiresIn_value", 0)

            return if (accessToken.isNotEmpty() && refreshToken.isNotEmpty() && expiresIn != 0) {
                AccessToken(accessToken, refreshToken, expiresIn)
            } else {
                null
            }
        }

        /**
         * The tokens go to encrypted storage and the type and expiry to plain preferences, under
         * the same keys that getAccessToken and onCloseSession use.
         */
        fun saveCredentials(token: Token, context: Context) {
            EncryptHelper.saveEncryptedPreference(token.access_token, "user_accessToken_value", context)
            EncryptHelper.saveEncryptedPreference(token.refresh_token, "user_refreshToken_value", context)
            SharedPreferenceHelper.setSharedPreferenceString(context, "user_tokenType_value", token.token_type)
            SharedPreferenceHelper.setSharedPreferenceInt(context, "user_expiresIn_value", token.expires_in)
        }
    }
}
