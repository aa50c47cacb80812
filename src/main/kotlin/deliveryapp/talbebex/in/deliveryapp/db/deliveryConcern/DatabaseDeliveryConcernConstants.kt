package deliveryapp.talbebex.`in`.deliveryapp.db.deliveryConcern

/**
 * Table and key column names of DeliveryConcern.
 */
object DatabaseDeliveryConcernConstants {
    const val CONCERN_TYPE_TABLE_NAME = "delivery_concern"
    const val CONCERN_TYPE_ID = "concern_type_id"
}
