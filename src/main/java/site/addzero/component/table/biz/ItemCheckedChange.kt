/*
 * A checkbox callback for one row that adds or removes that row's id in the shared selection set.
 */
package site.addzero.component.table.biz

import androidx.compose.runtime.MutableState

internal class ItemCheckedChange(
    private val itemId: Any,
    private val selectedItemIds: MutableState<Set<Any>>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // Sets hold no duplicates, so checking a row twice, or unchecking an id that is absent,
        // leaves the same contents.
        selectedItemIds.value = if (checked) {
            selectedItemIds.value + itemId
        } else {
            selectedItemIds.value.filter { it != itemId }.toSet()
        }
    }
}
