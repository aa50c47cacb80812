/*
 * Shared constants: an 8000 ms mandatory scan timer and the label "Other".
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.delivery.utils

const val FNV_MANDATORY_SCAN_TIMER = 8 * 1000// 8s

const val OTHER = "Other"
