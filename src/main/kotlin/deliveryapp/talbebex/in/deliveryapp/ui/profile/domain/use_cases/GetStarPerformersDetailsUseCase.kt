/*
 * Fetches star performer details by passing the version name to the profile repository and
 * returning its response status unchanged; the data inside may be null.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.domain.use_cases

import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.data.entity.StarPerformerDetailsEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.domain.repositories.IProfileRepository
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.DataResponseStatus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetStarPerformersDetailsUseCase : KoinComponent {

    suspend operator fun invoke(versionName: String): DataResponseStatus<StarPerformerDetailsEntity?> {
        // Because this is a local delegated property, each call resolves the repository from Koin
        // again.
        val iProfileRepository: IProfileRepository by inject()
        return iProfileRepository.getStarPerformersDetails(versionName)
    }
}
