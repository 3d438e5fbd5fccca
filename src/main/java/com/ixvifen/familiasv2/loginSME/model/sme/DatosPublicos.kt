package com.ixvifen.familiasv2.loginSME.model.sme

import com.google.gson.annotations.SerializedName

/**
 * Public data of a school (body of DatosPublicosApiService.getDatosPublicos): which external
 * sign-in options it offers. An absent key reads as false.
 */
data class DatosPublicos(
    @SerializedName("TieneLoginOffice")
    val tieneLoginOffice: Boolean,
    @SerializedName("TieneLoginGoogle")
    val tieneLoginGoogle: Boolean
)
