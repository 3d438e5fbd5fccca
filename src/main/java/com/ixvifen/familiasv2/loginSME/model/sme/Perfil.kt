/*
 * Holds a profile id string; UserRepository takes one in setSelectedProfile and keeps one as
 * selectedProfile.
 */
package com.ixvifen.familiasv2.loginSME.model.sme

data class Perfil(
    val perfilId: String
)
