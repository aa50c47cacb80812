/*
 * Reads and writes wrong-attempt locations through the DAO, keyed by a feature type string. A read
 * fetches the entities for one feature type and turns each into content with the injected mapper.
 * A write builds an entity from the content plus the feature type and hands it to the DAO. Both go
 * through DataFunctionHelper, so their results come back wrapped in DataResponseStatus.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.repositories

import deliveryapp.talbebex.`in`.deliveryapp.db.wrong_attempt_location.IWrongAttemptLocationDao
import deliveryapp.talbebex.`in`.deliveryapp.db.wrong_attempt_location.WrongAttemptLocationLocalEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.wrong_attempt_location.WrongAttemptLocationLocalEntityToContentMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.utils.DataFunctionHelper
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.wrong_attempt_location.WrongAttemptLocationContent
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.repositories.IWrongAttemptLocationRepository
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.DataResponseStatus

class IWrongAttemptLocationRepositoryImpl(
    val wrongAttemptLocationDao: IWrongAttemptLocationDao,
    private val wrongAttemptLocationLocalEntityToContentMapper: WrongAttemptLocationLocalEntityToContentMapperImpl
): IWrongAttemptLocationRepository {
    /**
     * The feature type filters rows in the DAO query but is lost on the way back, because the
     * mapper does not copy it into the content.
     */
    override suspend fun getWrongAttemptLocationList(featureType: String): DataResponseStatus<List<WrongAttemptLocationContent>> {
        return DataFunctionHelper.databaseCallForListMapping(
            mapper = wrongAttemptLocationLocalEntityToContentMapper,
            dbQuery = { wrongAttemptLocationDao.getWrongAttemptLocationList(featureType) }
        )
    }

    override suspend fun addWrongAttemptLocation(
        featureType: String,
        wrongAttemptLocationContent: WrongAttemptLocationContent
    ): DataResponseStatus<Long> {
        // The feature type arrives as a separate argument because the content has no field for it.
        // Passing a different value here files the same point under another feature, so it is
        // returned only by reads for that feature type.
        return DataFunctionHelper.databaseCall {
            // The Long in the result is whatever the DAO's add call returns for this single
            // entity.
            WrongAttemptLocationLocalEntity(
                orderId = wrongAttemptLocationContent.orderId,
                timeStamp = wrongAttemptLocationContent.timeStamp,
                longitude = wrongAttemptLocationContent.longitude,
                latitude = wrongAttemptLocationContent.latitude,
                accuracy = wrongAttemptLocationContent.accuracy,
                featureType = featureType,
            ).run { wrongAttemptLocationDao.addWrongAttemptLocationList(this) }
        }
    }
}
