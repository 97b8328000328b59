package site.addzero.component.search_bar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

/**
 * 搜索栏：单行输入框、搜索按钮，然后是 buttonSlot 的按钮
 */
@Composable
fun AddSearchBar(
    value: String,
    onValueChange: (String) -> Unit,
    onSearch: () -> Unit,
    buttonSlot: @Composable () -> Unit
) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(value = value, onValueChange = onValueChange, singleLine = true, placeholder = { Text("关键词") })
        Button(onClick = onSearch) { Text("搜索") }
        buttonSlot()
    }
}
