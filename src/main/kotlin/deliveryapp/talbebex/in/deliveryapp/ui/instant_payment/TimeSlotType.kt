/*
 * Names the four shift periods a time slot can belong to.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_payment

enum class TimeSlotType {
    MORNING,
    EVENING,
    LATE_MORNING,
    NIGHT_SHIFT
    }
