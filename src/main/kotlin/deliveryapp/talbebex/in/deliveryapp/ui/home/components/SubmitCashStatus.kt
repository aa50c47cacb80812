/*
 * Submits a cash or cheque collection once the entered OTP text is present: it checks the view
 * model's input, stores an updated copy of the delivery on HomeVM and builds a
 * CashStatusRequestModel for getUpdateCashStatus. The type string chooses cash ("cs") or cheque
 * ("cq") values and how the remark is built. Whether a mobile number was typed decides which phone
 * goes with the request. All inputs are read from the view model's state at the moment invoke
 * runs, so those values must be filled before the callback fires. The class is a () -> Unit, so it
 * can be passed anywhere a no-argument function is expected.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import android.content.Context
import android.widget.Toast
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashCustomer
import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashDelivery
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.CashStatusRequestModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.Location
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils

/**
 * type picks the branch in invoke by exact, case-sensitive match; data is the delivery copied into
 * updateDelivery and may be null; cashId is passed through unchanged; cashCustomer supplies the
 * fallback phone when no mobile number was typed.
 */
class SubmitCashStatus(
    private val viewModel: HomeVM,
    private val context: Context,
    private val type: String,
    private val data: CashDelivery?,
    private val cashId: Long,
    private val cashCustomer: CashCustomer?,
) : () -> Unit {
    /**
     * Runs the guard, then exactly one branch of the when, so each call ends in at most one
     * getUpdateCashStatus call; nothing is returned, so results only show through the view model's
     * state.
     */
    override fun invoke() {

        // Only emptiness is checked, so a single space passes, and this text is later sent as the
        // request's amount field; on empty input a short toast is shown and no state is changed.
        if (viewModel.inputText.value.isEmpty()) {
            Toast.makeText(
                (context), (context.getString(R.string.please_enter_otp)), (Toast.LENGTH_SHORT)
            ).show()
            return
        }

        // Exact string match: "Cash" and the catch-all else both send payMode "cs", while "Cheque"
        // and "ChequeWithRemark" send "cq"; any other value, e.g. "cash" in lower case, lands in
        // else.
        when (type) {
            "Cash" -> {
                // With no typed mobile number the customer's stored phone is used, and orEmpty
                // turns a null customer or phone into an empty string.
                if (viewModel.mobileNumber.value.isEmpty()) {
                    // data?.copy leaves updateDelivery null when no delivery was given, yet the
                    // request below is still sent. amountPaid parses the typed amount: "250.50"
                    // gives 250.5, while "" or "250,50" gives 0.0.
                    viewModel.updateDelivery = data?.copy(
                        remarks = viewModel.remark,
                        collected = 1,
                        paymentType = "cs",
                        confirmedBy = viewModel.confirmBy.value,
                        chequeNumber = viewModel.chequeNumber.value,
                        amountPaid = viewModel.amount.value.toDoubleOrNull() ?: 0.0
                    )
                    // cashRecvd comes from the delivery's own amount, not the typed one: a
                    // data.amount of "1200" gives 1200.0, and null data or an unparsable amount
                    // gives 0.0. paperNumber carries the cheque number field even for cash, the
                    // location is zero in every request built here, and the timestamp is taken as
                    // the request is built.
                    viewModel.getUpdateCashStatus(
                        CashStatusRequestModel(
                            amount = viewModel.inputText.value,
                            bit = true,
                            cashRecvd = data?.amount?.toDoubleOrNull() ?: 0.0,
                            payMode = "cs",
                            paperNumber = viewModel.chequeNumber.value,
                            remark = viewModel.remark,
                            staffName = viewModel.confirmBy.value,
                            userName = "",
                            co_ordinates = Location(0.0,0.0, 0),
                            timestamp = Utils.getTimeStamp(),
                            joinOtp = false
                        ), cashId, cashCustomer?.phone.orEmpty()
                    )
                }
                else {
                    // Same delivery copy as the empty-number path; only the phone sent with the
                    // request differs.
                    viewModel.updateDelivery = data?.copy(
                        remarks = viewModel.remark,
                        collected = 1,
                        paymentType = "cs",
                        confirmedBy = viewModel.confirmBy.value,
                        chequeNumber = viewModel.chequeNumber.value,
                        amountPaid = viewModel.amount.value.toDoubleOrNull() ?: 0.0
                    )
                    // The typed mobile number is passed as entered, without format checks, in
                    // place of the customer's phone.
                    viewModel.getUpdateCashStatus(
                        CashStatusRequestModel(
                            amount = viewModel.inputText.value,
                            bit = true,
                            cashRecvd = data?.amount?.toDoubleOrNull() ?: 0.0,
                            payMode = "cs",
                            paperNumber = viewModel.chequeNumber.value,
                            remark = viewModel.remark,
                            staffName = viewModel.confirmBy.value,
                            userName = "",
                            co_ordinates = Location(0.0,0.0, 0),
                            timestamp = Utils.getTimeStamp(),
                            joinOtp = false
                        ), cashId, viewModel.mobileNumber.value
                    )
                }
            }

            "Cheque" -> {

                // Cheque follows the same phone rule as Cash but builds its remark from the cheque
                // number alone, leaving out viewModel.remark.
                if (viewModel.mobileNumber.value.isEmpty()) {

                    // The remark is fixed text plus the cheque number, e.g. "123456" gives "Cheque
                    // No- 123456"; an empty cheque number still gives "Cheque No- ". paymentType
                    // becomes "cq".
                    viewModel.updateDelivery = data?.copy(
                        remarks = "Cheque No- " + viewModel.chequeNumber.value,
                        collected = 1,
                        paymentType = "cq",
                        confirmedBy = viewModel.confirmBy.value,
                        chequeNumber = viewModel.chequeNumber.value,
                        amountPaid = viewModel.amount.value.toDoubleOrNull() ?: 0.0
                    )

                    // Unlike cash, paperNumber is sent empty and the cheque number travels only
                    // inside remark; cashRecvd again comes from the delivery's stored amount.
                    viewModel.getUpdateCashStatus(
                        CashStatusRequestModel(
                            amount = viewModel.inputText.value,
                            bit = true,
                            cashRecvd = data?.amount?.toDoubleOrNull() ?: 0.0,
                            payMode = "cq",
                            paperNumber = "",
                            remark = "Cheque No- " + viewModel.chequeNumber.value,
                            staffName = viewModel.confirmBy.value,
                            userName = "",
                            co_ordinates = Location(0.0,0.0, 0),
                            timestamp = Utils.getTimeStamp(),
                            joinOtp = false
                        ), cashId, cashCustomer?.phone.orEmpty()
                    )
                }

                else{
                    // Typed-number path: the same delivery copy as above.
                    viewModel.updateDelivery = data?.copy(
                        remarks = "Cheque No- " + viewModel.chequeNumber.value,
                        collected = 1,
                        paymentType = "cq",
                        confirmedBy = viewModel.confirmBy.value,
                        chequeNumber = viewModel.chequeNumber.value,
                        amountPaid = viewModel.amount.value.toDoubleOrNull() ?: 0.0
                    )
                    // Differs from the call above only in the final phone argument.
                    viewModel.getUpdateCashStatus(
                        CashStatusRequestModel(
                            amount = viewModel.inputText.value,
                            bit = true,
                            cashRecvd = data?.amount?.toDoubleOrNull() ?: 0.0,
                            payMode = "cq",
                            paperNumber = "",
                            remark = "Cheque No- " + viewModel.chequeNumber.value,
                            staffName = viewModel.confirmBy.value,
                            userName = "",
                            co_ordinates = Location(0.0,0.0, 0),
                            timestamp = Utils.getTimeStamp(),
                            joinOtp = false
                        ),cashId,viewModel.mobileNumber.value
                    )
                }
            }

            "ChequeWithRemark" -> {

                // ChequeWithRemark appends the free-text remark after the cheque number and takes
                // cashRecvd from the typed amount instead of the delivery's.
                if (viewModel.mobileNumber.value.isEmpty()) {

                    // Remark format is cheque number, a period and a space, then the remark:
                    // "123456" and "Paid by owner" give "Cheque No- 123456. Paid by owner"; an
                    // empty remark leaves a trailing ". ".
                    viewModel.updateDelivery = data?.copy(
                        remarks = "Cheque No- " + viewModel.chequeNumber.value +". "+viewModel.remark,
                        collected = 1,
                        paymentType = "cq",
                        confirmedBy = viewModel.confirmBy.value,
                        chequeNumber = viewModel.chequeNumber.value,
                        amountPaid = viewModel.amount.value.toDoubleOrNull() ?: 0.0
                    )

                    viewModel.getUpdateCashStatus(
                        CashStatusRequestModel(
                            amount = viewModel.inputText.value,
                            bit = true,
                            cashRecvd = when (val amount: Any? = viewModel.amount.value) {
                                is Number -> amount.toDouble()
                                else -> amount?.toString()?.toDoubleOrNull() ?: 0.0
                            },
                            payMode = "cq",
                            paperNumber = "",
                            remark = "Cheque No- " + viewModel.chequeNumber.value +". "+viewModel.remark,
                            staffName = viewModel.confirmBy.value,
                            userName = "",
                            co_ordinates = Location(0.0,0.0, 0),
                            timestamp = Utils.getTimeStamp(),
                            joinOtp = false
                        ), cashId, cashCustomer?.phone.orEmpty()
                    )
                }

                else{
                    // Same remark and delivery copy as the empty-number path above.
                    viewModel.updateDelivery = data?.copy(
                        remarks = "Cheque No- " + viewModel.chequeNumber.value +". "+viewModel.remark,
                        collected = 1,
                        paymentType = "cq",
                        confirmedBy = viewModel.confirmBy.value,
                        chequeNumber = viewModel.chequeNumber.value,
                        amountPaid = viewModel.amount.value.toDoubleOrNull() ?: 0.0
                    )
                    // Matches the call above except that the typed mobile number is sent as the
                    // phone.
                    viewModel.getUpdateCashStatus(
                        CashStatusRequestModel(
                            amount = viewModel.inputText.value,
                            bit = true,
                            cashRecvd = when (val amount: Any? = viewModel.amount.value) {
                                is Number -> amount.toDouble()
                                else -> amount?.toString()?.toDoubleOrNull() ?: 0.0
                            },
                            payMode = "cq",
                            paperNumber = "",
                            remark = "Cheque No- " + viewModel.chequeNumber.value+". "+viewModel.remark,
                            staffName = viewModel.confirmBy.value,
                            userName = "",
                            co_ordinates = Location(0.0,0.0, 0),
                            timestamp = Utils.getTimeStamp(),
                            joinOtp = false
                        ),cashId,viewModel.mobileNumber.value
                    )
                }
            }
            else -> {

                // Any type other than the three named ones is handled as cash; this copy is made
                // before the phone check, so it is in place on both paths.
                viewModel.updateDelivery = data?.copy(
                    remarks = viewModel.remark,
                    collected = 1,
                    paymentType = "cs",
                    confirmedBy = viewModel.confirmBy.value,
                    chequeNumber = viewModel.chequeNumber.value,
                    amountPaid = viewModel.amount.value.toDoubleOrNull() ?: 0.0
                )

                // Empty mobile number: fall back to the stored customer phone, as in the Cash
                // case.
                if (viewModel.mobileNumber.value.isEmpty()) {

                    // Unlike the "Cash" branch, cashRecvd here is the typed amount, converted as
                    // in ChequeWithRemark, so the two cash paths can report different received
                    // amounts for the same delivery.
                    viewModel.getUpdateCashStatus(
                        CashStatusRequestModel(
                            amount = viewModel.inputText.value,
                            bit = true,
                            cashRecvd = when (val amount: Any? = viewModel.amount.value) {
                                is Number -> amount.toDouble()
                                else -> amount?.toString()?.toDoubleOrNull() ?: 0.0
                            },
                            payMode = "cs",
                            paperNumber = viewModel.chequeNumber.value,
                            remark = viewModel.remark,
                            staffName = viewModel.confirmBy.value,
                            userName = "",
                            co_ordinates = Location(0.0,0.0, 0),
                            timestamp = Utils.getTimeStamp(),
                            joinOtp = false
                        ), cashId, cashCustomer?.phone.orEmpty()
                    )
                }

                else {
                    // With a mobile number the delivery takes the typed cheque number, as sent below
                    viewModel.updateDelivery = data?.copy(
                        remarks = viewModel.remark,
                        collected = 1,
                        paymentType = "cs",
                        confirmedBy = viewModel.confirmBy.value,
                        chequeNumber = viewModel.chequeNumber.value,
                        amountPaid = viewModel.amount.value.toDoubleOrNull() ?: 0.0
                    )

                    // Sends the typed mobile number; the rest of the request matches the call
                    // above, with its own timestamp taken as it is built.
                    viewModel.getUpdateCashStatus(
                        CashStatusRequestModel(
                            amount = viewModel.inputText.value,
                            bit = true,
                            cashRecvd = when (val amount: Any? = viewModel.amount.value) {
                                is Number -> amount.toDouble()
                                else -> amount?.toString()?.toDoubleOrNull() ?: 0.0
                            },
                            payMode = "cs",
                            paperNumber = viewModel.chequeNumber.value,
                            remark = viewModel.remark,
                            staffName = viewModel.confirmBy.value,
                            userName = "",
                            co_ordinates = Location(0.0,0.0, 0),
                            timestamp = Utils.getTimeStamp(),
                            joinOtp = false
                        ), cashId, viewModel.mobileNumber.value
                    )
                }
            }
        }
    }
}
