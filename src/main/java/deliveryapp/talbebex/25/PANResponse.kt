package deliveryapp.talbebex.`25`

data class PANResponse(
    val request_id: String,
    val status: Int,
    val `data`: Data_,
    val timestamp: Long,
    val path: String
)
