/*
 * Renders the body of a modal bottom sheet: a round close button above a white panel with rounded
 * top corners, which holds a centered heading and the caller's content. Tapping the close button
 * hides the sheet through the given state, then runs the caller's callback, so the callback sees
 * the sheet already hidden.
 */
package deliveryapp.talbebex.`in`.deliveryapp.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.cd.utility.text.TopAppBar_Poppins_SemiBold_16dp_Black

import com.cd.utility.color.Gray_200

import kotlinx.coroutines.launch

@Composable
fun BottomSheet(
    headText:String,
    sheetState:ModalBottomSheetState,
    padding:Dp=24.dp,
    onBottomSheetCloseCallback: () -> Unit={},
    bottomContent:@Composable ()->Unit,
){
    // The scope is needed because hide() is a suspend function and cannot be called directly from
    // the click lambda; the scope belongs to this composition.
    val scope = rememberCoroutineScope()


    Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {

        IconButton(
            onClick = {
                scope.launch {
                    sheetState.hide()
                    // Runs only after hide() has finished; if the coroutine is cancelled while
                    // hiding, the callback is skipped.
                    onBottomSheetCloseCallback.invoke()
                }

            }, content = {

                Icon(imageVector = Icons.Default.Close,
                    contentDescription = null
                    )

            }, modifier = Modifier
                .size(50.dp)
                .background(Gray_200, CircleShape)
        )

        // The 8dp top padding separates the panel from the close button, and only the top corners
        // are rounded, so the panel's bottom edge stays square.
        Box(
            contentAlignment = Alignment.TopStart, modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, end = 0.dp, top = 8.dp, bottom = 0.dp)
                .background(Color.White, RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp)),
        ){

            // The padding argument (24dp by default) applies on all four sides inside the white
            // panel, around both the heading and the content.
            Column(modifier = Modifier.padding(padding), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

                Box( modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    TopAppBar_Poppins_SemiBold_16dp_Black(text=headText)
                }

                // The content lines up at the start edge, because only the heading sits in its own
                // centered box.
                bottomContent.invoke()
            }

        }

    }



}
