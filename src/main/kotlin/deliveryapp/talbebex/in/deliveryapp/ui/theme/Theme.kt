/*
 * Wraps content in a MaterialTheme and also publishes the chosen primary colour and dark flag
 * through two composition locals. The get*Color() accessors read those locals, so they only follow
 * a theme when called inside CDAppTheme; elsewhere they see the library's default primary colour
 * and a light theme.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.cd.utility.color.LightBlueColor
import com.cd.utility.color.LightWhite
import com.cd.utility.color.Sky_Color
import com.cd.utility.color.TextColor
import com.cd.utility.color.TextColorForDark
import com.cd.utility.color.TextWhite
import com.cd.utility.color.black
import com.cd.utility.color.lightPrimaryColor
import com.cd.utility.color.primaryColor as defaultPrimaryColor

/**
 * Static locals: changing a provided value recomposes everything inside the provider instead of
 * tracking individual readers.
 */
private val LocalPrimaryColor = staticCompositionLocalOf { defaultPrimaryColor }
private val LocalDarkTheme = staticCompositionLocalOf { false }

/**
 * The app's Material theme around a screen: primaryColor tints it, and darkTheme switches the
 * text and surface colours that the get*Color() accessors hand out.
 */
@Composable
fun CDAppTheme(
    primaryColor: Color = defaultPrimaryColor,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Only the primary slot is overridden; every other Material colour is the stock light or dark
    // default.
    val colors = if (darkTheme) darkColors(primary = primaryColor) else lightColors(primary = primaryColor)
    CompositionLocalProvider(LocalPrimaryColor provides primaryColor, LocalDarkTheme provides darkTheme) {
        MaterialTheme(colors = colors, content = content)
    }
}

/**
 * The primaryColor given to the nearest CDAppTheme, or the library default outside one.
 */
@Composable
fun getPrimaryColor(): Color = LocalPrimaryColor.current

/**
 * In dark mode this and the other light background accessors collapse to black.
 */
@Composable
fun getLightPrimaryColor(): Color = if (LocalDarkTheme.current) black else lightPrimaryColor

/**
 * Dark mode swaps to TextColorForDark rather than black.
 */
@Composable
fun getTextColor(): Color = if (LocalDarkTheme.current) TextColorForDark else TextColor

@Composable
fun getTextWhite(): Color = if (LocalDarkTheme.current) black else TextWhite

@Composable
fun getLightWhite(): Color = if (LocalDarkTheme.current) black else LightWhite

@Composable
fun getSkyColor(): Color = if (LocalDarkTheme.current) black else Sky_Color

/**
 * Same colour in both themes; it ignores LocalDarkTheme.
 */
@Composable
fun getLightBlueColor(): Color = LightBlueColor
