package site.addzero.entity.low_table

/**
 * 一列的排序状态
 */
data class StateSort(
    val columnKey: String,
    val direction: EnumSortDirection
)
