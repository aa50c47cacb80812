/*
 * Defines four analysis events, each with its own integer code from 11001 to 11004.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scannable_non_scannable_product

enum class AnalysisParameters(val value: Int) {
    PHOTO(11001) ,
    LOCATION(11002),
    SCAN(11003),
    NAVIGATED_BACK(11004)
}
