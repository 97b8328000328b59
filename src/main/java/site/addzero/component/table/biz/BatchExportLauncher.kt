/*
 * A no-argument callback that hands the current selection to the export callback through
 * BatchExportSuspend.
 */
package site.addzero.component.table.biz

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BatchExportLauncher(
    private val scope: CoroutineScope,
    private val onBatchExport: (Set<Any>) -> Unit,
    private val selectedItemIds: MutableState<Set<Any>>
) : () -> Unit {
    override fun invoke() {
        val action = BatchExportSuspend(
            onBatchExport,
            selectedItemIds,
        )
        // Launching returns at once, and the selection is read only when the coroutine runs, not
        // when this callback is invoked.
        scope.launch {
            action()
        }
    }
}
