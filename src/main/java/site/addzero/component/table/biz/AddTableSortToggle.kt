/*
 * Cycles one column's sort through ASC, DESC and NONE on each click, replacing that column's entry
 * in a shared set of StateSort held in MutableState.
 */
package site.addzero.component.table.biz

import androidx.compose.runtime.MutableState
import site.addzero.entity.low_table.EnumSortDirection
import site.addzero.entity.low_table.StateSort

/**
 * 排序切换处理类
 * 封装 onClick 匿名 Lambda 逻辑
 */
internal class AddTableSortToggle(
    private val columnKey: String,
    private val sortState: MutableState<Set<StateSort>>
) : () -> Unit {
    override fun invoke() {
        val currentSort = sortState.value.find { it.columnKey == columnKey }
        // A missing entry, or one with NONE, starts at ASC; for example ASC becomes DESC and DESC
        // becomes NONE.
        val newDirection = when (currentSort?.direction) {
            EnumSortDirection.ASC -> EnumSortDirection.DESC
            EnumSortDirection.DESC -> EnumSortDirection.NONE
            else -> EnumSortDirection.ASC
        }

        // A modified copy is assigned instead of mutating the set in place, so the MutableState
        // sees a new value; removing first keeps at most one entry per column, and NONE leaves
        // none.
        sortState.value =
            sortState.value.toMutableSet().apply {
                removeAll(AddTableColumnMatch(columnKey))
                if (newDirection !=EnumSortDirection.NONE) {
                    add( StateSort(columnKey,newDirection))
                }
            }
    }
}
