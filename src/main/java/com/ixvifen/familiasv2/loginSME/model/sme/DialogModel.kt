package com.ixvifen.familiasv2.loginSME.model.sme

/**
 * What CustomDialog shows: icon (0 = none), title, message and up to two buttons. messageType is
 * the dialog's own MessageType.messageType and serves as its fragment tag; secondButtonMessageType
 * is the value handed back when the second button is pressed.
 */
data class DialogModel(
    val icon: Int,
    val title: String,
    val message: String,
    val messageType: String = "",
    val firstButtonText: String = "",
    val secondButtonText: String = "",
    val secondButtonMessageType: String
)
