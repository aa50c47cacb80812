package deliveryapp.talbebex.`in`.deliveryapp.utils.utils

/** The number this text holds, or defaultValue when it holds none. */
fun String.toFloatOrDefault(defaultValue: Float): Float = toFloatOrNull() ?: defaultValue

/** true or false for the texts "true" and "false" in any case, null for any other text. */
fun String.toBooleanOrNull(): Boolean? = lowercase().toBooleanStrictOrNull()
