package site.addzero.component.table.biz

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.SwapVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import site.addzero.component.table.original.columnLabel
import site.addzero.component.table.original.entity.ColumnConfig
import site.addzero.entity.low_table.EnumSortDirection

/**
 * 列的排序按钮，图标显示当前方向
 */
@Composable
fun <C> RenderSortButton(
    column: C,
    getColumnKey: (C) -> String,
    columnConfigs: List<ColumnConfig>,
    sortDirection: EnumSortDirection,
    onSortChange: () -> Unit
) {
    val icon = when (sortDirection) {
        EnumSortDirection.ASC -> Icons.Default.ArrowUpward
        EnumSortDirection.DESC -> Icons.Default.ArrowDownward
        EnumSortDirection.NONE -> Icons.Default.SwapVert
    }
    IconButton(onClick = onSortChange) {
        Icon(icon, contentDescription = "排序 ${columnLabel(getColumnKey(column), columnConfigs)} $sortDirection")
    }
}
