/*
 * Shows a blocking loading dialog: a white 100dp box with 12dp rounded corners, holding a spinner
 * in the primary color above a caption. Two overloads draw the same layout. One is driven by a
 * MutableState that the caller owns and that the dialog itself can reset. The other takes a plain
 * Boolean and an optional caption that defaults to the loading string. Neither dialog closes on
 * back press or outside tap, so the caller must hide it by changing the state or flag.
 */
package deliveryapp.talbebex.`in`.deliveryapp.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import deliveryapp.talbebex.`in`.deliveryapp.R
import com.cd.utility.color.primaryColor

/**
 * Reading isDisplay.value during composition subscribes this call to the caller's state, so
 * flipping it elsewhere shows or removes the dialog on the next recomposition.
 */
@Composable
fun CircularProgressBar(
    isDisplay: MutableState<Boolean>,
) {
    if (isDisplay.value) {
        // Back-press and outside-tap dismissal are both off, so the reset to false in
        // onDismissRequest does not fire from those gestures. Closing normally comes from the
        // caller setting isDisplay.value to false.
        Dialog(
            onDismissRequest = { isDisplay.value = false },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            ),
            content = {
                Box(
                    modifier = Modifier
                        .size(100.dp)
                        .background(
                            Color.White, shape = RoundedCornerShape(
                                size = 12.dp
                            )
                        ),
                    contentAlignment = Alignment.Center
                ) {

                    // Items are stacked from the top and aligned to the start edge, so the
                    // spinner's 6dp start padding shifts it inward relative to the caption below.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    )
                    {

                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(
                                    start = 6.dp,
                                    top = 0.dp,
                                    end = 0.dp,
                                    bottom = 0.dp
                                ),
                            color = primaryColor
                        )
                        // The caption is fixed to the loading resource here, unlike the other
                        // overload, which lets the caller pass any text.
                        Text(
                            text = stringResource(id = R.string.loading),
                            modifier = Modifier
                                .padding(
                                    start = 0.dp,
                                    top = 8.dp,
                                    end = 0.dp,
                                    bottom = 0.dp
                                )

                        )
                    }
                }
            })
    }

}

/**
 * Stateless variant: the caller owns the flag. When text is omitted, the default stringResource is
 * resolved at call time, which is allowed because this function is itself composable.
 */
@Composable
fun CircularProgressBar(
    showLoader: Boolean,
    text: String = stringResource(id = R.string.loading)
) {
    if (showLoader) {

        // onDismissRequest does nothing, so no dismiss request can hide this loader. It disappears
        // only when the caller recomposes it with showLoader set to false.
        Dialog(
            onDismissRequest = { },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        )
        {
            Box(
                modifier = Modifier
                    .size(100.dp)
                    .background(
                        Color.White, shape = RoundedCornerShape(
                            size = 12.dp
                        )
                    ),
                contentAlignment = Alignment.Center
            ) {

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                )
                {

                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(
                                start = 6.dp,
                                top = 0.dp,
                                end = 0.dp,
                                bottom = 0.dp
                            ),
                        color = primaryColor
                    )
                    // The caption shows the text passed in, with 8dp of space above it separating
                    // it from the spinner.
                    Text(
                        text = text,
                        modifier = Modifier
                            .padding(
                                start = 0.dp,
                                top = 8.dp,
                                end = 0.dp,
                                bottom = 0.dp
                            )

                    )
                }
            }
        }
    }
}
