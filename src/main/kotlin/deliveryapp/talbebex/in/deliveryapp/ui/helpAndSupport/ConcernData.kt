/*
 * Groups the list of concern types with their configuration details.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.helpAndSupport

data class ConcernData(
    val concern_type: List<ConcernType>,
    val concern_config_details: List<ConcernConfigDetail>
)
