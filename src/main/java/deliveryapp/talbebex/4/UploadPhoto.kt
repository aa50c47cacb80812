package deliveryapp.talbebex.`4`

/**
 * Not a data class, so equality is by identity. sync defaults to false.
 */
class UploadPhoto(
    val deliveryId: String,
    val categoryId: String,
    val filePath: String,
    val sync: Boolean = false
)
