/*
 * Holds an optional list of InstantResponseModelItem that is null when none is given.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model

data class InstantResponseModel(
        val instantResponseModel : List<InstantResponseModelItem>? = null
)
