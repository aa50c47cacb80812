/*
 * Sends the partner's agreement through the repository on a coroutine and publishes the outcome on
 * agreeData, which the screen observes. Each Result case becomes one BaseState: Loading becomes
 * LOADING, NetworkError becomes ERROR with the generic "something went wrong" text, Error becomes
 * ERROR with the server's detail, and Success becomes SUCCESS with the response model.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseViewModel
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchIO
import deliveryapp.talbebex.`in`.deliveryapp.ui.login.modelClass.LoginResponseModel
import deliveryapp.talbebex.`in`.deliveryapp.workManager.Utility

/** Records the partner's agreement to the terms and conditions (cd_partner/add_tandc/). */
class TermsAndConditionsViewModel(private val client: RemoteRepository) : BaseViewModel() {

    /**
     * The writable state stays private; observers see it only through agreeData.
     */
    private val _agreeData = MutableLiveData<BaseState<LoginResponseModel>>()
    val agreeData: LiveData<BaseState<LoginResponseModel>> = _agreeData

    /**
     * The token is passed straight to the repository call, and the view model holds no other state
     * for it.
     */
    fun agree(token: String) {
        // postValue can be called from any thread. If Loading and a result are posted before the
        // main thread runs, observers get only the latest value.
        launchIO({ client.agree(token) }) { result ->
            _agreeData.postValue(
                when (result) {
                    is Result.Loading -> BaseState(loadingState = LoadingState.LOADING)
                    is Result.NetworkError -> BaseState(loadingState = LoadingState.ERROR, error = Utility.getString(R.string.something_went_wrong))
                    is Result.Error -> BaseState(loadingState = LoadingState.ERROR, error = result.detail)
                    is Result.Success -> BaseState(loadingState = LoadingState.SUCCESS, data = result.data)
                }
            )
        }
    }
}
