/*
 * Turns a key function of index and item into an index-only lookup; an index outside items throws
 * from the list access.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.presentation.refer_and_earn

import deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.presentation.beans.FaqQuestionAnswerBean

internal class FaqSectionKeyLambda(
    private val key: (index: Int, item: FaqQuestionAnswerBean) -> Any,
    private val items: List<FaqQuestionAnswerBean>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
