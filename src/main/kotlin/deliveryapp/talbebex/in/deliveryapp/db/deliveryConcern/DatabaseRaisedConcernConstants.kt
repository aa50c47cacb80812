package deliveryapp.talbebex.`in`.deliveryapp.db.deliveryConcern

/**
 * Table and column names of ConcernRaised. TYPE is the column that DeliveryConcern rows point at.
 */
object DatabaseRaisedConcernConstants {
    const val TABLE_NAME = "concern_raised"
    const val TYPE = "id"
}
