/*
 * Gson fills this from a complaints reply, which carries an error flag and a list of complaint
 * entries.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.model

import com.google.gson.annotations.SerializedName

data class CustomerComplaintResponse(

    @SerializedName("error")
    val error: Boolean,

    @SerializedName("complaints")
    val complaints: List<CustomerComplaintItem>

)
