/*
 * Shows a modal bottom sheet with an image or animation, a centered title and message, and an
 * optional full-width button. MessageBottomSheet creates its own sheet state, lifts the sheet
 * above the navigation bar, and hands dismiss requests and button clicks straight to the caller's
 * callbacks. It keeps no state of its own beyond the sheet state. The preview renders it with
 * sample text.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.communication.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cd.utility.color.lightGray
import com.cd.utility.text.poppins_semiBold
import com.cd.utility.color.primaryColor

import com.cd.utility.text.poppins_medium

/**
 * The caller's modifier is applied to the inner Column, not to the sheet; the sheet itself only
 * gets the navigation-bar padding. Neither callback hides the sheet here, so the caller decides
 * when to stop composing it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MessageBottomSheet(
    modifier: Modifier = Modifier,
    title: String, message: String,
    icon: String?, lottie: String?, btnTitle: String, onDismiss: () -> Unit, onButtonClick: () -> Unit
) {
    // With skipPartiallyExpanded set to false, the sheet may rest at a partially expanded height
    // before it is fully opened.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = false
    )

    // Read as a Dp from the current insets, for example 48.dp with a 48.dp navigation bar, which
    // raises the whole sheet by that amount. Where there is no bar, it is 0.dp.
    val bottomAdd = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

    ModalBottomSheet(
        onDismissRequest = {
            onDismiss.invoke()
        },
        modifier = Modifier.padding(bottom = bottomAdd),
        sheetState = sheetState,
        containerColor = Color.White,
        content = {
            Column(
                modifier = modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Icon and lottie are both nullable and are passed on unchanged, together with the
                // title.
                ImageLottieView(modifier = Modifier.size(60.dp), icon, lottie, title)

                androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(16.dp))

                Text(
                    title,
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontFamily = poppins_semiBold,
                    textAlign = TextAlign.Center
                )
                androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(12.dp))
                Text(
                    message,
                    color = lightGray,
                    fontSize = 12.sp,
                    fontFamily = poppins_medium,
                    textAlign = TextAlign.Center
                )
                androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(30.dp))

                // An empty btnTitle leaves out the button entirely, so the sheet can then only be
                // closed by dismissing it. The 30.dp spacer above stays in either case.
                if (btnTitle.isNotEmpty()) {
                    Button(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = {
                            onButtonClick.invoke()
                        },
                        shape = RoundedCornerShape(20.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = primaryColor),
                        border = BorderStroke(1.dp, primaryColor),
                        content = {
                            Text(
                                text = btnTitle,
                                color = Color.White,
                                fontSize = 14.sp,
                                fontFamily = poppins_semiBold
                            )
                        }
                    )
                }

            }
        })
}

@Preview(showBackground = true)
@androidx.compose.runtime.Composable
private fun PreviewMessageBottomSheet() {
    // The non-empty btnTitle makes the preview draw the button, and both callbacks do nothing.
    MessageBottomSheet(title = "Salary Credited", message = "Your salary has been successfully credited to your account.",
        icon = "", lottie = "", btnTitle = "Know More", onDismiss = {}, onButtonClick = {})
}
