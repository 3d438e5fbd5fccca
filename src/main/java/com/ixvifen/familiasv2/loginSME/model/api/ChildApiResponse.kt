/*
 * Holds one child record returned by the API, with names and photo.
 */
package com.ixvifen.familiasv2.loginSME.model.api

data class ChildApiResponse(
    val clientId: Int,
    val firstName: String,
    val lastName: String,
    val photoUrl: String,
    val relationshipType: Int
)
