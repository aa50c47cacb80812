package deliveryapp.talbebex.`71`

class CustomerOtpRequestModel(
	val mobile: String,
	val timestamp: Long
)
