/*
 * String constants for the feature types: regular, instant and los.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils.utils

object FeatureType {
  const val REGULAR = "regular"
  const val INSTANT = "instant"
  const val LOS = "los"
}
