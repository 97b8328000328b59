/*
 * Calls onSearch with the current keyword, filter set, sort set and pagination, reading each from
 * shared state when it is invoked inside a coroutine.
 */
package site.addzero.component.table.biz

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import site.addzero.component.table.original.entity.StatePagination
import site.addzero.entity.low_table.StateSearch
import site.addzero.entity.low_table.StateSort

internal class LastPageSearchSuspend(
    private val onSearch: (String, Set<StateSearch>, Set<StateSort>, StatePagination) -> Unit,
    private val keyword: MutableState<String>,
    private val filterState: State<Set<StateSearch>>,
    private val sortState: MutableState<Set<StateSort>>,
    private val pageState: MutableState<StatePagination>
) {
    /**
     * Nothing here suspends. onSearch runs synchronously inside the coroutine, using values read
     * when this runs, not when the launcher was invoked.
     */
    suspend operator fun invoke() {
        onSearch(
            keyword.value,
            filterState.value,
            sortState.value,
            pageState.value,
        )
    }
}
