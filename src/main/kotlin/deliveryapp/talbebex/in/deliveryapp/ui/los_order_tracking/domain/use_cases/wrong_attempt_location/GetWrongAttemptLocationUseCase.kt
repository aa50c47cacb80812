/*
 * Reads the wrong-attempt locations stored for a feature type and flattens the repository's status
 * into a plain list.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.use_cases.wrong_attempt_location

import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.wrong_attempt_location.WrongAttemptLocationContent
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.repositories.IWrongAttemptLocationRepository
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.DataResponseStatus

class GetWrongAttemptLocationUseCase(
    private val repository: IWrongAttemptLocationRepository
) {
    suspend operator fun invoke(featureType: String): List<WrongAttemptLocationContent> {
        // A Failure becomes an empty list, so callers cannot tell a failed read from a feature
        // type with no records, and the failure details are dropped.
        return when (val status = repository.getWrongAttemptLocationList(featureType)) {
            is DataResponseStatus.Success -> status.data
            is DataResponseStatus.Failure -> listOf()
        }
    }
}
