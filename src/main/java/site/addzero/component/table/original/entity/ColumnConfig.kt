package site.addzero.component.table.original.entity

/**
 * 列配置：key 是列键，comment 是列的标签，kmpType 是列值的 Kotlin 类型名，如 "kotlin.String"
 */
data class ColumnConfig(
    val key: String,
    val comment: String,
    val kmpType: String = "kotlin.String"
)
