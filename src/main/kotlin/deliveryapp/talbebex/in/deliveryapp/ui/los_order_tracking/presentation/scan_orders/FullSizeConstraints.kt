/*
 * Links a ConstraintLayout child's top, bottom, start and end to the parent's matching edges.
 * Sizing is left to the child, and each pair of opposing links centres it on that axis.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.presentation.scan_orders

import androidx.constraintlayout.compose.ConstrainScope

private object FullSizeConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
