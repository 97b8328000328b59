/*
 * When invoked as a function, it clears the selection by setting selectedItemIds to an empty set.
 */
package site.addzero.component.table.biz

import androidx.compose.runtime.MutableState

internal class ClearSelectionAction(
    private val selectedItemIds: MutableState<Set<Any>>
) : () -> Unit {
    override fun invoke() {
        selectedItemIds.value = emptySet()
    }
}
