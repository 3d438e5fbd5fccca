package com.ixvifen.familiasv2.loginSME.network

import com.ixvifen.familiasv2.loginSME.model.api.RoutingResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * School routing, on the base URL EnvironmentData.environmentEntity.loginBaseURL (AppModule).
 *   GET {loginBaseURL}routing/code/{schoolCode}  -> 200 RoutingResponse JSON, 404 unknown school
 *   GET {loginBaseURL}routing/urn/{urn}          -> 200 RoutingResponse JSON, 404 unknown school
 * RoutingResponse JSON: {"TenantId","UrlSso","UrlApi","UrlSc","UrlApiManagement","Urn","Region"};
 * the Url* values are host[:port] without scheme.
 */
interface RoutingApiService {
    @GET("routing/code/{schoolCode}")
    fun getTenantByCode(@Path("schoolCode") schoolCode: String): Call<RoutingResponse>

    @GET("routing/urn/{urn}")
    fun getRoutingByUrn(@Path("urn") urn: String): Call<RoutingResponse>
}
