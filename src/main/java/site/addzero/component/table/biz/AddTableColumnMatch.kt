/*
 * Predicate that matches a StateSort whose columnKey equals the given key; removeAll uses it to
 * clear that column's sort entries.
 */
package site.addzero.component.table.biz

import site.addzero.entity.low_table.StateSort

/**
 * 列匹配过滤处理类
 * 封装 removeAll 匿名 Lambda 逻辑
 */
internal class AddTableColumnMatch(
    private val columnKey: String
) : (StateSort) -> Boolean {
    override fun invoke(sort: StateSort): Boolean {
        return sort.columnKey == this.columnKey
    }
}
