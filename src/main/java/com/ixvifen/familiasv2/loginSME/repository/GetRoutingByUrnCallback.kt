package com.ixvifen.familiasv2.loginSME.repository

/**
 * The routing of a school found by its URN: handled as the routing by code.
 */
class GetRoutingByUrnCallback(
    callback: UserRepositoryCallback,
    repository: UserRepositoryImpl
) : GetRoutingByCodeCallback(callback, repository)
