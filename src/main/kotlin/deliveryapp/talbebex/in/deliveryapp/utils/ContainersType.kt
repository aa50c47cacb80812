/*
 * Two container kinds: plain and frozen.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils

enum class ContainersType {
    CONTAINER,
    FROZEN_CONTAINER
}
