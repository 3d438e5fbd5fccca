/*
 * Wraps the Material 3 AlertDialog with a fixed OK button and an optional cancel button, icon and
 * title; the caller holds the shown state and ends the dialog by no longer composing it from its
 * callbacks.
 */
package com.ixvifen.familiasv2.utils

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource

/** This composable uses the native Android alertDialog but in Jetpack Compose
 *   the cancel button, icon and title are only shown when given*/
@Composable
fun ShowAcceptCancelAlertDialog(
    onDismissRequest: (() -> Unit)? = null,
    onConfirmation: () -> Unit,
    dialogTitle: String? = null,
    dialogTitleColor: Color = Color.Unspecified,
    dialogText: String,
    icon: ImageVector? = null,
) {
    // With a null onDismissRequest, back presses and outside taps invoke nothing, so only OK
    // reaches the caller.
    AlertDialog(
        onDismissRequest = { onDismissRequest?.invoke() },
        confirmButton = {
            TextButton( onClick = { onConfirmation() } ) {
                // The label comes from the platform string resource, so it follows the device
                // language.
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            if (onDismissRequest != null) {
                // Cancel uses the same callback as outside taps, so callers cannot tell them
                // apart.
                TextButton(onClick = { onDismissRequest() }) {
                    Text(stringResource(android.R.string.cancel))
                }
            }
        },
        icon = {
            if(icon!=null) {
                Icon(imageVector = icon, contentDescription = "dialog Icon")
            }
        },
        title = {
            if(!dialogTitle.isNullOrEmpty()) {
                // isNullOrEmpty smart-casts dialogTitle to non-null here; Color.Unspecified lets
                // Text fall back to the theme color.
                Text(text = dialogTitle, color = dialogTitleColor)
            }
        },
        text = {
            Text(text = dialogText)
        },
    )
}
