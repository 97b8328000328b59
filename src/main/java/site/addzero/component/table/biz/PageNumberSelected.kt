/*
 * Jumps to a chosen page number and ignores any number outside 1 through totalPages.
 */
package site.addzero.component.table.biz

import androidx.compose.runtime.MutableState
import site.addzero.component.table.original.entity.StatePagination

internal class PageNumberSelected(
    private val pageState: MutableState<StatePagination>
) : (Int) -> Unit {
    override fun invoke(pageNumber: Int) {
        // With 5 pages, 0 or 6 leaves the state untouched, and when totalPages is 0 every number
        // is rejected.
        if (pageNumber in 1..pageState.value.totalPages) {
            pageState.value = pageState.value.copy(currentPage = pageNumber)
        }
    }
}
