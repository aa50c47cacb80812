package deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.presentation.refer_and_earn

import deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.presentation.beans.FaqQuestionAnswerBean

internal class FaqSectionContentTypeLambda(
    private val items: List<FaqQuestionAnswerBean>,
) : Function1<Int, Any?> {
    // Items share no content type; the lookup only checks the index.
    override fun invoke(index: Int): Any? {
        // Indexing throws for an out-of-range index before null is returned.
        items[index]
        return null
    }
}
