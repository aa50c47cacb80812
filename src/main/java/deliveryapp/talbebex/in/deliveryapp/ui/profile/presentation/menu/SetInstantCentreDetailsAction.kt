/*
 * Applies the instant centre's pickup geofencing settings to the view model in one callback:
 * whether geofencing applies, the centre coordinates and the radius.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu

internal final class SetInstantCentreDetailsAction(private final val viewModel: ProfileViewModel, private final val applyPickupGeofencing: Boolean, private final val instantCentreCoordinates: Pair<Double?, Double?>, private final val pickUpGeofencingRadius: Int) : Function0<Unit> {
    public override operator fun invoke() {
        viewModel.setApplyPickupGeofencing(applyPickupGeofencing)
        // The pair may hold null for either coordinate; it is forwarded as is, nulls included.
        viewModel.setInstantCentreCoordinates(instantCentreCoordinates)
        viewModel.setPickUpGeofencingRadius(pickUpGeofencingRadius)
    }
}
