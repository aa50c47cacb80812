/*
 * Requests the db enums from the remote repository through safeApi and collects the resulting flow
 * of Result values. Every branch of the when is empty, so invoke only triggers the fetch and
 * suspends until the flow completes.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.communication.domain.use_cases

import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.extension.safeApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetDbEnumUseCase : KoinComponent {
    private val remoteRepository: RemoteRepository by inject()
    suspend operator fun invoke() {
        safeApi {
            remoteRepository.getDbEnums()
        }.collect {
            when (it) {
                is Result.Error -> {

                }

                is Result.Loading -> {

                }

                is Result.NetworkError -> {

                }

                is Result.Success -> {

                }
            }
        }
    }
}
