/*
 * Keeps the chosen language in Compose state, backed by PreferenceDataStore under IS_LANGUAGE.
 * storeLanguage writes the value, and getLanguage reads it back into the storeLanguage state. Both
 * launch in viewModelScope and return the Job, so callers can join it before reading.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.language.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseViewModel
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_LANGUAGE
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LanguageVM(val preference: PreferenceDataStore) :
    BaseViewModel() {
    var storeLanguage: MutableState<String> = mutableStateOf("")
    fun storeLanguage(language: String): Job = viewModelScope.launch {
        preference.putPreference(IS_LANGUAGE, language)
    }

    fun getLanguage(): Job = viewModelScope.launch{
        // When the key is unset, the state gets the empty default.
        storeLanguage.value = preference.getFirstPreference(IS_LANGUAGE, "")
    }
}
