package site.addzero.component.form

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/**
 * 按 kmpType 选择输入：kotlin.Boolean 为复选框（"true"/"false"），其他为文本框
 */
@Composable
fun DynamicFormItem(
    value: String,
    onValueChangeState: (String) -> Unit,
    columnDesc: String?,
    kmpType: String
) {
    if (kmpType == "kotlin.Boolean") {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = value == "true", onCheckedChange = { onValueChangeState(it.toString()) })
            Text(columnDesc.orEmpty())
        }
    } else {
        OutlinedTextField(value = value, onValueChange = onValueChangeState, singleLine = true, label = { Text(columnDesc.orEmpty()) })
    }
}
