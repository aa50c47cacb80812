/*
 * Renders the content of a one-button confirmation dialog: an optional title, a message, and a
 * filled button whose click calls onOk. The parts stack top to bottom in a white, full-width
 * column padded 16dp, with the button in a row beneath the text. The button is the row's only
 * weighted child, so weight(1f) makes it take the row's full width.
 */
package deliveryapp.talbebex.`in`.deliveryapp.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cd.utility.color.primaryColor
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.textWhite

@Composable
fun AlertDialogWithConfirmContent(
    title: String?,
    message: String,
    onOk: () -> Unit,
    positiveButtonText: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null, empty or whitespace-only title is skipped entirely, so no blank line or 8dp gap
        // is left; the check also lets title be used below as a non-null String.
        if (!title.isNullOrBlank()) {
            Text(
                text = title,
                modifier = Modifier.padding(8.dp),
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
        // The message is always drawn, even when empty, in dark gray below any title.
        Text(
            text = message,
            modifier = Modifier.padding(8.dp),
            color = Color.DarkGray,
            fontSize = 15.sp
        )

        // horizontal row for buttons
        Row(
            modifier = Modifier.padding(top = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // button positive-ok
            Button(
                onClick = onOk,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(8.dp),
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = primaryColor),
            ) {
                // The label is drawn in textWhite over the primaryColor button background.
                Text(
                    text = positiveButtonText,
                    color = textWhite
                )
            }
        }
    }
}
