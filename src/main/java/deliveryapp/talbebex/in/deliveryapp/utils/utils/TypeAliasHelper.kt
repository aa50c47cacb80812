/*
 * Names two results of a generic Response type, each pairing a payload with a Throwable error: one
 * for item drop-offs, one for a timeline.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils.utils

typealias FullNDELiveDropResponse = com.handelsbanken.android.resources.Response<deliveryapp.talbebex.`in`.deliveryapp.model.database.entities.ItemDropOffs, Throwable>

typealias TimelineResponse = com.handelsbanken.android.resources.Response<deliveryapp.talbebex.`in`.deliveryapp.model.data.models.entityModels.Timeline, Throwable>
