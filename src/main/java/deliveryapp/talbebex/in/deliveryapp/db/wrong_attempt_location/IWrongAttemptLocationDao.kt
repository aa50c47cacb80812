package deliveryapp.talbebex.`in`.deliveryapp.db.wrong_attempt_location

/**
 * Both methods suspend, so callers need a coroutine or suspend function.
 */
interface IWrongAttemptLocationDao {
    suspend fun addWrongAttemptLocationList(wrongAttemptLocationData: WrongAttemptLocationLocalEntity): Long

    suspend fun getWrongAttemptLocationList(featureType : String): List<WrongAttemptLocationLocalEntity>

}
