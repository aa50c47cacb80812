package deliveryapp.talbebex.`13`

/**
 * Unlike ComplaintData, this has no id and is not Parcelable.
 */
data class Complaints(
    val name:String,
    val count: Int
)
