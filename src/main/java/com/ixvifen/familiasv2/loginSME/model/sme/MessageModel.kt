/*
 * Maps a MessageType to a DialogModel that describes an error dialog: its icon, title, message,
 * button texts and the message type codes the dialog carries. Callers pass a Context so that
 * string resources are resolved at call time. The companion function keeps no state, so calls can
 * come in any order. Five types get their own dialog content, and every other type falls through
 * to a generic branch.
 */
package com.ixvifen.familiasv2.loginSME.model.sme

import android.content.Context

import com.ixvifen.familiasv2.R

class MessageModel {
    companion object {
        /**
         * The types without a branch of their own get the generic error dialog with their own
         * message text. Each call builds a new DialogModel with strings resolved from
         * the given context.
         */
        fun getMessage(messageType: MessageType, context: Context): DialogModel{
            // The when is used as a statement with a return in every branch, including else, so
            // every path returns and the function needs no trailing return.
            when(messageType){
                // Title and message use the same string resource. No messageType or button texts
                // are passed, so those fields take DialogModel's defaults; the timeout branch
                // below follows the same pattern.
                MessageType.LOGIN_ERROR_USER_NOT_VALID -> return DialogModel(
                    icon = R.drawable.ic_label_error,
                    title = context.getString(R.string.login_error_invalid_account),
                    message = context.getString(R.string.login_error_invalid_account),
                    secondButtonMessageType = MessageType.LOGIN_ERROR_USER_NOT_VALID.messageType
                )
                MessageType.LOGIN_ERROR_TIMEOUT -> return DialogModel(
                    icon = R.drawable.ic_label_error,
                    title = context.getString(R.string.login_error_timeout),
                    message = context.getString(R.string.login_error_timeout),
                    secondButtonMessageType = MessageType.LOGIN_ERROR_TIMEOUT.messageType
                )
                // Only this branch and the context-error branch set a first button text, which
                // gives these dialogs two labelled buttons.
                MessageType.WITHOUT_CONEXION_GENERIC -> return DialogModel(
                    icon = R.drawable.ic_label_error,
                    title = context.getString(R.string.error_internet_connection_title),
                    message = context.getString(R.string.error_internet_connection),
                    messageType = MessageType.WITHOUT_CONEXION_GENERIC.messageType,
                    firstButtonText = context.getString(R.string.check_network),
                    secondButtonText = context.getString(R.string.dialog_ok),
                    secondButtonMessageType = MessageType.WITHOUT_CONEXION_GENERIC.messageType
                )
                // The second button carries the WITHOUT_CONEXION_GENERIC code rather than this
                // type's own code, so its handling matches the connection dialog.
                MessageType.GET_CONTEXT_ERROR -> return DialogModel(
                    icon = R.drawable.ic_label_error,
                    title = context.getString(R.string.error_getting_context_title),
                    message = context.getString(R.string.error_getting_context),
                    messageType = MessageType.GET_CONTEXT_ERROR.messageType,
                    firstButtonText = context.getString(R.string.check_network),
                    secondButtonText = context.getString(R.string.dialog_ok),
                    secondButtonMessageType = MessageType.WITHOUT_CONEXION_GENERIC.messageType
                )
                // An icon value of 0 is passed instead of a drawable resource, and no first button
                // text is set, so this dialog has only the OK button label.
                MessageType.LOGIN_SCHOOL_ERROR -> return DialogModel(
                    icon = 0,
                    title = context.getString(R.string.login_school_error_notfound_title),
                    message = context.getString(R.string.login_error_wrongSchool),
                    messageType = MessageType.LOGIN_SCHOOL_ERROR.messageType,
                    secondButtonText = context.getString(R.string.dialog_ok),
                    secondButtonMessageType = MessageType.LOGIN_SCHOOL_ERROR.messageType
                )
                else -> return DialogModel(
                    icon = R.drawable.ic_label_error,
                    title = context.getString(R.string.login_error),
                    message = messageType.getMessage(context, null),
                    messageType = messageType.messageType,
                    secondButtonMessageType = messageType.messageType
                )
            }
        }
    }
}
