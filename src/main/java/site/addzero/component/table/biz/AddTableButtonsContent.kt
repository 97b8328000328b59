/*
 * Wires the table toolbar's callbacks into RenderButtons. Edit mode flips a shared MutableState,
 * and save is forwarded directly. Import and export run in the supplied coroutine scope. Export
 * reads the keyword, filter, sort and pagination state when it is clicked, so it sends the query
 * as it stands at that moment.
 */
package site.addzero.component.table.biz

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import site.addzero.component.table.original.entity.StatePagination
import site.addzero.entity.low_table.StateSearch
import site.addzero.entity.low_table.StateSort

internal class AddTableButtonsContent(
    private val onSaveClick: () -> Unit,
    private val scope: CoroutineScope,
    private val onImportClick: () -> Unit,
    private val onExportClick: (String, Set<StateSearch>, Set<StateSort>, StatePagination) -> Unit,
    private val buttonSlot: @Composable () -> Unit,
    private val editModeFlag: MutableState<Boolean>,
    private val keyword: MutableState<String>,
    private val filterState: State<Set<StateSearch>>,
    private val sortState: MutableState<Set<StateSort>>,
    private val pageState: MutableState<StatePagination>
) {
    @Composable
    fun Content() {
        // Local state
        val editMode = editModeFlag.value

        // Callbacks
        val toggleEditMode = remember { { editModeFlag.value = !editModeFlag.value } }
        val onSave = remember(onSaveClick) { { onSaveClick() } }

        val onImport = remember(
            scope, onImportClick
        ) {
             {
                scope.launch {
                    onImportClick()
                }
                // The trailing Unit makes the lambda a () -> Unit instead of returning the Job
                // from launch.
                Unit
            }
        }

        val onExport = remember(
            scope, onExportClick
        ) {
             {
                scope.launch {
                    // The .value reads happen inside the launched coroutine, at run time. That is
                    // why the remember keys do not need to include these four states to export
                    // current values.
                    onExportClick(
                        keyword.value, filterState.value, sortState.value, pageState.value
                    )
                }
                Unit
            }
        }

        // UI
        RenderButtons(
            editModeFlag = editMode,
            onEditModeChange = toggleEditMode,
            onSaveClick = onSave,
            onImportClick = onImport,
            onExportClick = onExport,
            buttonSlot = buttonSlot
        )
    }
}
