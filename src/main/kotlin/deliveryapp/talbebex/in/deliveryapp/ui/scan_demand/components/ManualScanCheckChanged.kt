/*
 * Checkbox callback for one container row: checking records the index, marks every status scanned,
 * fills the count and adds the container to the checked list; unchecking reverses each step.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.components

import deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.model.Container

internal class ManualScanCheckChanged(
    private val checkIndexList: ArrayList<Int>,
    private val index: Int,
    private val item: Container,
    private val checkedList: ArrayList<Container>,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (checked) {
            checkIndexList.add(index)
            item.currentCount = item.maxCount
            item.containersNameStatusList.forEach { nameStatusList ->
                nameStatusList.isScanned = true
            }
            checkedList.add(item)
        } else {
            // On a list of Int, remove drops the first value equal to index, not the element at
            // that position.
            checkIndexList.remove(index)
            if (checkedList.contains(item)) {
                checkedList.find { it == item }?.containersNameStatusList?.forEach { status ->
                    status.isScanned = false
                }
                checkedList.find { it == item }?.currentCount = 0
                checkedList.remove(item)
            }
        }
    }
}
