/*
 * Declares three suspend calls, each taking a version name and returning a DataResponseStatus;
 * GetProfileDetailsUseCase gets an implementation from Koin and forwards to getProfileDetails.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.domain.repositories

import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.data.entity.ProfileDetailsEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.data.entity.StarPerformerDetailsEntity
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.DataResponseStatus

interface IProfileRepository {
    suspend fun getProfileDetails(versionName: String): DataResponseStatus<ProfileDetailsEntity>

    /**
     * The result is star-projected, so callers can read its status but get no typed payload.
     */
    suspend fun toggleInstantUser(whetherLogin : Boolean, versionName: String): DataResponseStatus<*>

    suspend fun getStarPerformersDetails(versionName: String ): DataResponseStatus<StarPerformerDetailsEntity>
}
