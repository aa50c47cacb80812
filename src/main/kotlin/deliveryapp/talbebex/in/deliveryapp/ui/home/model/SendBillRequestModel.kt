/*
 * Mutable request pairing a customer with a bill_to_date string.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

class SendBillRequestModel(
    var customer: String,
    var bill_to_date: String
)
