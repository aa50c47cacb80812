package deliveryapp.talbebex.`71`

class CustomerOtpVerifyModel(
    var id: Int,
   var otp: String
)
