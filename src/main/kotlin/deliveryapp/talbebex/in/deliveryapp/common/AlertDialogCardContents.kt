/*
 * Maps each dialog card's parameters onto one of two shared bodies. The two-button cards go to
 * AlertDialogWithTitleContent, with the arguments reordered so the positive text comes before the
 * callbacks. The one-button cards go to AlertDialogWithConfirmContent.
 */
package deliveryapp.talbebex.`in`.deliveryapp.common

import androidx.compose.runtime.Composable

/* The bodies of the dialogs in AlertDialog.kt, each drawn by the title/message content it matches. */

@Composable
fun AlertDialogCardContent(message: String, negativeButtonText: String, onDismiss: () -> Unit, onOk: () -> Unit, positiveButtonText: String) =
    AlertDialogWithTitleContent(null, message, negativeButtonText, positiveButtonText, onDismiss, onOk)

@Composable
fun AlertDialogWithTitleCardContent(title: String?, message: String, negativeButtonText: String, onDismiss: () -> Unit, onOk: () -> Unit, positiveButtonText: String) =
    AlertDialogWithTitleContent(title, message, negativeButtonText, positiveButtonText, onDismiss, onOk)

@Composable
fun AlertDialogWithConfirmCardContent(title: String?, message: String, onOk: () -> Unit, positiveButtonText: String) =
    AlertDialogWithConfirmContent(title, message, onOk, positiveButtonText)

@Composable
fun TitleMessageAlertDialogCardContent(title: String, message: String, onOk: () -> Unit, buttonText: String) =
    AlertDialogWithConfirmContent(title, message, onOk, buttonText)

/**
 * The single button only dismisses: onDismiss is passed as the confirm action, with the fixed
 * label "OK".
 */
@Composable
fun ShowDialogCardContent(message: String, onDismiss: () -> Unit) = AlertDialogWithConfirmContent(null, message, onDismiss, "OK")
