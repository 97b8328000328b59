/*
 * Moves the shared pagination back one page, and does nothing when hasPreviousPage is false.
 */
package site.addzero.component.table.biz

import androidx.compose.runtime.MutableState
import site.addzero.component.table.original.entity.StatePagination

internal class PreviousPageAction(
    private val pageState: MutableState<StatePagination>
) : () -> Unit {
    override fun invoke() {
        if (pageState.value.hasPreviousPage) {
            // On page 4 this sets page 3; only the page number changes, and copy keeps the other
            // pagination fields as they are.
            pageState.value = pageState.value.copy(currentPage = pageState.value.currentPage - 1)
        }
    }
}
