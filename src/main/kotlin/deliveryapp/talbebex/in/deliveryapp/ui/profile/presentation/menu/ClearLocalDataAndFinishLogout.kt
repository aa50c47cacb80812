/*
 * Ends a logout from the profile screen by clearing local data, then handing the caller's success
 * callback to mainThreadOperation.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu

import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.domain.use_cases.ClearAllDataFromLocalUseCase
import org.koin.mp.KoinPlatformTools

internal suspend fun ProfileViewModel.clearLocalDataAndFinishLogout(onSuccess: () -> Unit) {
    // The use case is resolved from Koin only when it is first read on the next line, through the
    // view model's component scope or the root scope.
    val clearAllDataUseCase: ClearAllDataFromLocalUseCase by lazy(KoinPlatformTools.defaultLazyMode(), ClearAllDataUseCaseProvider(this, null, null))
    clearAllDataUseCase()
    // This runs only after the clear call returns; if it throws, onSuccess is never scheduled.
    mainThreadOperation(LogoutSuccessAction(onSuccess = onSuccess))
}
