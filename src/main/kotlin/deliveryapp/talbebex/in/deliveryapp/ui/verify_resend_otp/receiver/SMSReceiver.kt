/*
 * Receives SMS Retriever broadcasts and relays their outcome to a listener that must be set
 * beforehand. On success it passes on the consent intent taken from the extras, and on timeout it
 * reports failure. Other actions and status codes are ignored.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SMSReceiver : BroadcastReceiver() {

    /**
     * Assigned by the caller before broadcasts arrive; both handlers dereference it with !!.
     */
    var smsBroadcastReceiverListener: SmsBroadcastReceiverListener? = null

    override fun onReceive(context: Context?, intent: Intent) {
        val bundle = intent.extras
        Log.d("autoread","onreceive: "+bundle?.size())
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {

            val extras = intent.extras
            val status = extras!!.get(SmsRetriever.EXTRA_STATUS) as Status

            Log.d("autoread","success: "+status.statusCode)
            // Only SUCCESS and TIMEOUT are handled; other status codes produce no callback.
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Pass the user consent intent on to the listener
                    val consentIntent = extras!!.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    Log.d("autoread","success: "+consentIntent)
                    // consentIntent may be null and is forwarded unchanged.
                    smsBroadcastReceiverListener!!.onSuccess(consentIntent)
                }
                CommonStatusCodes.TIMEOUT -> {
                    // Waiting for SMS timed out
                    smsBroadcastReceiverListener!!.onFailure()
                }
            }
        }
    }

    interface SmsBroadcastReceiverListener {
        fun onSuccess(intent: Intent?)
        fun onFailure()
    }

}
