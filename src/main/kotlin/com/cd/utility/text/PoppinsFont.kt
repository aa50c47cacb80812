/*
 * Builds three font families from the bundled Poppins files. Each family holds a single face,
 * declared with the weight that the text presets later request for it.
 */
package com.cd.utility.text

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import deliveryapp.talbebex.`in`.deliveryapp.R

// The Poppins faces the text styles use, from res/font.
val poppins_regular = FontFamily(Font(R.font.poppins_regular, FontWeight.Normal))
val poppins_medium = FontFamily(Font(R.font.poppins_medium, FontWeight.Medium))
val poppins_semiBold = FontFamily(Font(R.font.poppins_semibold, FontWeight.SemiBold))
