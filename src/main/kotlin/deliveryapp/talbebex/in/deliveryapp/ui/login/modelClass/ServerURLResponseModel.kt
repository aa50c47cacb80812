package deliveryapp.talbebex.`in`.deliveryapp.ui.login.modelClass

import com.google.gson.annotations.SerializedName

/**
 * Hold Values for Server Url Response
 * @property ServerUrl ArrayList<ServerUrl>
 */
class ServerURLResponseModel(@SerializedName("server_details")var ServerUrl:ArrayList<ServerUrl> =ArrayList())
