/*
 * Copies the message and referral id from the referral-verify reply into its bean; the safe calls
 * leave both fields null for a null reply, and a null message leaves the wording of any
 * confirmation to the caller.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.mappers

import deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.data.entities.SendReferralCodeResponseEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.presentation.beans.SendReferralCodeResponseBean
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.IBaseMapper

/**
 * Maps the referral-verify reply to its bean; a null reply gives an empty bean.
 */
class SendReferralCodeResponseEntityToBeanMapperImpl : IBaseMapper<SendReferralCodeResponseEntity?, SendReferralCodeResponseBean> {
    override fun mapData(data: SendReferralCodeResponseEntity?): SendReferralCodeResponseBean {
        return SendReferralCodeResponseBean(
            message = data?.message,
            referralId = data?.referralId
        )
    }
}
