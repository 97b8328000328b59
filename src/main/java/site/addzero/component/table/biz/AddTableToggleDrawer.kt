/*
 * Records which column was clicked and flips the advanced-search drawer's visibility, both through
 * shared MutableState.
 */
package site.addzero.component.table.biz

import androidx.compose.runtime.MutableState

/**
 * 切换抽屉状态及筛选列处理类
 * 封装 onClick 匿名 Lambda 逻辑
 */
internal class AddTableToggleDrawer(
    private val column: Any?,
    private val currentClickColumn: MutableState<Any?>,
    private val showFieldAdvSearchDrawer: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        currentClickColumn.value = column
        // Any click toggles visibility, so clicking a different column while the drawer is open
        // closes it.
        showFieldAdvSearchDrawer.value = !showFieldAdvSearchDrawer.value
    }
}
