/*
 * Adds and lists WrongAttemptLocationContent records. Both calls take a featureType string that
 * the caller supplies.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.repositories

import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.wrong_attempt_location.WrongAttemptLocationContent
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.DataResponseStatus

interface IWrongAttemptLocationRepository {
    /**
     * Returns a Long status for the added record.
     */
    suspend fun addWrongAttemptLocation(featureType : String ,
        wrongAttemptLocationContent: WrongAttemptLocationContent): DataResponseStatus<Long>

    /**
     * Returns the records for the given featureType.
     */
    suspend fun getWrongAttemptLocationList(featureType : String):
            DataResponseStatus<List<WrongAttemptLocationContent>>

}
