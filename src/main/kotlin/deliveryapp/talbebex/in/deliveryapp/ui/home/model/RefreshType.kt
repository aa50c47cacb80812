/*
 * Enumerates refresh kinds: NONE, TAP, AUTO, MANUAL, FORCE and SEARCH.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

enum class RefreshType{
    NONE,
    TAP,
    AUTO,
    MANUAL,
    FORCE,
    SEARCH
}
