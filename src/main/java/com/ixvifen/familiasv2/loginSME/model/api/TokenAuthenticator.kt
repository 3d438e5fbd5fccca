package com.ixvifen.familiasv2.loginSME.model.api

import android.content.Context
import android.util.Log
import com.ixvifen.familiasv2.loginSME.network.Token
import com.ixvifen.familiasv2.loginSME.network.UserApiService
import com.ixvifen.familiasv2.loginSME.repository.UserRepositoryImpl
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Refreshes the access token on an authentication challenge and retries the failed request with
 * the new bearer header.
 */
class TokenAuthenticator(private val context: Context) : Authenticator {
    /**
     * Held per instance, so it counts retries across every request of the client built with this
     * instance.
     */
    private var retryCount = 0

    override fun authenticate(
        route: Route?,
        response: Response,
    ): Request? {
        // Verificar si se alcanzó el número máximo de intentos
        if (retryCount >= MAX_ATTEMPTS) {
            // Returning null makes OkHttp give up and hand the 401 to the caller.
            return null
        }

        // Obtener el token de actualización desde el repositorio
        retryCount++
        val accessToken = UserRepositoryImpl.UserRepositoryManager.getAccessToken(context)
        // With no stored token, the refresh is still sent, with "-" as the value.
        val refreshToken = accessToken?.refreshToken ?: "-"

        // Runs synchronously on OkHttp's calling thread, which blocks until the refresh returns.
        val tokenResponse = ApiProvider.getDispatcherWithoutToken(context)
            .create(UserApiService::class.java)
            .refreshToken("refresh_token", refreshToken)
            .execute()

        // A failed refresh is only logged; the request is still retried with the stored token, and
        // that retry counts toward MAX_ATTEMPTS.
        saveNewTokenCredentials(tokenResponse, context)

        // Obtener el token de acceso actualizado del repositorio
        val authorization = ApiProvider.getAccessTokenHeader(context)

        // Crear una nueva solicitud con el token de acceso actualizado en el encabezado
        return response.request.newBuilder()
            .header(authorization.first, authorization.second)
            .build()
    }

    private fun saveNewTokenCredentials(
        response: retrofit2.Response<Token>,
        context: Context,
    ) {
        if (response.isSuccessful) {
            val token: Token? = response.body()
            UserRepositoryImpl.UserRepositoryManager.saveCredentials(token!!, context)
        } else {
            Log.e("Escuela-Mobile", "Error loading refresh token")
        }
    }

    companion object {
        const val MAX_ATTEMPTS = 5
    }
}
