package com.ixvifen.familiasv2.loginSME.application

import android.content.Context

import com.ixvifen.familiasv2.Application.EnvironmentData
import com.ixvifen.familiasv2.loginSME.network.DatosPublicosApiService
import com.ixvifen.familiasv2.loginSME.network.RoutingApiService
import com.ixvifen.familiasv2.utils.smelogin.SharedPreferenceHelper

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Services the login needs before a session exists.
 */
object AppModule {

    /**
     * Routing is asked before any school is known, so its base URL is the environment's.
     */
    fun routingApiService(context: Context): RoutingApiService =
        Retrofit.Builder()
            .baseUrl(EnvironmentData.getInstance().environmentEntity.loginBaseURL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RoutingApiService::class.java)

    /**
     * On the API host of the stored routing, so it is built after a routing has been saved.
     */
    fun provideDatosPublicosApiService(context: Context): DatosPublicosApiService =
        Retrofit.Builder()
            .baseUrl("https://" + SharedPreferenceHelper.getSharedPreferenceString(context, "user_routing_urlapi_value", "0"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(DatosPublicosApiService::class.java)
}
