package com.ixvifen.familiasv2.loginSME.network

import com.ixvifen.familiasv2.loginSME.model.sme.DatosPublicos

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Public school data, on https://{user_routing_urlapi_value}/ (AppModule), no authentication.
 *   GET datospublicos/{tenantId}  -> 200 {"TieneLoginOffice": bool, "TieneLoginGoogle": bool}
 */
interface DatosPublicosApiService {
    @GET("datospublicos/{tenantId}")
    fun getDatosPublicos(@Path("tenantId") tenant: String): Call<DatosPublicos>
}
