/*
 * Forwards a profile-details request with the given version name to the IProfileRepository that
 * Koin supplies, and returns its DataResponseStatus unchanged.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.domain.use_cases

import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.data.entity.ProfileDetailsEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.domain.repositories.IProfileRepository
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.DataResponseStatus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetProfileDetailsUseCase : KoinComponent {
    suspend operator fun invoke(versionName: String): DataResponseStatus<ProfileDetailsEntity> {
        // Resolved lazily on each call, so the repository binding must be registered in Koin
        // before invoke runs.
        val profileRepository: IProfileRepository by inject()
        return profileRepository.getProfileDetails(versionName)
    }
}
