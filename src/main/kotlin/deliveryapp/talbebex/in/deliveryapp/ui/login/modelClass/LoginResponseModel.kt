package deliveryapp.talbebex.`in`.deliveryapp.ui.login.modelClass

import com.google.gson.JsonObject
import deliveryapp.talbebex.`in`.deliveryapp.db.BoySlot

/**
 * Hold Values for Login Response
 * @property error Boolean
 * @property id Int
 * @property detail String?
 * @property version String?
 * @property tandc Boolean?
 * @property name String
 * @property center String
 * @property center_location List<Double>?
 * @property boy_slots List<BoySlot>
 * @property token String?
 */
data class LoginResponseModel(var error:Boolean, var id:Int=-1, var detail:String?, var version:String?, var tandc:Boolean?, var name:String="",
                              var username:String="", var center:String="", var center_location:List<Double>?
                              , val centre_details:List<CentreDetails>?, val instant_centre_details:InstantCentreDetails?,
                              var boy_slots:List<BoySlot>,var token:String?, var doc_completed:Boolean=false, var doc_mandatory:Boolean,
                              var scan_required:Boolean,var delivery_photo_required:Boolean,var apply_inv_restriction:Boolean?=false,
                              var delivery_photo_count:Int,val app_config:JsonObject?=null,val issue_category:JsonObject?=null,val issue_side:JsonObject?=null,val issue_input_type:JsonObject?=null, val business_segment:JsonObject?=null,val instant_partner:Boolean=false,

                              val instant_scan_required:Boolean= true)
