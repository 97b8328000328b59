/*
 * Starts a fresh search. It resets the shared pagination to page 1, then launches a coroutine in
 * which SearchSuspend passes the keyword, filters, sorts and that pagination to onSearch.
 */
package site.addzero.component.table.biz

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import site.addzero.component.table.original.entity.StatePagination
import site.addzero.entity.low_table.StateSearch
import site.addzero.entity.low_table.StateSort

internal class SearchLauncher(
    private val scope: CoroutineScope,
    private val pageState: MutableState<StatePagination>,
    private val onSearch: (String, Set<StateSearch>, Set<StateSort>, StatePagination) -> Unit,
    private val keyword: MutableState<String>,
    private val filterState: State<Set<StateSearch>>,
    private val sortState: MutableState<Set<StateSort>>
) : () -> Unit {
    override fun invoke() {
        // The reset comes before launching so that the pagination handed to onSearch already shows
        // page 1; for example, a table on page 6 searches page 1.
        pageState.value = pageState.value.copy(currentPage = 1)
        val action = SearchSuspend(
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
