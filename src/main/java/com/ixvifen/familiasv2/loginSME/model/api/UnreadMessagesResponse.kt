/*
 * Holds the API's single flag telling whether unread messages exist.
 */
package com.ixvifen.familiasv2.loginSME.model.api

data class UnreadMessagesResponse(
    val hasUnreadMessages: Boolean
)
