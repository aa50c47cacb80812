/*
 * Shared Compose UI helpers: ShowBar sets system bar visibility and colours, showToast shows a
 * short toast, and the rest draw a 1dp primary-colour divider or fixed-height or fixed-width
 * spacers inside the caller's layout.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.cd.utility.color.lightPrimaryColor

@Composable
fun ShowBar(flag: Boolean) {
    // The controller is remembered across recompositions, while the settings below run again on
    // every recomposition.
    val uiController = rememberSystemUiController()
    // All three visibility properties take the same flag, so the status and navigation bars end up
    // matching the system bars.
    uiController.isSystemBarsVisible = flag
    uiController.isNavigationBarVisible = flag
    uiController.isStatusBarVisible = flag
    // These colours are applied whether or not the bars are shown.
    uiController.setStatusBarColor(Color.Gray)
    uiController.setNavigationBarColor(Color.White)
}

fun showToast(context: Context, message: String = "") {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

@Composable
fun Horizontal_1dp_PrimaryColor() {
    // The Material Divider fills the width its parent allows.
    Divider(
        color = lightPrimaryColor,
        thickness = 1.dp
    )
}

@Composable
fun Spacer_25dp() {
    Spacer(modifier = Modifier.height(25.dp))
}

@Composable
fun SpacerHeight_15dp() {
    Spacer(modifier = Modifier.height(15.dp))
}

@Composable
fun SpacerHeight_10dp() {
    Spacer(modifier = Modifier.height(10.dp))
}

@Composable
fun SpacerHeight_24dp() {
    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
fun SpacerHeight_16dp() {
    Spacer(modifier = Modifier.height(16.dp))
}

@Composable
fun SpacerHeight_5dp() {
    Spacer(modifier = Modifier.height(5.dp))
}

@Composable
fun SpacerWidth_5dp() {
    Spacer(modifier = Modifier.width(5.dp))
}

@Composable
fun SpacerWidth_10dp() {
    Spacer(modifier = Modifier.width(10.dp))
}
