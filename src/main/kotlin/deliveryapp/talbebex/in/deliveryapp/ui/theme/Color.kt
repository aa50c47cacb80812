/*
 * Top-level colour values for Compose: most re-export a colour from com.cd.utility.color, and the
 * rest are ARGB literals defined here, all fully opaque except lightPrimaryColor60.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.theme

import androidx.compose.ui.graphics.Color
import com.cd.utility.color.ActionColor
import com.cd.utility.color.Gray_200
import com.cd.utility.color.LightBlueColor
import com.cd.utility.color.LightWhite
import com.cd.utility.color.Sky_Color
import com.cd.utility.color.TextColor
import com.cd.utility.color.TextLightColor
import com.cd.utility.color.TextWhite
import com.cd.utility.color.bg
import com.cd.utility.color.black
import com.cd.utility.color.gray
import com.cd.utility.color.green
import com.cd.utility.color.lightGray
import com.cd.utility.color.lightPrimaryColor
import com.cd.utility.color.lightShadePrimaryColor
import com.cd.utility.color.primaryColor
import com.cd.utility.color.red

// The app's palette. Names the screens spell differently from com.cd.utility.color point at the
// same colours there.
val PrimaryColor = primaryColor
val LightPrimaryColor = lightPrimaryColor
val LightShadePrimaryColor = lightShadePrimaryColor
/**
 * The alpha byte 0x99 is 153 of 255, about 60% opacity.
 */
val lightPrimaryColor60 = Color(0x99D2EAF9)
val Black = black
val Bg = bg
val Gray = gray
val LightGray = lightGray
val Red = red
val Green = green
val textColor = TextColor
val textLightColor = TextLightColor
val textWhite = TextWhite
val lightWhite = LightWhite
val skyColor = Sky_Color
val lightBlueColor = LightBlueColor
/**
 * LightBlue and lightBlueColor both hold LightBlueColor, so either name gives the same colour.
 */
val LightBlue = LightBlueColor
val actionColor = ActionColor
val gray_200 = Gray_200
/**
 * From here on the colours are defined in this file rather than imported.
 */
val LightGreen = Color(0xFFDFF5E8)
val orange = Color(0xFFF57C00)
val homeYellow = Color(0xFFF9C74F)
val softCream = Color(0xFFFFF4DC)
val champion_yellow = Color(0xFFFFC83D)
val blue = Color(0xFF2F80ED)
val cardGreyBg = Color(0xFFF1F3F5)
val darkRed = Color(0xFFB3261E)
val dark_grey = Color(0xFF4F5B5A)
val db_gray = Color(0xFF6B7675)
val disabled_grey = Color(0xFFBDC4C3)
val text_grey = Color(0xFF8A9493)
val notificationDetailItemColor = Color(0xFFF7FAFC)
