package site.addzero.component.table.biz

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import kotlinx.serialization.Serializable
import site.addzero.assist.AddFun.getIdExt
import site.addzero.component.table.original.entity.StatePagination
import site.addzero.entity.low_table.EnumLogicOperator
import site.addzero.entity.low_table.EnumSearchOperator
import site.addzero.entity.low_table.EnumSortDirection
import site.addzero.entity.low_table.StateSearch
import site.addzero.entity.low_table.StateSort
import site.addzero.example.Fruit
import site.addzero.example.FruitTable
import site.addzero.example.fruits
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue

@OptIn(ExperimentalTestApi::class)
class AddTableTest {

    private class Calls : (String, List<Any?>) -> Unit {
        val log = mutableListOf<Pair<String, List<Any?>>>()
        override fun invoke(name: String, args: List<Any?>) {
            log += name to args
        }

        fun last(name: String) = log.last { it.first == name }.second
    }

    private fun ComposeUiTest.fruitTable(rows: List<Fruit> = fruits) = Calls().also { calls ->
        setContent { FruitTable(rows, calls) }
    }

    private fun ComposeUiTest.click(text: String) = onNodeWithText(text).performClick().also { waitForIdle() }

    private fun ComposeUiTest.search(calls: Calls): List<Any?> {
        click("搜索")
        return calls.last("onSearch")
    }

    private fun ComposeUiTest.left(text: String) = onNodeWithText(text).fetchSemanticsNode().boundsInRoot.left

    @Test
    fun showsHeadersCellsAndEmptyText() = runComposeUiTest {
        fruitTable()
        listOf("编号", "名称", "在售", "origin", "苹果", "5.5", "海南").forEach { onNodeWithText(it).assertExists() }
        onNodeWithText("暂无数据").assertDoesNotExist()
    }

    @Test
    fun emptyDataShowsNoDataText() = runComposeUiTest {
        fruitTable(emptyList())
        onNodeWithText("暂无数据").assertExists()
    }

    @Test
    fun callerSlotsReplaceDefaults() = runComposeUiTest {
        var rows by mutableStateOf(listOf<Fruit?>(fruits[0]))
        setContent {
            AddTable(
                data = rows, columns = listOf("name"), getColumnKey = { it },
                getColumnLabel = { Text("列-$it") }, getCellContent = { row, _ -> Text("格-${row?.id}") },
                emptyContentSlot = { Text("空表") },
                onSearch = { _, _, _, _ -> }, onSaveClick = {}, onImportClick = {}, onExportClick = { _, _, _, _ -> },
                onBatchDelete = {}, onBatchExport = {}, onEditClick = {}, onDeleteClick = {},
            )
        }
        onNodeWithText("列-name").assertExists()
        onNodeWithText("格-1").assertExists()
        rows = emptyList()
        onNodeWithText("空表").assertExists()
    }

    @Test
    fun keywordSearch() = runComposeUiTest {
        val calls = fruitTable()
        onAllNodes(hasSetTextAction())[0].performTextInput("橙")
        assertEquals(listOf("橙", emptySet<StateSearch>(), emptySet<StateSort>(), StatePagination()), search(calls))
    }

    @Test
    fun addImportExportAndButtonSlot() = runComposeUiTest {
        val calls = fruitTable()
        click("新增")
        click("导入")
        click("导出")
        click("刷新")
        assertEquals(listOf("onSaveClick", "onImportClick", "onExportClick", "buttonSlot"), calls.log.map { it.first })
        assertEquals(listOf("", emptySet<StateSearch>(), emptySet<StateSort>(), StatePagination()), calls.last("onExportClick"))
        assertTrue(left("导出") < left("刷新") && left("刷新") < left("多选"))
    }

    @Test
    fun multiSelectAndBatchActions() = runComposeUiTest {
        val calls = fruitTable()
        onNodeWithContentDescription("选择 1").assertDoesNotExist()
        click("多选")
        onNodeWithContentDescription("选择 1").performClick()
        onNodeWithContentDescription("选择 3").performClick()
        click("批量删除")
        click("批量导出")
        assertEquals(listOf(setOf("1", "3")), calls.last("onBatchDelete"))
        assertEquals(listOf(setOf("1", "3")), calls.last("onBatchExport"))
        click("清空")
        onNodeWithText("已选 0 项").assertExists()
        click("批量删除")
        assertEquals(listOf(emptySet<Any?>()), calls.last("onBatchDelete"))
    }

    @Test
    fun editAndDeleteOneRow() = runComposeUiTest {
        val calls = fruitTable()
        onAllNodesWithText("编辑")[1].performClick()
        onAllNodesWithText("删除")[2].performClick()
        waitForIdle()
        assertEquals(listOf("2"), calls.last("onEditClick"))
        assertEquals(listOf("3"), calls.last("onDeleteClick"))
    }

    @Test
    fun sortCyclesAscDescNone() = runComposeUiTest {
        val calls = fruitTable()
        onNodeWithContentDescription("排序 名称 NONE").performClick()
        assertEquals(setOf(StateSort("name", EnumSortDirection.ASC)), search(calls)[2])
        onNodeWithContentDescription("排序 名称 ASC").performClick()
        click("导出")
        assertEquals(setOf(StateSort("name", EnumSortDirection.DESC)), calls.last("onExportClick")[2])
        onNodeWithContentDescription("排序 名称 DESC").performClick()
        onNodeWithContentDescription("排序 名称 NONE").assertExists()
        assertEquals(emptySet<StateSort>(), search(calls)[2])
    }

    @Test
    fun appliedFilterReachesSearchNamingItsColumn() = runComposeUiTest {
        val calls = fruitTable()
        onNodeWithContentDescription("筛选 名称").performClick()
        onNodeWithText("高级搜索").assertExists()
        click("操作符: EQ")
        click("LIKE")
        onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput("苹")
        click("确定")
        onNodeWithText("高级搜索").assertDoesNotExist()
        onNodeWithContentDescription("筛选 名称").assertIsOn()
        val condition = StateSearch(EnumLogicOperator.AND, EnumSearchOperator.LIKE, "苹", "name")
        assertEquals(setOf(condition), search(calls)[1])
    }

    @Test
    fun cancelChangesNothingAndClearRemovesTheCondition() = runComposeUiTest {
        val calls = fruitTable()
        onNodeWithContentDescription("筛选 在售").performClick()
        onNode(isToggleable() and hasAnyAncestor(isDialog())).performClick()
        click("取消")
        onNodeWithContentDescription("筛选 在售").assertIsOff()
        assertEquals(emptySet<StateSearch>(), search(calls)[1])
        onNodeWithContentDescription("筛选 在售").performClick()
        click("确定")
        assertEquals(setOf(StateSearch(columnValue = "true", columnKey = "onSale")), search(calls)[1])
        onNodeWithContentDescription("筛选 在售").performClick()
        click("清除条件")
        click("取消")
        onNodeWithContentDescription("筛选 在售").assertIsOff()
        assertEquals(emptySet<StateSearch>(), search(calls)[1])
    }

    @Test
    fun pagingChangesThePageOfTheNextSearch() = runComposeUiTest {
        val calls = fruitTable()
        click("下一页")
        click("下一页")
        click("上一页")
        assertEquals(StatePagination(2), search(calls)[3])
        val pageField = onAllNodes(hasSetTextAction())[1]
        pageField.performTextInput("0")
        click("跳转")
        assertEquals(StatePagination(2), search(calls)[3])
        pageField.performTextInput("5")
        click("跳转")
        assertEquals(StatePagination(5), search(calls)[3])
        click("每页: 10")
        click("20")
        assertEquals(StatePagination(1, 20), search(calls)[3])
        click("加载更多")
        assertEquals(StatePagination(2, 20), calls.last("onSearch")[3])
        click("重置")
        assertEquals(StatePagination(), calls.last("onSearch")[3])
    }

    @Test
    fun renderButtonsForOtherScreens() = runComposeUiTest {
        val calls = Calls()
        setContent {
            var editMode by remember { mutableStateOf(false) }
            RenderButtons(
                editModeFlag = editMode, onEditModeChange = { editMode = !editMode },
                onSaveClick = { calls("save", emptyList()) }, onImportClick = { calls("import", emptyList()) },
                onExportClick = { calls("export", emptyList()) },
            ) { TextButton(onClick = {}) { Text("自定义") } }
        }
        assertTrue(left("自定义") < left("多选"))
        click("多选")
        click("退出多选")
        click("新增")
        click("导入")
        click("导出")
        onNodeWithText("多选").assertExists()
        assertEquals(listOf("save", "import", "export"), calls.log.map { it.first })
    }

    @Serializable
    private data class Row(val id: Long, val name: String)

    private class Plain(val id: Long)

    @Test
    fun getIdExtReadsIdThroughJsonElseNull() {
        assertEquals("7", Row(7, "a").getIdExt)
        assertNull(Plain(8).getIdExt)
        assertNull(AddTableIdLookupEdit(Plain(8))())
        assertNull(AddTableIdLookupDelete(Plain(8))())
    }
}
