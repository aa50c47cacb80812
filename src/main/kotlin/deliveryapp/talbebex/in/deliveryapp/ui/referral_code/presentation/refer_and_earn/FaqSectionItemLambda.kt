/*
 * Renders one FAQ row in a lazy list by looking up the bean at the row index in items and passing
 * FaqItem its one-based number, question and answer.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.presentation.refer_and_earn

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.presentation.beans.FaqQuestionAnswerBean

internal class FaqSectionItemLambda(
    private val items: List<FaqQuestionAnswerBean>,
    private val questionAnswerList: List<FaqQuestionAnswerBean>,
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
        index: Int,
    ) {
        // Throws for an index outside items.
        val bean = items[index]
        // The divider is hidden only at questionAnswerList's last index; with three entries, index
        // 2 gets none.
        FaqItem(
            srNo = index + 1,
            question = bean.question,
            answer = bean.answer,
            showDivider = index != questionAnswerList.lastIndex
        )
    }

}
