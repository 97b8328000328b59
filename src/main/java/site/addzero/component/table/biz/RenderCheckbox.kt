package site.addzero.component.table.biz

import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/**
 * 多选时每行的复选框
 */
@Composable
fun RenderCheckbox(
    rowData: Any?,
    rowId: Any?,
    checked: Boolean,
    isEditMode: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    if (!isEditMode) return
    Checkbox(checked = checked, onCheckedChange = onCheckedChange, modifier = Modifier.semantics { contentDescription = "选择 $rowId" })
}
