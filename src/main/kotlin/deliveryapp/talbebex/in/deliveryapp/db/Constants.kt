package deliveryapp.talbebex.`in`.deliveryapp.db

/**
 * The schema version of CDPartnerDatabase. Raise it whenever an entity or column changes.
 */
object Constants {
    const val ROOM_DB_VERSION = 2
}
