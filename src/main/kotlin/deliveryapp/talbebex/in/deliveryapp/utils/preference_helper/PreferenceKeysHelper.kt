/*
 * Defines typed DataStore keys that PreferenceHelper reads and writes for order, route and session
 * state.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils.preference_helper

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 *   All Constants used for preference keys
 */
val ACCESS_TOKEN = stringPreferencesKey("token_key")

/**
 * The string is the key's stored name. Renaming it leaves values saved under the old name
 * unreachable.
 */
val SELECTED_LOS_ORDER_BOTTOM_SHEET_INDEX = intPreferencesKey("selected_los_order_bottom_sheet_index")

val LOS_ORDERS_LIST_LAST_UPDATED_TIME = longPreferencesKey("los_orders_list_last_updated_time")

val IS_LOS_ORDER_ROUTE_SYNCED_WITH_SERVER = booleanPreferencesKey("is_los_order_route_synced_with_server")

/**
 * Holds a Double, matching the 0.0 default passed by the distance getter.
 */
val TOTAL_LOS_DISTANCE_TRAVELLED = doublePreferencesKey("total_los_distance_travelled")

val LOS_ORDER_PICKED_STATE = intPreferencesKey("los_order_picked_state")
