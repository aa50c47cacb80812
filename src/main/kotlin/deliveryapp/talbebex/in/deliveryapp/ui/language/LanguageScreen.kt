/*
 * Shows a language-selection screen and applies the chosen language to the app's resources.
 * LanguageChoose gets LanguageVM from Koin and keeps the chosen language name in remembered state.
 * The radio list writes into that state when a row is tapped, and the Continue button reads it
 * back. On Continue, the name is stored, mapped to a Locale, written into the resources
 * configuration, and then "Lang_Save" is passed to reDirect. The Back arrow and Skip text only
 * call reDirect, with "back_click" or "Skip".
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.language

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.IconToggleButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cd.utility.text.Text_Poppins_SemiBold_14dp_white
import com.cd.utility.text.Text_Poppins_SemiBold_16dp_Black

import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.common.SkipButtonText
import deliveryapp.talbebex.`in`.deliveryapp.ui.language.viewmodel.LanguageVM
import com.cd.utility.color.black
import com.cd.utility.color.lightPrimaryColor
import com.cd.utility.text.poppins_regular
import com.cd.utility.color.primaryColor
import deliveryapp.talbebex.`in`.deliveryapp.utils.ShowBar
import deliveryapp.talbebex.`in`.deliveryapp.utils.SpacerHeight_15dp
import deliveryapp.talbebex.`in`.deliveryapp.utils.SpacerHeight_5dp
import deliveryapp.talbebex.`in`.deliveryapp.utils.logDataToFirebaseCrash

import java.util.Locale

import org.koin.java.KoinJavaComponent.inject

import com.cd.utility.text.Text_Poppins_Medium_12dp_BlackText

@Composable
fun LanguageChoose(isSkipClick:Boolean, reDirect: (String) -> Unit) {
    logDataToFirebaseCrash("LanguageChoose")
    // inject returns a Lazy, so the view model is not resolved until its first use on the next
    // line; that lookup runs again on every recomposition.
    val languageChoose: LanguageVM by inject(LanguageVM::class.java)
    // This runs unconditionally on every recomposition, and always before storeLanguage is read
    // inside remember below.
    languageChoose.getLanguage()
    val state = remember {
        mutableStateOf("")
    }
    val context = LocalContext.current
    val configuration = context.resources.configuration
    // Start from the stored language if there is one, otherwise English
    val selectedLanguage = remember {
        // remember has no key, so storeLanguage is read only on first composition; later changes
        // to it do not reset the selection the user has made.
        if (languageChoose.storeLanguage.value.isNotEmpty()) {
            mutableStateOf(languageChoose.storeLanguage.value)
        } else {
            mutableStateOf("English")
        }
    }

    ShowBar(true)
    Scaffold(
        bottomBar = {
            Column(
                modifier = Modifier
                    .padding(16.dp)
            ) {
                Text_Poppins_SemiBold_16dp_Black(buttonName = stringResource(R.string.choose_your_preferred_language))

                SpacerHeight_5dp()

                Text_Poppins_Medium_12dp_BlackText(text =stringResource(R.string.you_can_also_change_language_in_app_setting_after_logged_in))

                SpacerHeight_15dp()
                SpacerHeight_15dp()
                // The screen's selectedLanguage becomes this function's selectedValue parameter,
                // and state becomes its selectedLanguage parameter. Tapping a row writes into the
                // same MutableState that the Continue handler reads.
                Preview_CustomRadioButtonIndicator_WithIconToggleButton(selectedLanguage,languageChoose,state)

                SpacerHeight_15dp()
                SpacerHeight_15dp()
                // ButtonSave always hands the string "Lang_Save" to this lambda, but the lambda
                // ignores its argument and reads selectedLanguage directly.
                ButtonSave(buttonName = stringResource(R.string.conitnue)) {
                    // What gets stored is the display name itself, such as "తెలుగు", not a locale
                    // code. The stored names, the when branches below and radioOptions must
                    // therefore use identical spellings.
                    languageChoose.storeLanguage(selectedLanguage.value)
                    // Apply the chosen language to the app resources
                    val locale: Locale = when (selectedLanguage.value) {
                        "English" -> {
                            // Matching is exact string equality on the native-script names. For
                            // example, a selection of "தமிழ்" gives Locale("ta", "IN"), and
                            // "हिन्दी" gives Locale("hi", "IN").
                            Locale("en", "US")
                        }
                        "ಕನ್ನಡ" -> {
                            Locale("kn", "IN")
                        }
                        "తెలుగు" -> {
                            Locale("te", "IN")
                        }
                        "தமிழ்" -> {
                            Locale("ta", "IN")
                        }
                        "हिन्दी" -> {
                            Locale("hi", "IN")
                        }
                        else -> {
                            // Any name that matches no branch falls back to US English, so a
                            // misspelt option silently gives English rather than failing.
                            Locale("en", "US")
                        }

                    }
                    // configuration is the object read from context.resources at the start of the
                    // composable; it is changed in place here and then pushed back through
                    // updateConfiguration together with the current display metrics.
                    configuration.setLocale(locale)
                    context.resources
                        .updateConfiguration(
                            configuration,
                            context.resources.displayMetrics
                        )
                    // reDirect runs only after the configuration update, so whatever handles
                    // "Lang_Save" sees the new locale already applied to these resources.
                    reDirect("Lang_Save")

                }
            }
        }
    ) {
        Column(
            modifier = Modifier
                .padding(it)
                .fillMaxSize()
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 32.dp
                )
        ) {
            val context = LocalContext.current
            Row(modifier = Modifier.fillMaxWidth()) {
                // isSkipClick picks which control appears: when true, the back arrow shows and
                // Skip is hidden; when false, only Skip shows, pushed to the right by the
                // End-aligned column.
                if (isSkipClick) {
                    IconButton(onClick = { reDirect("back_click") }) {
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            tint = black,
                            contentDescription = "Back"
                        )
                    }
                }
                Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.End) {
                    if (!isSkipClick) {
                        SkipButtonText(name = stringResource(R.string.skip)) {
                            reDirect("Skip")
                        }
                    }
                }
            }

            SpacerHeight_15dp()
            SpacerHeight_15dp()
            SpacerHeight_15dp()
            // The illustration sits in a fixed 220dp-high box at full width; ContentScale.Crop
            // fills that box and trims whatever part of the image does not fit.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(220.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.language_bg),
                    contentDescription = "image",
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Crop

                )
            }
            SpacerHeight_15dp()
        }
    }
}

/**
 * Draws one row per language. Both the whole-row selectable and the trailing IconToggleButton set
 * selectedValue to that row's text, so either tap selects it. A row counts as selected, and shows
 * the check icon instead of the outline circle, only when selectedValue equals its text exactly.
 * If selectedValue holds a name not in the list, no row shows as selected.
 */
@Composable
fun Preview_CustomRadioButtonIndicator_WithIconToggleButton(
    selectedValue: MutableState<String>,
    languageChoose: LanguageVM,
    selectedLanguage: MutableState<String>
) {
    logDataToFirebaseCrash("Preview_CustomRadioButtonIndicator_WithIconToggleButton")
    MaterialTheme {
        // The list order sets the on-screen order, with Hindi first. Each entry must match a when
        // branch in LanguageChoose exactly, or choosing it falls back to English.
        val radioOptions = listOf( "हिन्दी", "English","తెలుగు", "தமிழ்", "ಕನ್ನಡ")
        Column {
            radioOptions.forEach { text ->
                Row(modifier = Modifier
                    .height(56.dp)
                    .fillMaxWidth()
                    .selectable(
                        selected = (selectedValue.value == text),
                        onClick = {
                            selectedValue.value = text
                        },
                        role = Role.RadioButton
                    ),
                    verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.End){

                        Text(
                            text = text, modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            color = black,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = poppins_regular
                        )

                        IconToggleButton(
                            checked = selectedValue.value == text,
                            onCheckedChange = { selectedValue.value = text }
                        ) {
                            // The icon is chosen on every recomposition from the current
                            // selectedValue, so a change in the shared state immediately moves the
                            // check mark to the matching row.
                            Icon(
                                painter = painterResource(
                                    if (selectedValue.value == text)
                                        R.drawable.ic_check_circle
                                    else
                                        R.drawable.ic_outline_circle
                                ),
                                tint = primaryColor,
                                contentDescription = "Radio button icon"
                            )
                        }
                    }

                // A divider is drawn after every row, including the last one.
                Divider( color = lightPrimaryColor, thickness = 1.dp)

            }
        }
    }
}

/**
 * A full-width, rounded, primary-coloured button. Whichever language is selected, it always passes
 * the fixed string "Lang_Save" to onClick.
 */
@Composable
fun ButtonSave(
    buttonName: String,
    onClick: (selectedLan: String) -> Unit
) {
    logDataToFirebaseCrash("ButtonSave")
    Button(
        onClick = { onClick("Lang_Save") },
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 16.dp
            ),
        shape = RoundedCornerShape(20.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = primaryColor
        )
    ) {
        Text_Poppins_SemiBold_14dp_white(buttonName = buttonName)
    }
}
@Preview(showBackground = true)
@Composable
private fun ShowLang() {
    // Passing false shows the Skip variant of the top bar; the empty lambda means Back, Skip and
    // Continue do nothing here.
    LanguageChoose(false) {

    }
}
