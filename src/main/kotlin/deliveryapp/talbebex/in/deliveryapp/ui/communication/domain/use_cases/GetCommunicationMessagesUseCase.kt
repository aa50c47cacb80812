/*
 * Refreshes the locally stored communication messages from the remote repository. The suspend
 * invoke can first clear the stored notifications. It then collects the Result flow that safeApi
 * produces around the remote fetch. On Success it clears the store again and adds the fetched
 * list. The store writes run in launches on an IO scope that this instance owns, so invoke can
 * return before they finish. Loading, Error and NetworkError results are collected, but nothing is
 * done with them.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.communication.domain.use_cases

import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.extension.safeApi
import deliveryapp.talbebex.`in`.deliveryapp.ui.communication.domain.model.CommunicationMessageModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetCommunicationMessagesUseCase : KoinComponent {
    private val remoteRepository: RemoteRepository by inject()
    private val localRepository: LocalRepository by inject()
    /**
     * This scope belongs to the instance, not the caller, so work launched on it is not tied to
     * the caller's coroutine and can outlive the invoke call.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    suspend operator fun invoke(
        isClearNotifications: Boolean
    ) {
        if (isClearNotifications){
            // This clear is launched and not awaited, so it runs alongside the fetch below, and
            // this code does not fix its order against the Success branch's writes.
            coroutineScope.launch {
                localRepository.clearNotifications()
            }

        }
        // safeApi wraps the remote call and returns a flow of Result values, and collect suspends
        // invoke until that flow completes.
        safeApi {
            remoteRepository.getCommunicationMessages()
        }.collect {
            when (it) {
                is Result.Error -> {

                }

                is Result.Loading -> {

                }

                is Result.NetworkError -> {

                }

                is Result.Success -> {

                    // Clearing before adding leaves the store holding only this response's
                    // messages instead of adding to earlier ones.
                    coroutineScope.launch {
                        localRepository.clearNotifications()

                        val list: List<CommunicationMessageModel> = it.data

                        // An empty response still clears the store, since the clear runs above,
                        // and then returns before the try, so the finally and its cancel are
                        // skipped in that case.
                        if (list.isEmpty()) return@launch
                        try {
                            localRepository.addNotifications(list)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        } finally {
                            // This runs whether addNotifications succeeds or throws, and it
                            // cancels the scope held in the field.
                            coroutineScope.cancel()
                        }
                    }
                }
            }
        }
    }

    // Static sample messages, in the fields of the stored message model
    private fun notificationModelResponse(): List<CommunicationMessageModel> {
        return listOf(
            CommunicationMessageModel(
                id = 1,
                title = "Earn Extra Income",
                body = "This is an announcement about offering extr\u2026",
                label = "Body1",
                lottie = "https://lottie.host/c61b4357-8f49-4469-b552-661934c350f0/3UP5SJvfpU.lottie",
                callToAction = "payments",
                screenPosition = listOf("home_screen"),
                notificationMessageType = 1,
                createdAt = "2024-12-16T17:03:35.389200",
                endAt = "2024-12-16T17:03:35.389200",
                sequence = 1
            ),
            CommunicationMessageModel(
                id = 2,
                title = "Refer a friend",
                body = "This is an announcement about offering extr\u2026",
                label = "Body1",
                icon = "https://cdn.pixabay.com/photo/2023/07/08/13/20/drink-8114520_1280.png",
                callToAction = "referral",
                screenPosition = listOf("profile_screen"),
                notificationMessageType = 1,
                createdAt = "2024-12-17T17:03:35.389200",
                endAt = "2024-12-17T17:03:35.389200",
                sequence = 1
            ),
            CommunicationMessageModel(
                id = 3,
                title = "Earn Extra Income",
                body = "This is an announcement about offering extr\u2026",
                label = "Body1",
                lottie = "https://lottie.host/c61b4357-8f49-4469-b552-661934c350f0/3UP5SJvfpU.lottie",
                callToAction = "payments",
                screenPosition = listOf("home_screen"),
                notificationMessageType = 1,
                createdAt = "2024-12-16T17:03:35.389200",
                endAt = "2024-12-16T17:03:35.389200",
                sequence = 1
            ),
            CommunicationMessageModel(
                id = 4,
                title = "Refer a friend",
                body = "This is an announcement about offering extr\u2026",
                label = "Body1",
                icon = "https://cdn.pixabay.com/photo/2023/07/08/13/20/drink-8114520_1280.png",
                callToAction = "referral",
                screenPosition = listOf("profile_screen"),
                notificationMessageType = 1,
                createdAt = "2024-12-17T17:03:35.389200",
                endAt = "2024-12-17T17:03:35.389200",
                sequence = 1
            ),
        )
    }
}
