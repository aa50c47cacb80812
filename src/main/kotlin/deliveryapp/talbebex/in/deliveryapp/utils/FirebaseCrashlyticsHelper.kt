/*
 * Adds the given screen name as a log message to Crashlytics crash reports.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics

fun logDataToFirebaseCrash(screenName: String) {
    val mFirebaseCrashlytics = FirebaseCrashlytics.getInstance()
    mFirebaseCrashlytics.log(screenName)
}
