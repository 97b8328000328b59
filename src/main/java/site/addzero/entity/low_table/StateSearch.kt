package site.addzero.entity.low_table

/**
 * 一列的筛选条件，columnKey 是该条件所筛选的列
 */
data class StateSearch(
    val logicType: EnumLogicOperator = EnumLogicOperator.AND,
    val operator: EnumSearchOperator = EnumSearchOperator.EQ,
    val columnValue: String = "",
    val columnKey: String = ""
)
