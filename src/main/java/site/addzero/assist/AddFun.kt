package site.addzero.assist

import site.addzero.component.table.biz.AddTableIdLookup

object AddFun {
    /**
     * 行的 id：经 JSON 读出的 "id" 字段，无法编码时为 null
     */
    val Any?.getIdExt: Any?
        get() = AddTableIdLookup(this)()
}
