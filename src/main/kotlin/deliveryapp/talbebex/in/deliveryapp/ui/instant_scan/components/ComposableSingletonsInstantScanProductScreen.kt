/*
 * Holds reusable Compose slot contents as top-level lambda values: icons, a box image, "done"
 * button labels and an empty slot. Being top-level vals, each lambda object is created once and
 * shared by every screen that passes it.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cd.utility.text.Text_Poppins_SemiBold_12dp_PrimaryColor
import com.cd.utility.text.Text_Poppins_SemiBold_14dp_white
import deliveryapp.talbebex.`in`.deliveryapp.R
import com.cd.utility.color.primaryColor

/**
 * The empty content description gives accessibility services nothing to announce, and the white
 * tint comes from a color resource.
 */
val clearIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.baseline_clear_24),
        contentDescription = "",
        tint = colorResource(id = R.color.white)
    )
}

val editIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.baseline_edit_24),
        contentDescription = "",
        tint = colorResource(id = R.color.white)
    )
}

/**
 * The fixed 36dp size with FillBounds stretches the drawable to a square, ignoring its aspect
 * ratio.
 */
val detailCardBoxImage: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.box_id),
        contentDescription = null,
        modifier = Modifier.size(36.dp),
        contentScale = ContentScale.FillBounds
    )
}

/**
 * Tinted with the shared primaryColor value instead of a color resource, unlike the clear and edit
 * icons.
 */
val detailCardCheckIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_check_circle),
        contentDescription = "Radio button icon",
        tint = primaryColor
    )
}

/**
 * Draws identically to detailCardBoxImage, but changing one does not change the other.
 */
val bottomMenuBoxImage: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.box_id),
        contentDescription = null,
        modifier = Modifier.size(36.dp),
        contentScale = ContentScale.FillBounds
    )
}

val bottomMenuCheckIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_check_circle),
        contentDescription = "Radio button icon",
        tint = primaryColor
    )
}

/**
 * The RowScope receiver lets this be passed where Row-scoped content is expected, such as a
 * Material button's content.
 */
val primaryDoneButtonText: @Composable RowScope.() -> Unit = {
    Text_Poppins_SemiBold_12dp_PrimaryColor(text = stringResource(id = R.string.done))
}

/**
 * Draws nothing, filling a slot that must be supplied but should stay blank.
 */
val emptyContent: @Composable () -> Unit = {

}

/**
 * Shows the same "done" string as primaryDoneButtonText, but as 14dp white text instead of 12dp
 * primary-colored text.
 */
val whiteDoneButtonText: @Composable RowScope.() -> Unit = {
    Text_Poppins_SemiBold_14dp_white(
        stringResource(R.string.done)
    )
}
