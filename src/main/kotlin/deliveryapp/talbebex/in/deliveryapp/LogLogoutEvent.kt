/*
 * Records a logout event with the CD logger. Because log is inline, the call is copied into each
 * caller.
 */
package deliveryapp.talbebex.`in`.deliveryapp

import com.talbebex.cdlogger.main.CDLogger

object LogLogoutEvent {
    inline fun log() = CDLogger.logEvent("Logout", "logging out from device")
}
