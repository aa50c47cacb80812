/*
 * Holds one id-and-name entry whose fields both default to null, so either may be absent.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.communication.domain.model

data class DbEnumModel(
    val id: Int?=null,
    val name: String?=null
)
