/*
 * Composable text helpers each draw a Material Text with one fixed color, font size in sp, font
 * weight and Poppins family, so call sites choose a style by calling a function instead of passing
 * those parameters. Only the orange semi-bold helper lets the size vary, only the 14 sp helper
 * takes a Modifier, and only the medium black helper centers its text. The alert dialog at the end
 * uses the regular 12 sp helper for its button label. It shows on first composition and hides
 * after a dismiss or after its confirm action runs.
 */
package com.cd.utility.text

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cd.utility.color.black
import com.cd.utility.color.blackText
import com.cd.utility.color.lightGray
import com.cd.utility.color.primaryColor
import com.cd.utility.text.poppins_regular
import com.cd.utility.text.poppins_semiBold

import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.orange

@Composable
fun Text_Poppins_Regular_12dp_black(text: String){
    Text(
        text = text,
        color = blackText,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = poppins_regular
    )
}

@Composable
fun Text_Poppins_Regular_10dp_lightGray(text: String){
    Text(
        text = text,
        color = lightGray,
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = poppins_regular
    )
}

/**
 * textSize defaults to 12.sp. Any other TextUnit a caller passes replaces it, so the 12 in the
 * name only holds when the argument is left out.
 */
@Composable
fun Text_Poppins_SemiBold_12dp_Orange(text: String, textSize: TextUnit = 12.sp){
    Text(
        text = text,
        color = orange,
        fontSize = textSize,
        fontWeight = FontWeight.SemiBold,
        fontFamily = poppins_semiBold
    )
}

@Composable
fun Text_Poppins_SemiBold_12dp_lightGray(text: String){
    Text(
        text = text,
        color = lightGray,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = poppins_semiBold
    )
}

@Composable
fun Text_Poppins_SemiBold_12dp_black_withStyle(text: String){
    Text(
        text = text,
        color = black,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = poppins_semiBold
    )
}

/**
 * Medium weight is applied to the poppins_regular family, as in the medium black helper below.
 */
@Composable
fun Text_Poppins_Medium_12dp_LightGrayColor_withStyle(text: String){
    Text(
        text = text,
        color = lightGray,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = poppins_regular
    )
}

/**
 * Uses the Compose Color.Gray constant rather than the app's lightGray.
 */
@Composable
fun Text_Poppins_SemiBold_10dp_GrayColor(text: String){
    Text(
        text = text,
        color = Color.Gray,
        fontSize = 10.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = poppins_semiBold
    )
}

/**
 * TextAlign.Center only has a visible effect when the text spans several lines or its parent gives
 * it more width than the text needs.
 */
@Composable
fun Text_Poppins_Medium_12dp_BlackText(text: String){
    Text(
        text = text,
        color = blackText,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
        fontFamily = poppins_regular
    )
}

/**
 * modifier has no default, so every caller must pass one. Plain Modifier applies nothing.
 */
@Composable
fun Text_Poppins_SemiBold_14dp_BlackText(text: String,modifier: Modifier){
    Text(
        text = text,
        color = blackText,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        modifier = modifier,
        fontFamily = poppins_semiBold
    )
}

@Composable
fun Text_Poppins_SemiBold_10dp_BlackText(text: String){
    Text(
        text = text,
        color = blackText,
        fontSize = 10.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = poppins_semiBold
    )
}

@Composable
fun DialogOnClick(
    buttonName: String,
    title: String,
    message: String,
    onClick: () -> Unit
){
    // Starts true so the dialog appears on first composition. remember keeps the flag across
    // recompositions. Nothing sets it back to true, so once hidden the dialog stays hidden while
    // this call remains in composition.
    val isDialogVisible = remember { mutableStateOf(value = true) }
    when {
        // When the flag is false, no branch matches and nothing is drawn.
        isDialogVisible.value -> {
            // Runs on a back press or an outside tap. It only hides the dialog and never calls
            // onClick. It needs no key because it only touches the remembered state.
            val onDismissRequest = remember { {isDialogVisible.value = false} }
            AlertDialog(
                onDismissRequest = onDismissRequest,
                confirmButton = {
                    // Runs the caller's action and closes the dialog
                    val dismissClick = remember (onClick) {
                        {
                            // The lambda is rebuilt whenever a different onClick arrives, so the
                            // latest action runs. The flag is only cleared after the action
                            // returns.
                            onClick.invoke()
                            isDialogVisible.value = false
                        }
                    }
                    Button(
                            onClick = dismissClick,
                            shape = RoundedCornerShape(5.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = primaryColor
                            )
                        ) {
                            // The label is drawn as black regular 12 sp text on the primaryColor
                            // button background.
                            Text_Poppins_Regular_12dp_black(text = buttonName)
                        }
                    },
                title = {
                    Text(
                        text = title,
                    )
                },
                text = {
                    Text(
                        text = message,
                    )
                }
            )
        }
    }
}
