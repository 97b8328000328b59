/*
 * Edits one column's advanced search condition in a drawer and commits it into a map of per-column
 * filters. The caller owns all state: drawer visibility, the condition being edited and the filter
 * map come in as values and go back out through callbacks. Each control reports a copy of the
 * current condition with one field changed. Applying stores that condition under the current
 * column key and closes the drawer; clearing removes that key and leaves the drawer open.
 */
package site.addzero.component.table.biz

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import site.addzero.component.button.AddIconButton
import site.addzero.component.drawer.AddDrawer
import site.addzero.component.dropdown.AddSelect
import site.addzero.component.form.DynamicFormItem
import site.addzero.entity.low_table.EnumLogicOperator
import site.addzero.entity.low_table.EnumSearchOperator
import site.addzero.entity.low_table.StateSearch

/**
 * Changes appear on screen only after the caller passes the values it received through the
 * callbacks back in on the next recomposition.
 */
@Composable
fun RenderAdvSearchDrawer(
    showFieldAdvSearchDrawer: Boolean,
    currentStateSearch: StateSearch,
    currentColumnLabel: String?,
    currentColumnKmpType: String?,
    onShowFieldAdvSearchDrawerChange: (Boolean) -> Unit,
    onCurrentStateSearchChange: (StateSearch) -> Unit,
    onFilterStateMapChange: (Map<String, StateSearch>) -> Unit,
    getCurrentColumnKey: () -> String,
    filterStateMap: Map<String, StateSearch>
) {

    // 使用remember缓存Drawer回调，避免重组时重建实例
    val onHide = remember(onShowFieldAdvSearchDrawerChange) {
        { onShowFieldAdvSearchDrawerChange(false) }
    }

    // The lambda is rebuilt whenever currentStateSearch or filterStateMap changes, so applying
    // never merges an outdated snapshot.
    val onApply = remember(
        filterStateMap,
        getCurrentColumnKey,
        currentStateSearch,
        onFilterStateMapChange,
        onShowFieldAdvSearchDrawerChange
    ) {
        {
            // 应用过滤条件
            val newFilterStateMap = filterStateMap + mapOf(
                getCurrentColumnKey() to currentStateSearch.copy(columnKey = getCurrentColumnKey())
            )
            // The map plus above replaces any entry already stored for this key, so applying twice
            // on one column keeps only the newest condition, with columnKey set to that key.
            onFilterStateMapChange(newFilterStateMap)
            onShowFieldAdvSearchDrawerChange(false)
        }
    }
    AddDrawer(
        open = showFieldAdvSearchDrawer,
        title = "高级搜索",
        onHide = onHide,
        onApply = onApply
    ) {
        // Each select callback is keyed on currentStateSearch, so its copy starts from the latest
        // values of the other fields and an earlier edit is not dropped.
        Column {
            // 逻辑符
            AddSelect(
                label = "逻辑符",
                selectedItem = currentStateSearch.logicType,
                items = EnumLogicOperator.entries,
                onSelectedChange = remember(currentStateSearch, onCurrentStateSearchChange) {
                    { logicOp ->
                        onCurrentStateSearchChange(
                            currentStateSearch.copy(logicType = logicOp)
                        )
                    }
                }
            )
            Spacer(Modifier.height(16.dp))

            // 运算符
            AddSelect(
                label = "操作符",
                selectedItem = currentStateSearch.operator,
                items = EnumSearchOperator.entries,
                onSelectedChange = remember(currentStateSearch, onCurrentStateSearchChange) {
                    { searchOp ->
                        onCurrentStateSearchChange(
                            currentStateSearch.copy(operator = searchOp)
                        )
                    }
                }
            )
            // The value input gets currentColumnKmpType through toString, so a null type arrives
            // as the text "null".
            Spacer(Modifier.height(12.dp))
            // 值输入
            DynamicFormItem(
                value = currentStateSearch.columnValue,
                onValueChangeState = remember(currentStateSearch, onCurrentStateSearchChange) {
                    { newValue ->
                        onCurrentStateSearchChange(
                            currentStateSearch.copy(columnValue = newValue)
                        )
                    }
                },
                columnDesc = currentColumnLabel,
                kmpType = currentColumnKmpType.toString()
            )
            Spacer(Modifier.height(16.dp))
            // 操作按钮
            val onClearCondition = remember(filterStateMap, getCurrentColumnKey, onFilterStateMapChange) {
                {
                    // Works on a copy and leaves the caller's map unchanged; if the key is absent,
                    // the reported map holds the same entries.
                    val newMap = filterStateMap.toMutableMap()
                    newMap.remove(getCurrentColumnKey())
                    onFilterStateMapChange(newMap)
                }
            }
            // Clearing neither closes the drawer nor resets currentStateSearch, so the fields keep
            // showing the old condition.
            AddIconButton(
                text = "清除条件",
                icon = Icons.Default.Close,
                onClick = onClearCondition
            )
        }
    }
}
