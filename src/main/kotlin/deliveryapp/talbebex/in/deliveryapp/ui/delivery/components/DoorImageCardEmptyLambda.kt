/*
 * Callback that does nothing when invoked, for slots needing a no-op lambda.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

private object DoorImageCardEmptyLambda : () -> Unit {
	override operator fun invoke() {
	}
}
