/*
 * Hands a feature type and one wrong-attempt location record to the repository and returns the
 * repository's status, with its Long payload, unchanged.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.use_cases.wrong_attempt_location

import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.wrong_attempt_location.WrongAttemptLocationContent
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.repositories.IWrongAttemptLocationRepository
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.DataResponseStatus

class AddWrongAttemptLocationUseCase(
    private val repository: IWrongAttemptLocationRepository
) {
    /**
     * Both arguments reach the repository untouched, so any checking of featureType or the record
     * is left to the repository.
     */
    suspend operator fun invoke(
        featureType: String,
        wrongAttemptLocationContent: WrongAttemptLocationContent
    ): DataResponseStatus<Long> {
        return repository.addWrongAttemptLocation(
            featureType = featureType,
            wrongAttemptLocationContent = wrongAttemptLocationContent
        )
    }
}
