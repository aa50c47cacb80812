/*
 * Holds one composable lambda that draws the volume-up mipmap as a Material icon, kept in an
 * object so every use shares that lambda.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import deliveryapp.talbebex.`in`.deliveryapp.R

internal object ComposableSingletonsNdScreenVolumeIcon {
  /**
   * Accessibility services announce this icon as "volume".
   */
  val content: @Composable () -> Unit = {
    Icon(painter =
       androidx.compose.ui.res.painterResource(id = R.mipmap.ic_volume_up_black_48dp),
    contentDescription = "volume")
  }
}
