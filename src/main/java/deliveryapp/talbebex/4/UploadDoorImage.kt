package deliveryapp.talbebex.`4`.`in`.deliveryapp.db

/**
 * sync is false unless given. Not a data class, so equality is by identity.
 */
class UploadDoorImage(val deliveryId: String, val filePath: String, val preferenceId: String, val customerId:String, val sync: Boolean = false)
