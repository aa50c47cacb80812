/*
 * Labels whether a performance value went up, went down or stayed the same.
 */
package deliveryapp.talbebex.`33`

enum class PerformanceChangeType { INCREASED, DECREASED, UNCHANGED }
