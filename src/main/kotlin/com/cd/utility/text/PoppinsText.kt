/*
 * Wraps Material Text in fixed presets, so a screen picks a look by calling a function by name and
 * passing only the string. Each preset pins one colour from com.cd.utility.color, one size in sp,
 * and a weight that matches the one face of the Poppins family it loads from PoppinsFont.kt. The
 * red preset and the top-bar preset also take a fontSize, and use the size in their name only as
 * its default.
 */
package com.cd.utility.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.cd.utility.color.Gray_200
import com.cd.utility.color.TextWhite
import com.cd.utility.color.black
import com.cd.utility.color.blackText
import com.cd.utility.color.lightGray
import com.cd.utility.color.primaryColor
import com.cd.utility.color.red

// Text styles named weight_size_colour, in the form of TextKt.kt: sizes are sp.

@Composable
fun Text_Poppins_Medium_10dp_lightGray(text: String) {
    // The weight passed here equals the weight poppins_medium declares for its only face. Every
    // preset in this file keeps its weight and family paired this way.
    Text(
        text = text,
        color = lightGray,
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = poppins_medium
    )
}

/**
 * White at 10 sp. TextWhite is the same value the lower-case textWhite alias points at.
 */
@Composable
fun Text_Poppins_Medium_10dp_white(text: String) {
    Text(
        text = text,
        color = TextWhite,
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = poppins_medium
    )
}

/**
 * The mobile number field's label in TextFieldLabel.kt is drawn with this preset.
 */
@Composable
fun Text_Poppins_Medium_12dp_LightGray(text: String) {
    Text(
        text = text,
        color = lightGray,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = poppins_medium
    )
}

/**
 * black and blackText are two separate colour values. Choose this preset or the BlackText one by
 * the colour itself, not by how alike the names look.
 */
@Composable
fun Text_Poppins_Medium_14dp_Black(text: String) {
    Text(
        text = text,
        color = black,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = poppins_medium
    )
}

@Composable
fun Text_Poppins_Medium_14dp_BlackText(text: String) {
    Text(
        text = text,
        color = blackText,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = poppins_medium
    )
}

@Composable
fun Text_Poppins_Medium_16dp_White(text: String) {
    Text(
        text = text,
        color = TextWhite,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = poppins_medium
    )
}

@Composable
fun Text_Poppins_Medium_16dp_black(text: String) {
    Text(
        text = text,
        color = black,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = poppins_medium
    )
}

/**
 * Passes the same colour, size, weight and family as Text_Poppins_Medium_16dp_White, so the two
 * draw alike; only the case of their names differs.
 */
@Composable
fun Text_Poppins_Medium_16dp_white(text: String) {
    Text(
        text = text,
        color = TextWhite,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = poppins_medium
    )
}

/**
 * This and the 12 sp BlackText preset are the only regular-weight ones. Both use poppins_regular
 * with FontWeight.Normal.
 */
@Composable
fun Text_Poppins_Regular_10dp_white(text: String) {
    Text(
        text = text,
        color = TextWhite,
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = poppins_regular
    )
}

@Composable
fun Text_Poppins_Regular_12dp_BlackText(text: String) {
    Text(
        text = text,
        color = blackText,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = poppins_regular
    )
}

/**
 * The SemiBold presets switch to poppins_semiBold, so the family's single face matches
 * FontWeight.SemiBold.
 */
@Composable
fun Text_Poppins_SemiBold_10dp_PrimaryColor(text: String) {
    Text(
        text = text,
        color = primaryColor,
        fontSize = 10.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = poppins_semiBold
    )
}

@Composable
fun Text_Poppins_SemiBold_12dp_Black(text: String) {
    Text(
        text = text,
        color = black,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = poppins_semiBold
    )
}

@Composable
fun Text_Poppins_SemiBold_12dp_BlackText(text: String) {
    Text(
        text = text,
        color = blackText,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = poppins_semiBold
    )
}

@Composable
fun Text_Poppins_SemiBold_12dp_PrimaryColor(text: String) {
    Text(
        text = text,
        color = primaryColor,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = poppins_semiBold
    )
}

/**
 * The 12 sp is only the default: a caller's fontSize replaces it. For example, passing 14.sp draws
 * red semibold text at 14 sp despite the name.
 */
@Composable
fun Text_Poppins_SemiBold_12dp_Red(text: String, fontSize: TextUnit = 12.sp) {
    Text(
        text = text,
        color = red,
        fontSize = fontSize,
        fontWeight = FontWeight.SemiBold,
        fontFamily = poppins_semiBold
    )
}

@Composable
fun Text_Poppins_SemiBold_14dp_Black(text: String) {
    Text(
        text = text,
        color = black,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = poppins_semiBold
    )
}

/**
 * Despite DarkBlack in its name, this draws in Gray_200, the colour the code passes.
 */
@Composable
fun Text_Poppins_SemiBold_14dp_DarkBlack(text: String) {
    Text(
        text = text,
        color = Gray_200,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = poppins_semiBold
    )
}

/**
 * buttonName is only the text shown; no click handling is attached here.
 */
@Composable
fun Text_Poppins_SemiBold_14dp_white(buttonName: String) {
    Text(
        text = buttonName,
        color = TextWhite,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = poppins_semiBold
    )
}

@Composable
fun Text_Poppins_SemiBold_16dp_Black(buttonName: String) {
    Text(
        text = buttonName,
        color = black,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = poppins_semiBold
    )
}

@Composable
fun Text_Poppins_SemiBold_16dp_primaryColor(text: String) {
    Text(
        text = text,
        color = primaryColor,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = poppins_semiBold
    )
}

@Composable
fun Text_Poppins_SemiBold_16dp_white(text: String) {
    Text(
        text = text,
        color = TextWhite,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = poppins_semiBold
    )
}

/**
 * Draws a title in black semibold at 16 sp, unless the caller passes another fontSize.
 */
@Composable
fun TopAppBar_Poppins_SemiBold_16dp_Black(text: String, fontSize: TextUnit = 16.sp) {
    Text(
        text = text,
        color = black,
        fontSize = fontSize,
        fontWeight = FontWeight.SemiBold,
        fontFamily = poppins_semiBold
    )
}
