/*
 * Pairs code and message strings with a nested, non-null PanData object.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model

data class Data_(
    val code: String,
    val message: String,
    val pan_data: PanData
)
