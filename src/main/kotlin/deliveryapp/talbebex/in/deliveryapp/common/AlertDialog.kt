/*
 * Builds modal dialogs with Jetpack Compose for messages, confirmations and alerts. The first five
 * wrappers share one layout: a Dialog whose DialogProperties control back-press and outside-tap
 * dismissal, holding a padded, rounded, elevated Card whose body comes from a separate content
 * composable that receives the texts and callbacks. AlertDialogWithIconAndTitle uses the Material
 * AlertDialog instead and places icon, title, message and buttons in its buttons slot.
 * NewAlertDialog draws its own white rounded column inside a Dialog. None of these functions
 * remembers state, so a dialog stays on screen while the caller keeps composing it, and the
 * callbacks tell the caller what the user chose.
 */
package deliveryapp.talbebex.`in`.deliveryapp.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.cd.utility.text.poppins_regular
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.actionColor
import com.cd.utility.text.poppins_semiBold
import com.cd.utility.color.primaryColor
import com.cd.utility.color.red

/**
 * Back press and outside taps are both turned off, so the Dialog's dismiss request does not fire
 * from those gestures. onDismiss reaches the user only through whatever AlertDialogCardContent
 * does with it.
 */
@Composable
fun AlertDialog(
    message: String,
    positiveButtonText: String,
    negativeButtonText: String,
    onDismiss: () -> Unit,
    onOk: () -> Unit
) {
    Dialog(
        onDismissRequest = { onDismiss() },
        DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            shape = RoundedCornerShape(10.dp), elevation = 8.dp
        ) {
            // The arguments are positional and in a different order from this function's
            // parameters: negative text, then both callbacks, with the positive text last.
            // Reordering here would swap labels or handlers unless AlertDialogCardContent changes
            // with it.
            AlertDialogCardContent(
                message,
                negativeButtonText,
                onDismiss,
                onOk,
                positiveButtonText
            )
        }
    }
}

/**
 * The title defaults to empty. With dismissible set to true, back press and outside taps call
 * onDismiss; with the default false, neither gesture closes the dialog.
 */
@Composable
fun AlertDialogWithTitle(
    title: String = "",
    message: String,
    positiveButtonText: String,
    negativeButtonText: String,
    dismissible: Boolean = false,
    onDismiss: () -> Unit,
    onOk: () -> Unit
) {
    Dialog(
        onDismissRequest = { onDismiss() },
        DialogProperties(dismissOnBackPress = dismissible, dismissOnClickOutside = dismissible)
    ) {

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            shape = RoundedCornerShape(10.dp), elevation = 8.dp
        ) {
            // The argument order follows AlertDialogCardContent with the title added first, and
            // the positive button text is again passed last.
            AlertDialogWithTitleCardContent(
                title,
                message,
                negativeButtonText,
                onDismiss,
                onOk,
                positiveButtonText
            )
        }
    }
}

/**
 * This is a single-button variant: the content receives only onOk and the positive text. onDismiss
 * is wired only to the Dialog, so it fires only when dismissible is true and the user presses back
 * or taps outside.
 */
@Composable
fun AlertDialogWithConfirm(
    title: String = "",
    message: String,
    positiveButtonText: String,
    dismissible: Boolean = false,
    onDismiss: () -> Unit,
    onOk: () -> Unit
) {
    Dialog(
        onDismissRequest = { onDismiss() },
        DialogProperties(dismissOnBackPress = dismissible, dismissOnClickOutside = dismissible)
    ) {

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            shape = RoundedCornerShape(10.dp), elevation = 8.dp
        ) {
            AlertDialogWithConfirmCardContent(title, message, onOk, positiveButtonText)
        }
    }
}

/**
 * The dialog cannot be dismissed by gestures, and its content receives only onOk with a single
 * button label.
 */
@Composable
fun TitleMessageAlertDialog(
    title: String,
    message: String,
    buttonText: String,
    onDismiss: () -> Unit,
    onOk: () -> Unit
) {
    Dialog(
        onDismissRequest = { onDismiss() },
        DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            shape = RoundedCornerShape(10.dp), elevation = 8.dp
        ) {
            TitleMessageAlertDialogCardContent(
                title,
                message,
                onOk,
                buttonText
            )
        }
    }
}

/**
 * The content receives the message and onDismiss, and no second callback is passed in.
 */
@Composable
fun ShowDialog(
    message: String,
    onDismiss: () -> Unit
) {
    Dialog(
        onDismissRequest = { onDismiss() },
        DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            shape = RoundedCornerShape(10.dp), elevation = 8.dp
        ) {
            ShowDialogCardContent(
                message, onDismiss
            )
        }
    }
}

/**
 * The Material AlertDialog is called with its default properties, so back press and outside taps
 * reach onDismissRequest and then onDismiss. The negative button calls the same onDismiss, so the
 * caller cannot tell the two apart.
 */
@Composable
fun AlertDialogWithIconAndTitle(
    icon: Painter,
    title: String,
    message: AnnotatedString,
    confirmButtonText: String,
    negativeButtonText: String,
    isShowSingleButton: Boolean = false,
    onDismiss: () -> Unit,
    onOk: () -> Unit
) {
    val shape = RoundedCornerShape(16.dp)
    AlertDialog(
        onDismissRequest = { onDismiss() },
        buttons = {
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Padding is applied after size, so the 80dp box keeps 16dp at the bottom and the
                // image is drawn into an 80 by 64 dp area.
                Image(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .size(80.dp)
                        .padding(bottom = 16.dp)
                )
                Text(
                    text = title,
                    modifier = Modifier.padding(bottom = 8.dp),
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontFamily = poppins_semiBold
                    )
                )
                // The message is an AnnotatedString, so any styled spans the caller builds are
                // kept, with black 14sp text centred under the title.
                Text(
                    text = message, modifier = Modifier.padding(
                        bottom = 10.dp
                    ),
                    textAlign = TextAlign.Center, style = TextStyle(
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontFamily = poppins_regular
                    )
                )
            }
            Row(
                Modifier.padding(start = 10.dp, end = 10.dp, bottom = 6.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // There are three layouts. A non-blank negative label gives two weighted buttons
                // of equal width. A blank label with isShowSingleButton false gives an empty
                // weighted box and the confirm button in the right half. A blank label with
                // isShowSingleButton true leaves the confirm button as the only weighted child, so
                // it spans the row. A label of only spaces counts as blank.
                if (negativeButtonText.isNotBlank()) {
                    OutlinedButton(
                        onClick = { onDismiss() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp)
                            .weight(1f),
                        shape = RoundedCornerShape(5.dp),
                    ) {
                        AlertDialogWithIconAndTitleNegativeText(negativeButtonText)
                    }
                } else if (!isShowSingleButton) {
                    // Empty slot keeps the confirm button in the right half
                    Box(modifier = Modifier.weight(1f)) {}
                }
                // Weight 1 makes this button share the row equally with whatever came before it,
                // and the 8dp padding is taken from inside that share.
                Button(
                    onClick = { onOk() },
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(8.dp),
                    shape = RoundedCornerShape(5.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = primaryColor)
                ) {
                    AlertDialogWithIconAndTitleConfirmText(confirmButtonText)
                }

            }
        },
        shape = shape,
        backgroundColor = Color.White,
    )
}

/**
 * Unlike the wrappers above, this dialog is dismissible by default. buttonTitle falls back to the
 * okay string resource, which is resolved during composition.
 */
@Composable
fun NewAlertDialog(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    iconDescription: String = "",
    title: String,
    message: String,
    buttonTitle: String = stringResource(id = R.string.okay),
    negativeButtonTitle: String = "",
    isDismissAble: Boolean = true,
    onDismiss: () -> Unit,
    onBtnClick: () -> Unit
) {

    Dialog(
        onDismissRequest = { onDismiss() }, properties = DialogProperties(
            dismissOnBackPress = isDismissAble, dismissOnClickOutside = isDismissAble
        )
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    Color.White, shape = RoundedCornerShape(16.dp)
                )
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // A null icon skips the image, but the 12dp spacer below still runs, so the title then
            // starts 12dp below the top padding.
            icon?.let {
                Image(
                    painter = painterResource(id = it),
                    contentDescription = iconDescription,
                    modifier = Modifier.size(60.dp)
                )
            }
            Spacer(modifier = Modifier.height(12.dp))

            Text(
                text = title, fontSize = 16.sp, fontFamily = poppins_semiBold,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = message,
                fontSize = 12.sp,
                fontFamily = poppins_regular,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(20.dp))

            HorizontalDivider()

            Spacer(modifier = Modifier.height(12.dp))
            // With an empty negative title the row centres the single confirm text. Otherwise it
            // uses SpaceBetween. A title of only spaces takes the SpaceBetween branch but draws no
            // second text, because the check at 348 uses isNotBlank.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = if (negativeButtonTitle.isNotEmpty()) Arrangement.SpaceBetween else Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Weight 1 lets the confirm text fill the row alone or take half of it next to the
                // negative text. Because padding follows clickable, the 4dp vertical padding used
                // in the single-button case is part of the tap area.
                Text(
                    text = buttonTitle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onBtnClick() }
                        .padding(vertical = if (negativeButtonTitle.isEmpty()) 4.dp else 0.dp)
                        .weight(1f),
                    color = red,
                    fontSize = 14.sp,
                    fontFamily = poppins_semiBold,
                    textAlign = TextAlign.Center
                )

                if (negativeButtonTitle.isNotBlank()) {
                    // The negative text calls onDismiss, the same callback that back press and
                    // outside taps trigger when isDismissAble is true.
                    Text(
                        text = negativeButtonTitle,
                        modifier = Modifier
                            .weight(1f)
                            .clickable { onDismiss() },
                        color = actionColor,
                        fontSize = 14.sp,
                        fontFamily = poppins_semiBold,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * The preview relies on the defaults: no icon, dismissible, and a single centred button labelled
 * with the okay resource.
 */
@Preview
@Composable
fun PreviewNewDialog(modifier: Modifier = Modifier) {
    NewAlertDialog(
        title = "Wrong confirmation alert",
        message = "Consecutive deliveries within \u201c3 minutes",
        onDismiss = {},
        onBtnClick = {}
    )
}
