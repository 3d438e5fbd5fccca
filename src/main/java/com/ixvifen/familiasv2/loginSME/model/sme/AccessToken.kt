package com.ixvifen.familiasv2.loginSME.model.sme

/**
 * The stored credentials of the signed-in user: access token, refresh token and expiry in seconds.
 */
data class AccessToken(
    val token: String,
    val refreshToken: String,
    val expiresIn: Int
)
