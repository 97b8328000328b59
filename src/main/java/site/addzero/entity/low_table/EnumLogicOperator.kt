package site.addzero.entity.low_table

/**
 * 条件之间的逻辑符
 */
enum class EnumLogicOperator {
    AND, OR
}
