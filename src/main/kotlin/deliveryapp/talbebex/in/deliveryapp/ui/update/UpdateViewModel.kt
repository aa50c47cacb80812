/*
 * Holds Compose-observable flags for an update screen; composables that read these values
 * recompose when they change, and this class never changes them itself.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.update

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

import deliveryapp.talbebex.`in`.deliveryapp.base.BaseViewModel

class UpdateViewModel : BaseViewModel(){
    val isUpdateButtonEnabled: MutableState<Boolean> = mutableStateOf(true)

    val isUpdateLaterVisible: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Starts at 0, and this class puts no range on it.
     */
    val updateProgress: MutableIntState = mutableIntStateOf(0)
    val isProgressBarVisible: MutableState<Boolean> = mutableStateOf(false)

}
