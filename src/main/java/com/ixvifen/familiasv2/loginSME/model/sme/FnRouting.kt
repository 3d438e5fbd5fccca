package com.ixvifen.familiasv2.loginSME.model.sme

/**
 * The routing of a school as stored after a routing lookup; the URL values are host names
 * without scheme.
 */
data class FnRouting(
    val tenantId: String,
    val urlSSo: String,
    val urlApi: String,
    val urlSc: String,
    val urlApiManagement: String,
    val urn: String,
    val region: String?
)
