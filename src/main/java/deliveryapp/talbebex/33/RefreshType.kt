/*
 * Enumerates refresh kinds: NONE, TAP, AUTO, MANUAL, FORCE and SEARCH.
 */
package deliveryapp.talbebex.`33`

enum class RefreshType{
    NONE,
    TAP,
    AUTO,
    MANUAL,
    FORCE,
    SEARCH
}
