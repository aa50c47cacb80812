/*
 * Reusable Compose input fields and one text button that write user input into state and report it
 * to callers. The OTP field keeps its own text, accepts only digits up to a fixed count and calls
 * back once that count is reached. The other fields write every accepted edit straight into a
 * caller-owned MutableState, so the caller reads the value from that state. The OTP and
 * mobile-number fields ask for focus once when they first appear and show the soft keyboard
 * whenever they gain focus.
 */
package deliveryapp.talbebex.`in`.deliveryapp.common

import android.text.TextUtils
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.cd.utility.text.Text_Poppins_Medium_16dp_White
import com.cd.utility.text.Text_Poppins_SemiBold_10dp_PrimaryColor
import deliveryapp.talbebex.`in`.deliveryapp.R
import com.cd.utility.color.primaryColor

@Composable
fun Otp_TextField(textName: String, length: Int = 4, callBack: (String) -> Unit) {
    val value = remember {
        mutableStateOf("")
    }
    val dummy = remember {
        mutableStateOf("")
    }
    // Remembered once, so the input cap keeps the length passed on the first composition even if a
    // later call passes a different one.
    val chars = remember {
        length
    }

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = FocusRequester()

    // Runs again each time the text changes and calls back only when it is exactly full. With
    // length 4, typing "1234" reports "1234"; deleting to "123" and typing "5" reports "1235".
    LaunchedEffect(value.value) {
        if (value.value.length == length) {
            callBack(value.value)
        }
    }
    OutlinedTextField(value = value.value, onValueChange = {
        if (it.length <= chars) {
            if (TextUtils.isDigitsOnly(it)) {
                value.value = it
            }
        }
    }, label = { Text(textName) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester = focusRequester)
            .onFocusChanged { focusState ->
                if (focusState.isFocused) {
                    // The controller can be null when no soft keyboard is available, so the call
                    // is skipped then.
                    keyboardController?.show()
                }
            },
        singleLine = true,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            focusedBorderColor = primaryColor,
            unfocusedBorderColor = primaryColor,
            focusedLabelColor = primaryColor,
        )
    )

    // Keyed on Unit, so focus is requested only when the field first enters composition, not on
    // each recomposition. Effects run after the composition is applied, so the focusRequester
    // modifier is already attached.
    DisposableEffect(Unit) {
        focusRequester.requestFocus()
        onDispose { }
    }
}

@Composable
fun MobileNumber_TextField(phoneNumberState: MutableState<String>) {
    val focusRequester = FocusRequester()
    val keyboardController = LocalSoftwareKeyboardController.current

    OutlinedTextField(value = phoneNumberState.value, onValueChange = {
        if (it.length <= 10) {
            if (TextUtils.isDigitsOnly(it)) {
                phoneNumberState.value = it
            }
        }
    }, label = { MobileNumber_TextField_Label_Text() },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester = focusRequester)
            .onFocusChanged { focusState ->
                if (focusState.isFocused) {
                    keyboardController?.show()
                }
            },
        singleLine = true,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            focusedBorderColor = primaryColor,
            unfocusedBorderColor = primaryColor,
            focusedLabelColor = primaryColor,
        )
    )

    DisposableEffect(Unit) {
        focusRequester.requestFocus()
        onDispose { }
    }
}

@Composable
fun TextField_trailingIcon(name: MutableState<String>) {
    // Every edit, including an empty one, is written into the caller's state without filtering.
    // The search icon is only decoration and has no click action.
    TextField(
        value = name.value,
        onValueChange = {
            name.value = it
        },
        trailingIcon = {
            Icon(painter = painterResource(id = R.drawable.ic_baseline_search_24), contentDescription = "")
        },
        modifier = Modifier
            .border(
                border = BorderStroke(
                    width = 2.dp, color = primaryColor
                ), shape = RoundedCornerShape(50)
            ),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        ),

    )
}

@Composable
fun SkipButtonText(name: String, onClick: (String) -> Unit) {
    // The callback always gets "Skip", whatever label is passed in name.
    TextButton(onClick = { onClick("Skip") }) {
        Text_Poppins_SemiBold_10dp_PrimaryColor(name)
    }
}

@Composable
fun TextCard(textState: MutableState<String>) {

    // Because singleLine is false, typed line breaks are not filtered. maxLines = 1 only limits
    // the visible height to one line.
    OutlinedTextField(
        value = textState.value,
        onValueChange = {
            textState.value = it
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp),
        label = { Text_Poppins_Medium_16dp_White("Card number") },
        singleLine = false,
        maxLines = 1,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        colors = TextFieldDefaults.outlinedTextFieldColors(
            focusedBorderColor = primaryColor,
            unfocusedBorderColor = primaryColor,
            focusedLabelColor = primaryColor,
        )
    )
}

@Composable
fun AutoExpandingTextField(textState: MutableState<String>) {
    // No maxLines is set, so the field grows taller as the text wraps or gains lines.
    OutlinedTextField(
        value = textState.value,
        onValueChange = { textState.value = it },
        textStyle = TextStyle.Default,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp),
        label = { Text_Poppins_Medium_16dp_White("Card Validity") },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        colors = TextFieldDefaults.outlinedTextFieldColors(
            focusedBorderColor = primaryColor,
            unfocusedBorderColor = primaryColor,
            focusedLabelColor = primaryColor,
        )
    )
}
