package site.addzero.component.table.biz

import androidx.compose.runtime.MutableState
import site.addzero.component.table.original.entity.StatePagination

internal class PageChangeHandler(
    private val pageState: MutableState<StatePagination>
) : (Int) -> Unit {
    /**
     * copy is positional here, so reordering StatePagination's constructor parameters changes
     * which fields get set.
     */
    override fun invoke(pageSize: Int) {
        // A new page size starts again from the first page.
        pageState.value = pageState.value.copy(1, pageSize)
    }
}
