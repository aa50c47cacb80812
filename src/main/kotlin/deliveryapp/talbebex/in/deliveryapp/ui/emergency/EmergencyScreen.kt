/*
 * Draws the emergency-contacts screen, keeping its state in EmergencyVM's emgContact1,
 * emgContact2, isButtonEnabled and isSuccessClick. The loaded contacts fill the two fields once,
 * and later edits go through ContactField, which keeps each field to at most ten digits. Save
 * checks both numbers and sets isSuccessClick before posting the request. The success dialog shows
 * only while that flag is set and the save state is SUCCESS, and its OK clears the flag before
 * calling reDirect.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.emergency

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.cd.utility.text.Text_Poppins_Medium_12dp_BlackText
import com.cd.utility.text.Text_Poppins_SemiBold_16dp_Black
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.ui.emergency.modelClass.EmergencyContactRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.emergency.viewmodel.EmergencyVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.language.ButtonSave
import deliveryapp.talbebex.`in`.deliveryapp.utils.showToast

/**
 * Two emergency numbers, filled with the ones the server holds; Save sends them once they are ten
 * digits and differ. After the success dialog is closed, [reDirect] gets "Saved".
 */
@Composable
fun EmergencyScreen(viewModel: EmergencyVM, reDirect: (String) -> Unit) {
    val context = LocalContext.current
    val loaded = viewModel.getEmergencyContactDetailData.observeAsState().value
    val saved = viewModel.emergencyContactData.observeAsState().value
    // This resets to false whenever a new loaded state arrives. Each load result therefore fills
    // the fields at most once, and later recompositions don't overwrite the partner's edits.
    val filled = rememberSaveable(loaded) { mutableStateOf(false) }
    // The effect is keyed on the loading state, so it runs again on each transition; the filled
    // check stops a second fill.
    LaunchedEffect(loaded?.loadingState) {
        if (loaded?.loadingState == LoadingState.SUCCESS && !filled.value) {
            // A null response or null field becomes an empty string, which Save's length check
            // then rejects.
            viewModel.emgContact1.value = loaded.data?.emr_contact1.orEmpty()
            viewModel.emgContact2.value = loaded.data?.emr_contact2.orEmpty()
            // The fields were set directly rather than through ContactField, so the enable flag
            // has to be recomputed here.
            viewModel.updateButtonEnabled()
            filled.value = true
        }
    }
    // The effect is keyed on the whole state object, so each new error shows one toast and plain
    // recompositions don't repeat it.
    LaunchedEffect(saved) {
        if (saved?.loadingState == LoadingState.ERROR) context.showToast(saved.message ?: context.getString(R.string.something_went_wrong))
    }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text_Poppins_SemiBold_16dp_Black(buttonName = stringResource(R.string.emergency_contacts))
        Text_Poppins_Medium_12dp_BlackText(text = stringResource(R.string.these_contact_numbers_will_use_to_contact_with_you_in_case_of_your_primary_contact_number_is_not_working))
        ContactField(stringResource(R.string.emergency_contact_i), viewModel.emgContact1, viewModel)
        ContactField(stringResource(R.string.emergency_contact_ii), viewModel.emgContact2, viewModel)
        // The spinner covers both the initial load and a save in progress.
        if (loaded?.loadingState == LoadingState.LOADING || saved?.loadingState == LoadingState.LOADING) CircularProgressIndicator()
        ButtonSave(buttonName = stringResource(R.string.save)) {
            val first = viewModel.emgContact1.value
            val second = viewModel.emgContact2.value
            when {
                // A click on a disabled button does nothing and shows no toast.
                !viewModel.isButtonEnabled.value -> Unit
                // ContactField never lets a field grow past ten digits, so only short numbers fail
                // here. For example, "98765" has length 5 and shows the ten-digit toast.
                first.length != 10 || second.length != 10 -> context.showToast(context.getString(R.string.emergency_contact_should_be_10_digit))
                first == second -> context.showToast(context.getString(R.string.both_contact_should_different))
                else -> {
                    // The flag is set before the request so the dialog appears only for a save
                    // made from this screen, not for a SUCCESS state the LiveData already held.
                    viewModel.isSuccessClick.value = true
                    viewModel.emergencyContact(EmergencyContactRequest(first, second))
                }
            }
        }
    }
    if (viewModel.isSuccessClick.value && saved?.loadingState == LoadingState.SUCCESS) {
        // onDismissRequest does nothing, so an outside tap or back press won't close the dialog;
        // only OK does.
        AlertDialog(
            onDismissRequest = {},
            text = { Text(saved.data?.detail ?: stringResource(R.string.emergency_contact_updated_successfully)) },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.isSuccessClick.value = false
                    reDirect("Saved")
                }) { Text(stringResource(R.string.ok)) }
            }
        )
    }
}

@Composable
private fun ContactField(label: String, number: MutableState<String>, viewModel: EmergencyVM) {
    OutlinedTextField(
        value = number.value,
        onValueChange = {
            if (it.length <= 10 && it.all(Char::isDigit)) {
                number.value = it
                viewModel.updateButtonEnabled()
            }
        },
        label = { Text(label) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        singleLine = true,
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
    )
}
