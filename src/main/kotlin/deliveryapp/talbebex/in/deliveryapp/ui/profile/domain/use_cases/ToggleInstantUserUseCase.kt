/*
 * Forwards the login flag and version name to the repository's toggleInstantUser call and returns
 * its response status unchanged, with untyped and possibly null data.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.domain.use_cases

import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.domain.repositories.IProfileRepository
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.DataResponseStatus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ToggleInstantUserUseCase : KoinComponent {

    suspend operator fun invoke(whetherLogin: Boolean, versionName: String): DataResponseStatus<Any?> {
        // Resolved lazily from Koin on every invocation.
        val iProfileRepository: IProfileRepository by inject()
        return iProfileRepository.toggleInstantUser(whetherLogin, versionName)
    }
}
