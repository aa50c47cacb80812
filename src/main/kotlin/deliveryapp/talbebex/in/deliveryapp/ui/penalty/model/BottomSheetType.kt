/*
 * Names the four bottom sheet variants that this penalty UI can select between.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model

enum class BottomSheetType {
    SCORE_BUCKET, INCENTIVE_CARD, SCORE_METER, PENALTY
}
