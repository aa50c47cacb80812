/*
 * After a 300 ms pause, sends the current OTP and the parsed OTP ID to the view model's
 * verifyOtpTask.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.runtime.MutableState

import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.CustomerOtpNdVerifyModel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay

internal suspend fun verifyOtpAfterDelay(viewModel: NdVM, otp: Ref.ObjectRef<MutableState<String>>) {
    delay(300)
    // The OTP is read after the delay, so the latest entry is sent. An OTP ID that isn't an
    // integer, such as empty text, goes as 0, and the flag is always false.
    viewModel.verifyOtpTask(
        CustomerOtpNdVerifyModel(
            viewModel.otpID.value.toIntOrNull() ?: 0,
            otp.element.value,
            false
        )
    )  }
