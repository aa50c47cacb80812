package deliveryapp.talbebex.`in`.deliveryapp.ui.theme

import com.cd.utility.color.Sky_Color

// Capitalised names some screens use for colours of Color.kt; kept in their own file because on
// the JVM a name differing only in its first letter has the same getter there.
val SkyColor = Sky_Color
val Orange = orange
val HomeYellow = homeYellow
val SoftCream = softCream
