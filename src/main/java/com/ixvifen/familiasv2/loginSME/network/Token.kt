package com.ixvifen.familiasv2.loginSME.network

/**
 * OAuth2 token answer of the SSO host; Gson reads the standard OAuth2 names.
 */
data class Token(
    val access_token: String,
    val refresh_token: String,
    val token_type: String,
    val expires_in: Int
)
