package com.ixvifen.familiasv2.loginSME.model.sme

/**
 * Regions a routing answer can name; compared ignoring case with the stored "region".
 */
enum class RegionFnRouting(val value: String) {
    NEU("neu"),
    LATAM("latam")
}
