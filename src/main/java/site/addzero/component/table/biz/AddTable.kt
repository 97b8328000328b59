/*
 * Wraps TableOriginal with a default toolbar, pager, row checkboxes, row edit/delete buttons and
 * per-column sort and filter controls, and keeps their state in remembered Compose state. User
 * actions change the keyword, sort set, filter map, page state and selected ids. The search,
 * export, reset and load-more handlers then collect these values and pass them to the caller's
 * callbacks. A filter button stores its column and opens RenderAdvSearchDrawer, which reads the
 * label and type derived from columnConfigs and writes back into the filter map. Any slot the
 * caller supplies replaces its default, along with the state handling that default does.
 */
package site.addzero.component.table.biz

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import site.addzero.assist.AddFun.getIdExt
import site.addzero.component.button.AddEditDeleteButton
import site.addzero.component.search_bar.AddSearchBar
import site.addzero.component.table.original.TableOriginal
import site.addzero.component.table.original.entity.ColumnConfig
import site.addzero.component.table.original.entity.StatePagination
import site.addzero.component.table.original.entity.TableLayoutConfig
import site.addzero.entity.low_table.EnumSortDirection
import site.addzero.entity.low_table.StateSearch
import site.addzero.entity.low_table.StateSort

/**
 * AddTable 组件 - 智能表格组件
 *
 * ## 功能特性
 *
 * - **泛型支持**：支持任意数据类型 T 和列类型 C
 * - **高级筛选**：支持字段级高级搜索与排序
 * - **多选操作**：支持多选行，批量删除、批量导出
 * - **分页功能**：支持分页控件
 *
 * ## 使用示例
 * ```kotlin
 * val models = listOf(model1, model2, model3)
 *
 * AddTable(
 *     data = models,
 *     columns = listOf("键", "值"),
 *     getColumnKey = { it },
 *     getRowId = { it.id },
 *     onSearch = { keyword, filters, sorts, page ->
 *         // 处理搜索
 *     },
 *     onSaveClick = {
 *         // 处理新增
 *     },
 *     onImportClick = {
 *         // 处理导入
 *     },
 *     onExportClick = { keyword, filters, sorts, page ->
 *         // 处理导出
 *     },
 *     onBatchDelete = { ids ->
 *         // 批量删除
 *     },
 *     onBatchExport = { ids ->
 *         // 批量导出
 *     },
 *     onEditClick = { id ->
 *         // 编辑单行
 *     },
 *     onDeleteClick = { id ->
 *         // 删除单行
 *     },
 * )
 * ```
 *
 * @param T 数据类型
 * @param C 列类型
 * @param data 数据列表
 * @param columns 列定义列表
 * @param getColumnKey 获取列唯一键的函数
 * @param getRowId 获取行ID的函数（可选，默认通过 getIdExt 推导）
 * @param columnConfigs 列配置列表（可选）
 * @param layoutConfig 布局配置（可选）
 * @param getColumnLabel 获取列标签的Composable函数（可选）
 * @param topSlot 表格顶部插槽（可选，默认包含搜索框、新增按钮、批量操作栏）
 * @param bottomSlot 表格底部插槽（可选，默认包含分页控件）
 * @param emptyContentSlot 空数据插槽（可选）
 * @param getCellContent 获取单元格内容的Composable函数（可选）
 * @param rowLeftSlot 每行左侧插槽（可选，默认包含复选框）
 * @param rowActionSlot 每行操作插槽（可选，默认包含编辑/删除按钮）
 * @param modifier 修饰符
 * @param columnRightSlot 列右侧插槽（可选，默认包含排序和筛选按钮）
 * @param buttonSlot 按钮插槽（可选）
 * @param onSearch 搜索回调（关键词、过滤器、排序、分页）
 * @param onSaveClick 保存点击回调
 * @param onImportClick 导入点击回调
 * @param onExportClick 导出点击回调（关键词、过滤器、排序、分页）
 * @param onBatchDelete 批量删除回调
 * @param onBatchExport 批量导出回调
 * @param onEditClick 编辑点击回调
 * @param onDeleteClick 删除点击回调
 */
@Composable
inline fun <reified T, reified C> AddTable(
    data: List<T?>,
    columns: List<C>,
    noinline getColumnKey: (C) -> String,
    noinline getRowId: ((T?) -> Any?)? = null,
    columnConfigs: List<ColumnConfig> = emptyList(),
    layoutConfig: TableLayoutConfig = TableLayoutConfig(),
    noinline getColumnLabel: (@Composable (C) -> Unit)? = null,
    noinline topSlot: (@Composable () -> Unit)? = null,
    noinline bottomSlot: (@Composable () -> Unit)? = null,
    noinline emptyContentSlot: (@Composable () -> Unit)? = null,
    noinline getCellContent: (@Composable (T?, C) -> Unit)? = null,
    noinline rowLeftSlot: (@Composable (T?, Int) -> Unit)? = null,
    noinline rowActionSlot: (@Composable (T?) -> Unit)? = null,
    modifier: Modifier = Modifier,
    noinline columnRightSlot: (@Composable (C) -> Unit)? = null,
    noinline buttonSlot: (@Composable () -> Unit)? = {},
    crossinline onSearch: (String, Set<StateSearch>, Set<StateSort>, StatePagination?) -> Unit,
    crossinline onSaveClick: () -> Unit,
    crossinline onImportClick: () -> Unit,
    crossinline onExportClick: (String, Set<StateSearch>, Set<StateSort>, StatePagination) -> Unit,
    crossinline onBatchDelete: (Set<Any?>) -> Unit,
    crossinline onBatchExport: (Set<Any?>) -> Unit,
    crossinline onEditClick: (Any?) -> Unit,
    crossinline onDeleteClick: (Any?) -> Unit
) {

    // Holds the paging state shared by the pager, search and export; it starts from the default
    // StatePagination().
    var pageState by remember { mutableStateOf<StatePagination>(StatePagination()) }


    var keyword by remember { mutableStateOf("") }
    // Toggled by the 多选 button and passed to both the row checkboxes and RenderSelectContent.
    var isEditMode by remember { mutableStateOf(false) }
    var selectedIds by remember { mutableStateOf<Set<Any?>>(emptySet()) }
    var showPagination by remember { mutableStateOf(true) }
    var sortState by remember { mutableStateOf(emptySet<StateSort>()) }
    var showDrawer by remember { mutableStateOf(false) }
    // This map is keyed by column key. The drawer replaces it whole through onFilterStateMapChange, and
    // the filter button is marked active when its column's key is present.
    var filterStateMap by remember { mutableStateOf(mapOf<String, StateSearch>()) }
    // Holds the condition being edited in the drawer; only the drawer replaces it, through
    // onCurrentStateSearchChange.
    var currentFilterState by remember { mutableStateOf(StateSearch()) }
    // Stays null until a column's filter button is clicked, so currentColumnKey is "" before then.
    var currentColumn by remember { mutableStateOf<C?>(null) }
    val coroutineScope = rememberCoroutineScope()

    //    当前页数据的哈希值
    val currentIds by remember(data) {
        derivedStateOf { data.map { it.hashCode() } }
    }

    // There are no remember keys here, but derivedStateOf reads filterStateMap, so the set is
    // rebuilt whenever the drawer replaces the map. It holds one StateSearch per filtered column.
    val filterState by remember {
        derivedStateOf { filterStateMap.values.toSet() }
    }

    // 当前点击列的键，列键为空时退回当前筛选状态的哈希值
    val currentColumnKey by remember(currentColumn) {
        // The derivation also reads currentFilterState, so a column whose key is blank gets a new
        // fallback key each time the drawer edits the condition.
        derivedStateOf {
            if (currentColumn == null) {
                ""
            } else {
                getColumnKey(currentColumn!!).ifBlank { currentFilterState.hashCode().toString() }
            }
        }
    }

    // Takes the first config whose key equals the current column key. If none matches, or the key
    // is "", the label and kmpType below are null.
    val currentColumnConfig by remember(currentColumnKey, columnConfigs) {
        derivedStateOf { columnConfigs.find { it.key == currentColumnKey } }
    }

    val currentColumnLabel by remember(currentColumnConfig) {
        derivedStateOf { currentColumnConfig?.comment }
    }

    val currentColumnKmpType by remember(currentColumnConfig) {
        derivedStateOf { currentColumnConfig?.kmpType }
    }

    // Used only when topSlot is null. The caller's buttonSlot is placed between 导出 and 多选, and
    // passing null leaves that spot empty. onSaveClick is called directly, while the other
    // callbacks run in coroutines from the remembered scope.
    val actualTopSlot = topSlot ?: {
        AddSearchBar(
            value = keyword, onValueChange = { keyword = it }, onSearch = {
                coroutineScope.launch {
                    // keyword, filterState, sortState and pageState are read when the button is
                    // clicked, so the callback gets whatever values are current at that moment.
                    onSearch(
                        keyword, filterState, sortState, pageState
                    )
                }
            }, buttonSlot = {
                TextButton(onClick = { onSaveClick() }) { Text("新增") }
                TextButton(onClick = { coroutineScope.launch { onImportClick() } }) { Text("导入") }
                TextButton(onClick = {
                    coroutineScope.launch {
                        onExportClick(
                            keyword, filterState, sortState, pageState
                        )
                    }
                }) { Text("导出") }
                buttonSlot?.invoke()
                TextButton(onClick = { isEditMode = !isEditMode }) { Text("多选") }
            })
        // The batch callbacks get the selectedIds set as it stands when clicked. Clearing only
        // empties the local set and calls no callback.
        RenderSelectContent(
            isEditMode = isEditMode,
            selectedIds = selectedIds,
            onClear = { selectedIds = emptySet() },
            onDelete = {
                coroutineScope.launch {
                    onBatchDelete(selectedIds)
                }
            },
            onExport = {
                coroutineScope.launch {
                    onBatchExport(selectedIds)
                }
            })
    }

    // Used only when bottomSlot is null. Previous, next, jump and page change only update
    // pageState and do not call onSearch. Only reset and load-more trigger a search.
    val actualBottomSlot = bottomSlot ?: {
        RenderPagination(
            showPagination = showPagination,
            pageState = pageState,
            onPageChange = { pageState = it },
            onReset = {
                coroutineScope.launch {
                    // Resets paging before searching, so the search uses the default page together
                    // with the current keyword, filters and sorts.
                    pageState = StatePagination()
                    onSearch(
                        keyword, filterState, sortState, pageState
                    )
                }
            },
            onPreviousPage = { pageState = pageState.copy(currentPage = pageState.currentPage - 1) },
            onPageJump = { pageState = pageState.copy(currentPage = it) },
            onNextPage = { pageState = pageState.copy(currentPage = pageState.currentPage + 1) },
            onLoadMore = {
                coroutineScope.launch {
                    // pageState is read through its delegate, so onSearch gets the incremented
                    // page. For example, page 3 becomes 4 and the search is run for 4.
                    pageState = pageState.copy(currentPage = pageState.currentPage + 1)
                    onSearch(
                        keyword, filterState, sortState, pageState
                    )
                }
            })
    }

    // The row id comes from getRowId, falling back to item.getIdExt when getRowId is null or
    // returns null. Because selectedIds is a set, checking an id already present changes nothing.
    // Unchecking id 2 turns {1, 2} into {1}.
    val rowLeft = rowLeftSlot ?: { item, rowIndex ->
        val id = getRowId?.invoke(item) ?: item.getIdExt
        val checked = selectedIds.contains(id)
        RenderCheckbox(
            rowData = item, rowId = id, checked = checked, isEditMode = isEditMode
        ) { state ->
            selectedIds = if (state) selectedIds + id else selectedIds - id
        }
    }

    // Uses the same id resolution as the checkbox, so the ids given to onEditClick and
    // onDeleteClick match the ones collected in selectedIds.
    val rowAction = rowActionSlot ?: { item ->
        AddEditDeleteButton(
            // todo 如何商议编辑 删除的透传模式
            showEditButton = true,
            showDeleteButton = true,
            onEdit = {
                coroutineScope.launch {
                    onEditClick(getRowId?.invoke(item) ?: item.getIdExt)
                }
            },
            onDelete = {
                coroutineScope.launch {
                    onDeleteClick(getRowId?.invoke(item) ?: item.getIdExt)
                }
            })
    }

    // Each column shows its direction from sortState, or NONE when the column has no entry.
    // Clicking cycles the column through ASC, then DESC, then removed. Other columns' entries are
    // kept, so several columns can be sorted at once: {a ASC, b DESC} becomes {a ASC} after
    // clicking b. Changing the sort does not search by itself.
    val columnRight = columnRightSlot ?: { column ->
        val columnKey = getColumnKey(column)
        val sort = sortState.find { it.columnKey == columnKey }
        val currentDirection = sort?.direction ?: EnumSortDirection.NONE
        RenderSortButton(
            column = column,
            getColumnKey = getColumnKey,
            columnConfigs = columnConfigs,
            sortDirection = currentDirection,
            onSortChange = {
                val current = sortState.find { it.columnKey == columnKey }
                val next = when (current?.direction) {
                    // The else branch also covers a missing entry, so the first click on an
                    // unsorted column always gives ASC.
                    EnumSortDirection.ASC -> EnumSortDirection.DESC
                    EnumSortDirection.DESC -> EnumSortDirection.NONE
                    else -> EnumSortDirection.ASC
                }
                val others = sortState.filterNot { it.columnKey == columnKey }.toSet()
                sortState = if (next == EnumSortDirection.NONE) others else others + StateSort(columnKey = columnKey, direction = next)
            }
        )

        // The button is marked active when the filter map has this column's key. Clicking it sets
        // currentColumn before opening the drawer, so the derived key, label and type already
        // describe this column when the drawer reads them.
        RenderFilterButton(
            column = column, getColumnKey = getColumnKey, columnConfigs = columnConfigs, active = filterStateMap.containsKey(columnKey), onFilterClick = {
                // 点击筛选按钮
                currentColumn = column
                showDrawer = true
            }
        )
    }
    // getRowId is passed on unchanged, possibly null, while the row, top, bottom and column slots
    // are the resolved caller-or-default versions.
    TableOriginal(
        data = data,
        columns = columns,
        getColumnKey = getColumnKey,
        getRowId = getRowId,
        columnConfigs = columnConfigs,
        layoutConfig = layoutConfig,
        getColumnLabel = getColumnLabel,
        topSlot = actualTopSlot,
        bottomSlot = actualBottomSlot,
        emptyContentSlot = emptyContentSlot,
        getCellContent = getCellContent,
        rowLeftSlot = rowLeft,
        rowActionSlot = rowAction,
        modifier = modifier,
        columnRightSlot = columnRight
    )

    // 高级搜索抽屉
    RenderAdvSearchDrawer(showFieldAdvSearchDrawer = showDrawer,
        currentStateSearch = currentFilterState,
        currentColumnLabel = currentColumnLabel,
        currentColumnKmpType = currentColumnKmpType,
        onShowFieldAdvSearchDrawerChange = { showDrawer = it },
        onCurrentStateSearchChange = { currentFilterState = it },
        onFilterStateMapChange = { filterStateMap = it },
        getCurrentColumnKey = { currentColumnKey },
        filterStateMap = filterStateMap)

}
