package site.addzero.entity.low_table

/**
 * 排序方向，NONE 表示该列不参与排序
 */
enum class EnumSortDirection {
    ASC, DESC, NONE
}
