/*
 * Returns true once 1.5 seconds or more have passed since the given millisecond timestamp.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils

fun isAnalyzerAvailable(lastAnalyzerTimeStamp: Long): Boolean {
    val diffTime = (System.currentTimeMillis() - lastAnalyzerTimeStamp) / 1000.toDouble()
    return diffTime >= 1.5
}
