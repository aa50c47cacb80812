/*
 * Holds one FAQ entry as a pair of question and answer text.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.presentation.beans

data class FaqQuestionAnswerBean(
    val question:String,
    val answer: String
)
