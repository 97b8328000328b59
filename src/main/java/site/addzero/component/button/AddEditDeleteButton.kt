package site.addzero.component.button

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * 行操作：编辑、删除按钮，各按其标志显示
 */
@Composable
fun AddEditDeleteButton(
    showEditButton: Boolean,
    showDeleteButton: Boolean,
    onEdit: () -> Unit,
    onDelete: () -> Unit
) {
    Row {
        if (showEditButton) TextButton(onClick = onEdit) { Text("编辑") }
        if (showDeleteButton) TextButton(onClick = onDelete) { Text("删除") }
    }
}
