package site.addzero.component.table.biz

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 删除按钮点击处理类
 * 封装 onClick 匿名 Lambda 逻辑
 */
internal class AddTableDeleteClickLauncher(
    private val scope: CoroutineScope,
    private val getRowId: ((Any?) -> Any?)?,
    private val item: Any?,
    private val onDeleteClick: ((Any?) -> Unit)
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // The lookup runs only when getRowId is absent or returns null; it returns null for a row
            // that cannot be encoded, so the callback then gets null.
            val id = getRowId?.invoke(item) ?: run {
                AddTableIdLookupDelete(item).invoke()
            }
            onDeleteClick(id)
        }
    }
}
