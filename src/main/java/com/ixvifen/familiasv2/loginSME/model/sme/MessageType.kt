package com.ixvifen.familiasv2.loginSME.model.sme

import android.content.Context

import com.ixvifen.familiasv2.R

/**
 * The errors and notices the login flow shows. messageType is the value DialogModel carries.
 */
enum class MessageType(private val textId: Int) {
    LOGIN_ERROR_TIMEOUT(R.string.login_error_timeout),
    LOGIN_ERROR_USER_NOT_VALID(R.string.login_error_invalid_account),
    WITHOUT_CONEXION_GENERIC(R.string.error_internet_connection),
    LOGIN_SCHOOL_ERROR(R.string.login_error_wrongSchool),
    LOGIN_ERROR_CHROME_NOT_ACTIVE(R.string.login_error_chrome_not_active),
    LEGAL_TEXTS_CANCELLERD(R.string.login_error_legal_texts_cancelled),
    LOGIN_INCORRECT_ROLE(R.string.error_login_rol_prohibido),
    LOGIN_ERROR_CODE_FAILURE(R.string.login_error),
    GET_CONTEXT_ERROR(R.string.error_getting_context),
    LOGIN_ERROR_NOT_LINKED_MICROSOFT(R.string.login_error_not_linked_microsoft),
    NECESITA_MFA(R.string.login_error_mfa_required);

    val messageType: String
        get() = name

    /**
     * msgId, the LoginErrors text sent with GET_CONTEXT_ERROR, replaces the type's own text.
     */
    fun getMessage(context: Context, msgId: Int?): String =
        context.getString(msgId ?: textId)
}
