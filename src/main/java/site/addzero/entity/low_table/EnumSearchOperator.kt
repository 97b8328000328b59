package site.addzero.entity.low_table

/**
 * 条件的运算符：等于、不等于、大于、大于等于、小于、小于等于、模糊匹配
 */
enum class EnumSearchOperator {
    EQ, NE, GT, GE, LT, LE, LIKE
}
