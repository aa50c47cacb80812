package deliveryapp.talbebex.`in`.deliveryapp.base

import androidx.lifecycle.ViewModel

/**
 * The base of the app's view models; they launch their work with the ViewModel extensions in
 * extension/ViewModelExt.kt (launchIO, launchMain, launchShared), in viewModelScope.
 */
abstract class BaseViewModel : ViewModel()
