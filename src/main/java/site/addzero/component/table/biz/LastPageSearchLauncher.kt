/*
 * Jumps to the last page and requests its data. It first sets the current page to totalPages. It
 * then launches a coroutine in which LastPageSearchSuspend calls onSearch with the keyword,
 * filters, sorts and the updated pagination.
 */
package site.addzero.component.table.biz

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import site.addzero.component.table.original.entity.StatePagination
import site.addzero.entity.low_table.StateSearch
import site.addzero.entity.low_table.StateSort

internal class LastPageSearchLauncher(
    private val scope: CoroutineScope,
    private val pageState: MutableState<StatePagination>,
    private val onSearch: (String, Set<StateSearch>, Set<StateSort>, StatePagination) -> Unit,
    private val keyword: MutableState<String>,
    private val filterState: State<Set<StateSearch>>,
    private val sortState: MutableState<Set<StateSort>>
) : () -> Unit {
    override fun invoke() {
        // The page is set before launching so that the search reads the new page: totalPages 7
        // gives page 7, and totalPages 0 gives page 0.
        pageState.value = pageState.value.copy(currentPage = pageState.value.totalPages)
        val action = LastPageSearchSuspend(
            onSearch,
            keyword,
            filterState,
            sortState,
            pageState,
        )
        scope.launch {
            action()
        }
    }
}
