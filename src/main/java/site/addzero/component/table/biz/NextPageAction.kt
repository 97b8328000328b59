/*
 * Advances the shared pagination by one page, and does nothing when hasNextPage is false.
 */
package site.addzero.component.table.biz

import androidx.compose.runtime.MutableState
import site.addzero.component.table.original.entity.StatePagination

internal class NextPageAction(
    private val pageState: MutableState<StatePagination>
) : () -> Unit {
    override fun invoke() {
        if (pageState.value.hasNextPage) {
            // On page 3 of 5 this sets page 4, and it triggers no search itself.
            pageState.value = pageState.value.copy(currentPage = pageState.value.currentPage + 1)
        }
    }
}
