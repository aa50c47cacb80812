package deliveryapp.talbebex.`in`.deliveryapp.utils

import androidx.activity.ComponentActivity
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

// Gives composables access to the hosting activity; fails if no activity was provided
val LocalActivity: ProvidableCompositionLocal<ComponentActivity> = staticCompositionLocalOf {
    noLocalProvidedFor()
}

/**
 * Returning Nothing lets this serve as the ComponentActivity default, since reading it without a
 * provider always throws.
 */
private fun noLocalProvidedFor(): Nothing {
    error("CompositionLocal LocalActivity not present")
}
