package site.addzero.component.table.original

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.serializer
import site.addzero.component.table.original.entity.ColumnConfig
import site.addzero.component.table.original.entity.TableLayoutConfig
import site.addzero.core.ext.bean2map
import site.addzero.core.network.json.json

/**
 * 基础表格：topSlot、表头、每行数据、空数据插槽、bottomSlot
 */
@Composable
fun <T, C> TableOriginal(
    data: List<T?>,
    columns: List<C>,
    getColumnKey: (C) -> String,
    getRowId: ((T?) -> Any?)?,
    columnConfigs: List<ColumnConfig>,
    layoutConfig: TableLayoutConfig,
    getColumnLabel: (@Composable (C) -> Unit)?,
    topSlot: @Composable () -> Unit,
    bottomSlot: @Composable () -> Unit,
    emptyContentSlot: (@Composable () -> Unit)?,
    getCellContent: (@Composable (T?, C) -> Unit)?,
    rowLeftSlot: @Composable (T?, Int) -> Unit,
    rowActionSlot: @Composable (T?) -> Unit,
    modifier: Modifier = Modifier,
    columnRightSlot: @Composable (C) -> Unit
) {
    Column(modifier) {
        topSlot()
        Column(Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState()).horizontalScroll(rememberScrollState())) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Spacer(Modifier.width(layoutConfig.rowLeftWidth))
                columns.forEach { column ->
                    Row(Modifier.width(layoutConfig.columnWidth), verticalAlignment = Alignment.CenterVertically) {
                        if (getColumnLabel != null) getColumnLabel(column) else Text(columnLabel(getColumnKey(column), columnConfigs))
                        columnRightSlot(column)
                    }
                }
            }
            if (data.isEmpty()) {
                if (emptyContentSlot != null) emptyContentSlot() else Text("暂无数据")
            }
            data.forEachIndexed { index, item ->
                key(getRowId?.invoke(item)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Box(Modifier.width(layoutConfig.rowLeftWidth)) { rowLeftSlot(item, index) }
                        val fields = remember(item) { rowFields(item) }
                        columns.forEach { column ->
                            Box(Modifier.width(layoutConfig.columnWidth)) {
                                if (getCellContent != null) getCellContent(item, column)
                                else Text(fields[getColumnKey(column)]?.toString().orEmpty())
                            }
                        }
                        rowActionSlot(item)
                    }
                }
            }
        }
        bottomSlot()
    }
}

/**
 * 列的标签：列配置的 comment，没有配置时为列键
 */
internal fun columnLabel(columnKey: String, columnConfigs: List<ColumnConfig>): String =
    columnConfigs.find { it.key == columnKey }?.comment ?: columnKey

/**
 * 行的字段，与 id 查找一样经 JSON 读出；无法编码的行没有字段
 */
private fun rowFields(item: Any?): Map<String, Any?> = try {
    item?.let { json.parseToJsonElement(json.encodeToString(json.serializersModule.serializer<Any>(), it)).jsonObject.bean2map() }.orEmpty()
} catch (e: Exception) {
    emptyMap()
}
