package site.addzero.component.table.original.entity

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 表格布局：每列的宽度，以及每行左侧插槽的宽度
 */
data class TableLayoutConfig(
    val columnWidth: Dp = 160.dp,
    val rowLeftWidth: Dp = 48.dp
)
