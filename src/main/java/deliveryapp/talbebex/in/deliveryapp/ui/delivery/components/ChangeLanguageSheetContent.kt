/*
 * Composable wrapper that shows the language bottom sheet and handles a pick. The picked name is
 * mapped to a locale, pushed into the shared configuration and the context's resources, and stored
 * in the selected-language state, and then the sheet is hidden.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import android.content.Context
import android.content.res.Configuration
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale

class ChangeLanguageSheetContent(private val coroutineScope: CoroutineScope, private val sheetState: ModalBottomSheetState, private val selectedLanguageState: MutableState<String>, private val configuration: Configuration, private val context: Context) {
    @Composable
    operator fun invoke(){
        ChangeLanguageBottomSheet(lang = selectedLanguageState.value, coroutineScope = coroutineScope, sheetState = sheetState, changeLanguage = { languageName: String ->
            coroutineScope.launch {
                // Any name outside these five, including a spelling mismatch, falls back to US
                // English.
                val locale = when (languageName) {
                    "English" -> Locale("en", "US")
                    "ಕನ್ನಡ" -> Locale("kn", "IN")
                    "தமிழ்" -> Locale("ta", "IN")
                    "తెలుగు" -> Locale("te", "IN")
                    "हिन्दी" -> Locale("hi", "IN")
                    else -> Locale("en", "US")
                }
                configuration.setLocale(locale)
                // The configuration object is changed in place first, so the same instance passed
                // here already carries the new locale.
                @Suppress("DEPRECATION") context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
                selectedLanguageState.value = languageName
                sheetState.hide()
            }
        })
    }
}
