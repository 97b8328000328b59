/*
 * Deletes the current selection as a callable action. Each invocation launches onBatchDelete in
 * the scope with the set selectedItemIds holds when the coroutine runs.
 */
package site.addzero.component.table.biz

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BatchDeleteAction(
    private val scope: CoroutineScope,
    private val onBatchDelete: (Set<Any>) -> Unit,
    private val selectedItemIds: MutableState<Set<Any>>
) : () -> Unit {
     override fun invoke() {
        scope.launch {
            onBatchDelete(selectedItemIds.value)
        }
    }
}
