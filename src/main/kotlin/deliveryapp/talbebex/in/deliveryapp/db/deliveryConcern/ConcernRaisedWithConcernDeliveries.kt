/*
 * Pairs a raised concern with the delivery concern whose CONCERN_TYPE_ID matches its TYPE column,
 * as returned by getAllConcernRaisedTypes.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.deliveryConcern

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import kotlinx.parcelize.Parcelize

/**
 * deliveryConcern is null when no delivery concern row matches.
 */
@Parcelize
data class ConcernRaisedWithConcernDeliveries(
    @Embedded
    val concernRaised: ConcernRaised,
    @Relation(
        parentColumn = DatabaseRaisedConcernConstants.TYPE,
        entityColumn = DatabaseDeliveryConcernConstants.CONCERN_TYPE_ID//primary key of DeliveryConcern
    )
    val deliveryConcern: DeliveryConcern?
) : Parcelable
