/*
 * Links an insulated bag uid to an optional list of FrozenPacket entries.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.deliveries

class InsulatedBagDetails(val insulated_bag_uid: String, val pckg_info : List<FrozenPacket>?) {
}
