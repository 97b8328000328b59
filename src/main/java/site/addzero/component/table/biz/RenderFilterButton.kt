package site.addzero.component.table.biz

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterAlt
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.runtime.Composable
import site.addzero.component.table.original.columnLabel
import site.addzero.component.table.original.entity.ColumnConfig

/**
 * 列的筛选按钮，该列有条件时为选中状态
 */
@Composable
fun <C> RenderFilterButton(
    column: C,
    getColumnKey: (C) -> String,
    columnConfigs: List<ColumnConfig>,
    active: Boolean,
    onFilterClick: () -> Unit
) {
    IconToggleButton(checked = active, onCheckedChange = { onFilterClick() }) {
        Icon(Icons.Default.FilterAlt, contentDescription = "筛选 ${columnLabel(getColumnKey(column), columnConfigs)}")
    }
}
