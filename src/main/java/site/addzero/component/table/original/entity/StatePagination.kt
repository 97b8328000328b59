package site.addzero.component.table.original.entity

/**
 * 分页状态，默认第一页；totalPages 为 0 表示总页数未知
 */
data class StatePagination(
    val currentPage: Int = 1,
    val pageSize: Int = 10,
    val totalPages: Int = 0
) {
    val hasNextPage: Boolean get() = currentPage < totalPages
    val hasPreviousPage: Boolean get() = currentPage > 1
}
