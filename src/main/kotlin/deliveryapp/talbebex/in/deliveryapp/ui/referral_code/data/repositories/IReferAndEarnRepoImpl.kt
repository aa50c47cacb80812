/*
 * Fetches refer-and-earn details and submits a referral code through the injected HTTP client,
 * returning each result as a DataResponseStatus that holds a presentation bean. Both methods run
 * the same two stages. First, a network stage turns a 2xx reply into a Success carrying the
 * nullable entity, and turns a non-2xx reply or any thrown Exception into a Failure built by
 * DataFunctionHelper. Second, a mapping stage passes the entity through a mapper resolved from
 * Koin. The error message and code of a Failure pass through both stages unchanged.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.data.repositories

import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.utils.DataFunctionHelper
import deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.data.entities.ReferAndEarnDetailsEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.data.entities.SendReferralCodeRequestEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.data.entities.SendReferralCodeResponseEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.domain.repositories.IReferAndEarnRepository
import deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.mappers.ReferAndEarnEntityToBeanMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.mappers.SendReferralCodeResponseEntityToBeanMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.presentation.beans.ReferAndEarnDetailsBean
import deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.presentation.beans.SendReferralCodeResponseBean
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.DataResponseStatus

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * KoinComponent is what lets both methods resolve their mappers with inject().
 */
class IReferAndEarnRepoImpl(private val deliveryClient : HttpClient):IReferAndEarnRepository, KoinComponent {
    override suspend fun getReferAndEarnDetails(businessType:Int): DataResponseStatus<ReferAndEarnDetailsBean> {
        // The delegate is lazy, so Koin looks up the mapper only when it is first read, which
        // happens only in the Success branch below.
        val iReferAndEarnEntityMapper : ReferAndEarnEntityToBeanMapperImpl by inject()
        val response = try {
            val response = deliveryClient.get(urlString = "cd_partner/referral_details/") {
                // businessType is sent as a query parameter, so a value of 2 produces
                // ?business_type=2 on the request.
                this@get.parameter("business_type",businessType)
            }
            // The entity type is nullable, so the mapper has to accept a null value.
            if (response.status.isSuccess()) DataResponseStatus.success(response.body<ReferAndEarnDetailsEntity?>())
            else {
                val networkError = DataFunctionHelper.getErrorDetails(response)
                DataResponseStatus.failure(networkError.errorMessage, networkError.errorCode)
            }
        } catch (error: Exception) {
            // Any Exception is caught here, including one thrown while reading the body on the
            // success path. Such an error is returned as a Failure instead of propagating to the
            // caller.
            val networkError = DataFunctionHelper.parseError(error)
            DataResponseStatus.failure(networkError.errorMessage, networkError.errorCode)
        }
        // The Failure is re-created only to change its type from entity to bean.
        return when (response) {
            is DataResponseStatus.Success -> DataResponseStatus.success(iReferAndEarnEntityMapper.mapData(response.data))
            is DataResponseStatus.Failure -> DataResponseStatus.failure(response.errorMessage, response.errorCode)
        }
    }

    override suspend fun sendReferralCodeToServer(
        referralCode: String, appVersion: String
    ): DataResponseStatus<SendReferralCodeResponseBean> {
        val sendReferralCodeEntityToBeanMapper : SendReferralCodeResponseEntityToBeanMapperImpl by inject()
        val response = try {
            val response = deliveryClient.post(urlString = "cd_partner/referral_verify/") {
                // appVersion is sent in the query string, while the referral code is sent in the
                // request body.
                this@post.parameter("app_version", appVersion)
                this@post.setBody(SendReferralCodeRequestEntity(referralCode))
            }
            if (response.status.isSuccess()) DataResponseStatus.success(response.body<SendReferralCodeResponseEntity?>())
            else {
                val networkError = DataFunctionHelper.getErrorDetails(response)
                DataResponseStatus.failure(networkError.errorMessage, networkError.errorCode)
            }
        } catch (error: Exception) {
            val networkError = DataFunctionHelper.parseError(error)
            DataResponseStatus.failure(networkError.errorMessage, networkError.errorCode)
        }
        // This is the same mapping stage as in getReferAndEarnDetails, using the mapper for the
        // verify response.
        return when (response) {
            is DataResponseStatus.Success -> DataResponseStatus.success(sendReferralCodeEntityToBeanMapper.mapData(response.data))
            is DataResponseStatus.Failure -> DataResponseStatus.failure(response.errorMessage, response.errorCode)
        }
    }
}
