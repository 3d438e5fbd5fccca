package com.ixvifen.familiasv2.loginSME.network

import com.ixvifen.familiasv2.api.`object`.Contexto
import com.ixvifen.familiasv2.loginSME.model.api.UnreadMessagesResponse

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The user's session. Token calls go to the SSO host, https://{user_routing_urlsso_value}/
 * (ApiProvider.getDispatcherWithoutToken); getContexto to https://{user_routing_urlapi_value}/
 * (ApiProvider.getBaseRetrofitContexto, with "Authorization: Bearer {access token}");
 * the messenger calls to the full URLs UserRepositoryImpl builds from ServiceProvider.getMessageUrl.
 *   POST OAuth2/token  form: grant_type=authorization_code, redirect_uri, client_secret, code,
 *                      client_id                 -> 200 Token JSON
 *                      {"access_token","refresh_token","token_type","expires_in"}
 *   POST OAuth2/token  form: grant_type=refresh_token, refresh_token  -> 200 Token JSON
 *   GET  contexto                                -> 200 Contexto JSON
 *   GET  {messageUrl}/auth/getTokenForOffice365  header Authorization: {access token}
 *                                                -> 200, body = the messenger token as plain text
 *   GET  {messageUrl}/Comms/checkNewMessages     header Authorization: Bearer {messenger token}
 *                                                -> 200 {"hasUnreadMessages": bool}
 *   GET  {messageUrl}/comms/myData/              header Authorization: Bearer {messenger token}
 *                                                -> 200 with a non-empty body when the user has
 *                                                   messenger data, 200 empty body otherwise
 */
interface UserApiService {
    @FormUrlEncoded
    @POST("OAuth2/token")
    fun getToken(
        @Field("grant_type") grantType: String,
        @Field("redirect_uri") redirectUri: String,
        @Field("client_secret") clientSecret: String,
        @Field("code") code: String,
        @Field("client_id") clientId: String
    ): Call<Token>

    @FormUrlEncoded
    @POST("OAuth2/token")
    fun refreshToken(
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String
    ): Call<Token>

    @GET("contexto")
    fun getContexto(): Call<Contexto?>

    @GET
    fun getMessengerToken(@Url url: String, @Header("Authorization") token: String): Call<ResponseBody>

    @GET
    fun checkUnreadMessages(@Url url: String, @Header("Authorization") authorization: String): Call<UnreadMessagesResponse>

    @GET
    fun getMydata(@Url url: String, @Header("Authorization") authorization: String): Call<ResponseBody>
}
