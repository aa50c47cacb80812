/*
 * Draws a white Material 3 top bar with a black title and, when allowed, a back arrow that calls
 * the caller's onBackPress handler.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.communication.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import deliveryapp.talbebex.`in`.deliveryapp.R
import com.cd.utility.text.poppins_medium

/**
 * The opt-in is needed because TopAppBar and its defaults are marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewAppBar(
    modifier: Modifier = Modifier,
    canNavigateBack: Boolean,
    title: String,
    onBackPress: () -> Unit
) {

    // Only the container color is overridden, so the other bar colors keep the Material 3
    // defaults.
    val topBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = Color.White,
    )
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()


    // The caller's modifier comes first in the chain, with full width and a 4dp shadow added after
    // it.
    TopAppBar(
        title = { Text(text = title, color = Color.Black, fontSize = 14.sp, fontFamily = poppins_medium) },

        modifier = modifier
            .fillMaxWidth()
            .shadow(4.dp),
        navigationIcon = {
            if (canNavigateBack) {
                // When canNavigateBack is false, the navigation slot is left empty and no back
                // button exists.
                IconButton(
                    onClick = { onBackPress() }
                ) {
                    // The label comes from a string resource so screen readers can announce it,
                    // and the icon is drawn at 30dp rather than Icon's default 24dp.
                    Icon(
                        imageVector = Icons.Filled.KeyboardArrowLeft,
                        contentDescription = stringResource(id = R.string.back),
                        tint = Color.Black,
                        modifier = Modifier.size(30.dp)
                    )
                }
            }


        },
        colors = topBarColors,
        scrollBehavior = scrollBehavior

    )

}
