package site.addzero.component.table.biz

import androidx.compose.runtime.MutableState

internal class ItemCheckedChange(
    private val itemId: Any,
    private val selectedItemIds: MutableState<Set<Any>>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        val pageIds = listOf(itemId)
        selectedItemIds.value = if (checked) {
            selectedItemIds.value + pageIds
        } else {
            // Removes the id; checking an id that is already selected leaves the set unchanged.
            selectedItemIds.value.filter { it !in pageIds }.toSet()
        }
    }
}
