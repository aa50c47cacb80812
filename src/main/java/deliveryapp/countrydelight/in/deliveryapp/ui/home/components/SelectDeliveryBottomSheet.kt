package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Close Icon Composable
fun closeIconContent(): @Composable () -> Unit = {
    Icon(Icons.Default.Close, contentDescription = "content description", tint = Color.White)
}
