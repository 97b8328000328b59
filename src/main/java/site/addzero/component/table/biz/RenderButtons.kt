/*
 * Draws the table's toolbar as one Row with 8 dp between items. The caller's buttonSlot content
 * comes first, followed by four icon buttons for toggling multi-select, adding, importing and
 * exporting. The component holds no state. The caller owns editModeFlag and must flip it in
 * onEditModeChange for the first button's label and icon to switch.
 */
package site.addzero.component.table.biz

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DownloadForOffline
import androidx.compose.material.icons.filled.Deselect
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material.icons.filled.UploadFile
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

import site.addzero.component.button.AddIconButton

@Composable
fun RenderButtons(
    editModeFlag: Boolean,
    onEditModeChange: () -> Unit,
    onSaveClick: () -> Unit,
    onImportClick: () -> Unit,
    onExportClick: () -> Unit,
    buttonSlot: @Composable () -> Unit

) {

    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top
    ) {
        // Slot content is placed ahead of the built-in buttons, so extra actions sit before them
        // in the row.
        buttonSlot()
        // When editModeFlag is true, this button shows the exit-multi-select label with the
        // Deselect icon; when it is false, it shows the multi-select label with the SelectAll
        // icon.
        AddIconButton(
            text = if (editModeFlag) "退出多选" else "多选",
            icon = if (editModeFlag) Icons.Default.Deselect else Icons.Default.SelectAll,
            onClick = { onEditModeChange() }
        )

        // No icon is passed here, so AddIconButton's default icon parameter applies. This add
        // button calls onSaveClick.
        AddIconButton(
            text = "新增",
            onClick = { onSaveClick() }
        )

        AddIconButton(
            text = "导入",
            icon = Icons.Default.UploadFile,
            onClick = { onImportClick() }
        )

        AddIconButton(
            text = "导出",
            icon = Icons.Default.DownloadForOffline,
            onClick = { onExportClick() }
        )
    }
}
