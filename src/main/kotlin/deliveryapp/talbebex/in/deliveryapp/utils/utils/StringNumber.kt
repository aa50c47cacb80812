package deliveryapp.talbebex.`in`.deliveryapp.utils.utils

/** The number this text holds, or defaultValue when it holds none. */
fun String.toFloatOrDefault(defaultValue: Float): Float = toFloatOrNull() ?: defaultValue
