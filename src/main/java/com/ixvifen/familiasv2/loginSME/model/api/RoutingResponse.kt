/*
 * Maps the capitalized JSON keys of a routing reply onto a tenant's SSO, API, API-management and
 * other host values, plus its URN and region.
 */
package com.ixvifen.familiasv2.loginSME.model.api

import com.google.gson.annotations.SerializedName

data class RoutingResponse(
    @SerializedName("TenantId")
    val tenantId: String,
    @SerializedName("UrlSso")
    val urlSso: String,
    @SerializedName("UrlApi")
    val urlApi: String,
    @SerializedName("UrlSc")
    val urlSc: String,
    @SerializedName("UrlApiManagement")
    val urlApiManagement: String,
    @SerializedName("Urn")
    val urn: String,
    @SerializedName("Region")
    val region: String
)
