/*
 * Two ordered constants, Start then End, with ordinals zero and one.
 */
package deliveryapp.talbebex.`in`.deliveryapp.common

enum class SwipeAnchor {
    Start,
    End;
}
