/*
 * Labels whether a performance value went up, went down or stayed the same.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

enum class PerformanceChangeType { INCREASED, DECREASED, UNCHANGED }
