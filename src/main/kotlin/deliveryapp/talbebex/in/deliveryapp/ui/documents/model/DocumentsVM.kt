/*
 * Loads the user's documents through RemoteRepository in a launchIO coroutine and publishes
 * loading, error or success states on documentListLiveData. The local list starts from
 * Utils.getPendingDocumentList, and each successful fetch swaps in server entries that share a
 * type before the result is posted. allVerifiedStatus is recomputed from the raw server list on
 * each success. Results go out via postValue, which may be called from any thread.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseViewModel
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchIO
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils

class DocumentsVM(private val client: RemoteRepository, val preferenceDataStore: PreferenceDataStore) :
    BaseViewModel() {

    /**
     * Filled once in init; later fetches only replace entries by index, so its length and order
     * never change.
     */
    private val documentList = ArrayList<DocumentModel>()
    private val _documentListLiveData = MutableLiveData<BaseState<DocumentResponseModel>>()
    val documentListLiveData: LiveData<BaseState<DocumentResponseModel>> get() = _documentListLiveData
    // -1 = not loaded yet, 0 = no documents, 1 = some document still needs verification, 2 = all verified
    var allVerifiedStatus : Int
    init {
        documentList.addAll(Utils.getPendingDocumentList().documentModels ?: arrayListOf())
        // Stays -1 until the first successful fetch, because error results never touch it.
        allVerifiedStatus = -1
    }
    var currentDocClicked: DocumentModel? = null

    fun getDocumentList() {
        launchIO({ client.getDocumentList() },
            { t ->
                when (t) {
                    is Result.Loading -> {
                        _documentListLiveData.postValue(BaseState(LoadingState.LOADING))
                    }
                    is Result.NetworkError -> {
                        _documentListLiveData.postValue(
                            BaseState(
                                LoadingState.ERROR, "No Internet Connection"
                            )
                        )
                    }
                    is Result.Error -> {
                        _documentListLiveData.postValue(
                            BaseState(
                                LoadingState.ERROR, t.detail
                            )
                        )
                    }
                    is Result.Success -> {
                        var currentList = t.data.documentModels ?: arrayListOf()
                        // Computed from the server list before merging, so an empty server list
                        // gives 0 even when the seeded list has entries.
                        allVerifiedStatus = if(currentList.isEmpty()) {
                            0
                        }else if(currentList.any { it.status!="Verified" && it.type!= "ag2" }) {
                            1
                        }else{
                            2
                        }
                        currentList.forEach {
                            // Matching is by type only, so server entries with an unseeded type
                            // are dropped, and if two share a type the later one wins.
                            var item = documentList.find { d -> it.type == d.type }
                            if(item != null) {
                                documentList[documentList.indexOf(item)] = it
                            }

                        }
                        // Observers receive the view model's own list instance, which the next
                        // successful fetch updates in place.
                        t.data.documentModels = documentList
                        _documentListLiveData.postValue(
                            BaseState(
                                LoadingState.SUCCESS, data = t.data
                            )
                        )
                    }
                }
            })
}

}
