/*
 * Shows a given QR code bitmap as an Image inside a column. The qr_code string resource serves as
 * its content description for accessibility.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.stringResource

import deliveryapp.talbebex.`in`.deliveryapp.R

@Composable
internal fun ColumnScope.QrCodeImageContent(
    imageBitmap: ImageBitmap
) {
    Image(
        bitmap = imageBitmap,
        contentDescription = stringResource(R.string.qr_code)
    )
}
