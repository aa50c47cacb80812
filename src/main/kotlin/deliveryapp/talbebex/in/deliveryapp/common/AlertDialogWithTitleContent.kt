/*
 * Draws the body of a confirmation dialog as a white, padded column: an optional title, then the
 * message, then a row of buttons. The caller passes in the strings and two callbacks. The filled
 * positive button always calls onOk. The outlined negative button appears only when its text is
 * not blank, and it calls onDismiss. Nothing here decides whether the dialog is visible; showing
 * or hiding it is left to the code that calls this.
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
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cd.utility.color.primaryColor

@Composable
fun AlertDialogWithTitleContent(title: String?,
                                message: String,
                                negativeButtonText: String,
                                positiveButtonText: String,
                                onDismiss: ()-> Unit,
    onOk: ()-> Unit) {

    Column(modifier= Modifier.fillMaxWidth()
        .background(Color.White)
        .padding(16.dp),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
        // A null, empty or whitespace-only title skips the heading entirely, so no empty padded
        // gap appears above the message.
        if(!title.isNullOrBlank()) {
            Text(text= title, modifier= Modifier.padding(8.dp), color=Color.Black, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        }
        Text(text= message, modifier= Modifier.padding(8.dp), color=Color.DarkGray, fontSize = 15.sp )

        Row(modifier= Modifier.padding(top = 10.dp),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // With blank negative text no outlined button is added, so the positive button,
            // weighted 1f alone in the row, fills the full width; with both present, each weighted
            // 1f, they split the row in half.
            if (negativeButtonText.isNotBlank()) {
                OutlinedButton(
                    onClick = onDismiss,
                    modifier = Modifier.fillMaxWidth()
                        .padding(8.dp)
                        .weight(1f)
                ) {
                    AlertDialogWithTitleNegativeText(negativeButtonText)
                }
            }
            Button(onClick = onOk, modifier = Modifier.weight(1f)
                .fillMaxWidth()
                .padding(8.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = primaryColor),
                shape = RoundedCornerShape(5.dp))
            {
                AlertDialogWithTitlePositiveText(positiveButtonText)
            }
        }
    }
}
