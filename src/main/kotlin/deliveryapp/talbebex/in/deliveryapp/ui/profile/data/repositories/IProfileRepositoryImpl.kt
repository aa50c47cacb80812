/*
 * Calls three partner endpoints through Ktor clients taken from AppClientHelper and wraps each
 * outcome in DataResponseStatus. Each method sends the app version as the app_version query
 * parameter. A 2xx reply is decoded into an entity. Any other status becomes a failure built from
 * DataFunctionHelper.getErrorDetails. Exceptions raised while sending or decoding are caught and
 * turned into failures through DataFunctionHelper.parseError. The toggle call uses rapidClient,
 * while both reads use regularClient.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.data.repositories

import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.data_source.remote.AppClientHelper
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.utils.DataFunctionHelper
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.data.entity.ProfileDetailsEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.data.entity.StarPerformerDetailsEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.data.entity.ToggleInstantUserEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.domain.repositories.IProfileRepository
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.DataResponseStatus

import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess

import org.koin.core.component.KoinComponent

/**
 * The class keeps no state of its own beyond the injected AppClientHelper, so its methods can be
 * called in any order.
 */
internal class IProfileRepositoryImpl(
    private val appClientHelper: AppClientHelper
): IProfileRepository, KoinComponent {
    /**
     * Sends a PUT with a ToggleInstantUserEntity built from whetherLogin as the body. Success is
     * reported with a null payload.
     */
    override suspend fun toggleInstantUser(
        whetherLogin: Boolean,
        versionName: String
    ): DataResponseStatus<Nothing?> {
        val httpClient = appClientHelper.rapidClient
        // status keeps the decoded reply. The when below keeps only its error message and code, or
        // its success.
        val status = try {
            val response = httpClient.request {
                url("cd_partner/toggle/")
                setBody(ToggleInstantUserEntity(whetherLogin))
                parameter("app_version", versionName)
                method = HttpMethod.Put
            }
            // isSuccess accepts any status from 200 to 299. If body() cannot decode the reply into
            // the entity, the exception goes to the catch below rather than to the else branch.
            if (response.status.isSuccess()) {
                val successPayload: ToggleInstantUserEntity = response.body()
                DataResponseStatus.success(successPayload)
            } else {
                val errorPayload = DataFunctionHelper.getErrorDetails(response)
                DataResponseStatus.failure(errorPayload.errorMessage, errorPayload.errorCode)
            }
        } catch (exception: Exception) {
            // This branch handles transport errors and decoding errors, and gives them the same
            // failure shape as server errors.
            val errorPayload = DataFunctionHelper.parseError(exception)
            DataResponseStatus.failure(errorPayload.errorMessage, errorPayload.errorCode)
        }
        // Callers get the outcome only, without the response payload.
        return when (status) {
            is DataResponseStatus.Failure -> DataResponseStatus.failure(status.errorMessage, status.errorCode)
            is DataResponseStatus.Success -> DataResponseStatus.success(null)
        }
    }

    /**
     * Makes a GET to cd_partner/motivation_event/ and returns the decoded
     * StarPerformerDetailsEntity unchanged. Every path returns from inside the try or the catch.
     */
    override suspend fun getStarPerformersDetails(versionName: String): DataResponseStatus<StarPerformerDetailsEntity> {
        val httpClient = appClientHelper.regularClient
        try {
            val response = httpClient.request {
                url("cd_partner/motivation_event/")
                parameter("app_version", versionName)
                method = HttpMethod.Get
            }
            if (response.status.isSuccess()) {
                val successPayload: StarPerformerDetailsEntity = response.body()
                return DataResponseStatus.success(successPayload)
            } else {
                val errorPayload = DataFunctionHelper.getErrorDetails(response)
                return DataResponseStatus.failure(
                    errorPayload.errorMessage,
                    errorPayload.errorCode
                )
            }
        } catch (exception: Exception) {
            val errorPayload = DataFunctionHelper.parseError(exception)
            return DataResponseStatus.failure(errorPayload.errorMessage, errorPayload.errorCode)
        }
    }

    /**
     * Uses the same GET, decode and failure pattern as the star performer call, against
     * cd_partner/profile/.
     */
    override suspend fun getProfileDetails(versionName: String): DataResponseStatus<ProfileDetailsEntity> {
        val httpClient = appClientHelper.regularClient
        try {
            val response = httpClient.request {
                url("cd_partner/profile/")
                parameter("app_version",versionName)
                method = HttpMethod.Get
            }

            if (response.status.isSuccess()) {
                val successPayload : ProfileDetailsEntity = response.body()
                return DataResponseStatus.success(successPayload)
            } else {
                val errorPayload = DataFunctionHelper.getErrorDetails(response)
                return DataResponseStatus.failure(errorPayload.errorMessage,errorPayload.errorCode)
            }
        } catch (exception: Exception) {
            // Exceptions here include a ProfileDetailsEntity that fails to decode, so callers see
            // a failure rather than a thrown error.
            val errorPayload = DataFunctionHelper.parseError(exception)
            return DataResponseStatus.failure(errorPayload.errorMessage,errorPayload.errorCode)
        }
    }
}
