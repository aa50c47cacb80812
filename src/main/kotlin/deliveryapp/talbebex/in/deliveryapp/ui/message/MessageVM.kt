/*
 * Holds the state of a message screen. It loads stored notification messages through the
 * repository and posts them as a success state on LiveData. It also drives Compose flags for the
 * loader and the delete icon. Both delete methods call getAllMessages in their second launchShared
 * block, so the list is reloaded after a removal.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.message

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cd.utility.localstorage.PreferenceDataStore

import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseViewModel
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.db.messages.MessageDetail
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchShared

class MessageVM(
    val preference: PreferenceDataStore,
    private val repository: LocalRepository
) : BaseViewModel() {

    private val _getMessagesData = MutableLiveData<BaseState<List<MessageDetail>>>()
    val getMessagesData: LiveData<BaseState<List<MessageDetail>>> = _getMessagesData

    var showLoader: MutableState<Boolean> = mutableStateOf(false)


    private val _showDeleteIcon = mutableStateOf(false)
    var showDeleteIcon: Boolean
        get() = _showDeleteIcon.value
        set(value) {
            _showDeleteIcon.value = value
        }
    /**
     * Both the load and delete-all repository calls read this flag, so set it before calling
     * either.
     */
    var whetherHandleInstantNotifications = false


    fun deleteAllMessages() {
        launchShared({
            repository.deleteAllMessages(whetherHandleInstantNotifications)
        }, {
            getAllMessages()
        })
    }

    fun deleteMessage(id: Int) {
        launchShared({
            repository.deleteMessage(id)
        }, {
            getAllMessages()
        })
    }

    fun getAllMessages() {
        // It is set true before the launch and cleared only in the result block, so it stays true
        // if that block never runs.
        showLoader.value = true
        launchShared({
            repository.getAllNotificationMessage(whetherHandleInstantNotifications)
        }, {
            // The delete icon shows only when at least one message came back, so an empty list
            // hides it.
            showDeleteIcon = it.isNotEmpty()
            // postValue delivers on the main thread, and if several posts arrive before delivery,
            // observers see only the last one.
            _getMessagesData.postValue(BaseState(LoadingState.SUCCESS, data = it))
            showLoader.value = false
        })
    }
}
