package site.addzero.example

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import androidx.compose.ui.window.rememberWindowState
import kotlinx.serialization.Serializable
import site.addzero.component.table.biz.AddTable
import site.addzero.component.table.original.entity.ColumnConfig

/**
 * The example caller of AddTable: a window with a few fruits, printing every callback's arguments.
 */
@Serializable
data class Fruit(val id: Int, val name: String, val price: Double, val onSale: Boolean, val origin: String)

val fruits = listOf(
    Fruit(1, "苹果", 5.5, true, "山东"),
    Fruit(2, "香蕉", 3.2, false, "海南"),
    Fruit(3, "橙子", 4.8, true, "江西"),
)

// "origin" has no config, so its header shows the key.
val fruitColumns = listOf("id", "name", "price", "onSale", "origin")

val fruitConfigs = listOf(
    ColumnConfig("id", "编号", "kotlin.Int"),
    ColumnConfig("name", "名称"),
    ColumnConfig("price", "价格", "kotlin.Double"),
    ColumnConfig("onSale", "在售", "kotlin.Boolean"),
)

/**
 * AddTable on the given rows, with no getRowId, so ids come from getIdExt. Every callback hands its
 * name and arguments to onCall.
 */
@Composable
fun FruitTable(rows: List<Fruit>, onCall: (String, List<Any?>) -> Unit) {
    AddTable(
        data = rows,
        columns = fruitColumns,
        getColumnKey = { it },
        columnConfigs = fruitConfigs,
        buttonSlot = { TextButton(onClick = { onCall("buttonSlot", emptyList()) }) { Text("刷新") } },
        onSearch = { keyword, filters, sorts, page -> onCall("onSearch", listOf(keyword, filters, sorts, page)) },
        onSaveClick = { onCall("onSaveClick", emptyList()) },
        onImportClick = { onCall("onImportClick", emptyList()) },
        onExportClick = { keyword, filters, sorts, page -> onCall("onExportClick", listOf(keyword, filters, sorts, page)) },
        onBatchDelete = { onCall("onBatchDelete", listOf(it)) },
        onBatchExport = { onCall("onBatchExport", listOf(it)) },
        onEditClick = { onCall("onEditClick", listOf(it)) },
        onDeleteClick = { onCall("onDeleteClick", listOf(it)) },
    )
}

fun main() = application {
    Window(onCloseRequest = ::exitApplication, title = "AddTable", state = rememberWindowState(width = 1280.dp, height = 720.dp)) {
        MaterialTheme {
            var rows by remember { mutableStateOf(fruits) }
            FruitTable(rows) { name, args ->
                println("$name $args")
                // A search narrows the rows to the fruits whose name contains the keyword.
                if (name == "onSearch") rows = fruits.filter { it.name.contains(args[0] as String) }
            }
        }
    }
}
