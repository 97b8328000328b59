/*
 * Passes the selection that the shared state holds at call time to the export callback, from
 * inside a coroutine.
 */
package site.addzero.component.table.biz

import androidx.compose.runtime.MutableState

internal class BatchExportSuspend(
    private val onBatchExport: (Set<Any>) -> Unit,
    private val selectedItemIds: MutableState<Set<Any>>
) {
    suspend operator fun invoke() {
        onBatchExport(selectedItemIds.value)
    }
}
