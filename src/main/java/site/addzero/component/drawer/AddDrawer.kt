package site.addzero.component.drawer

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * 打开时在表格上方显示的面板：标题、内容、取消与确定按钮；关闭时不显示
 */
@Composable
fun AddDrawer(
    open: Boolean,
    title: String,
    onHide: () -> Unit,
    onApply: () -> Unit,
    content: @Composable () -> Unit
) {
    if (!open) return
    AlertDialog(
        onDismissRequest = onHide,
        title = { Text(title) },
        text = content,
        confirmButton = { TextButton(onClick = onApply) { Text("确定") } },
        dismissButton = { TextButton(onClick = onHide) { Text("取消") } }
    )
}
