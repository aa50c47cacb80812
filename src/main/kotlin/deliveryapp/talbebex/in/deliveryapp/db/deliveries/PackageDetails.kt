/*
 * Groups a package code with its container details, customer id and optional insulated bag uid.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.deliveries

class PackageDetails(val code : String,val container_details : List<ContainerDetails>,val customer_id : String,val insulated_bag_uid : String?)
{
}
