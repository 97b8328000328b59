package site.addzero.component.table.biz

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.serializer
import site.addzero.core.ext.bean2map
import site.addzero.core.network.json.json

/**
 * 表格 ID 查找处理类
 * 封装 getIdExt 匿名 Lambda 逻辑
 */
internal class AddTableIdLookup(
    private val target: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        return try {
            val jsonString = target?.let { json.encodeToString(json.serializersModule.serializer<Any>(), it) }
            val item: JsonObject? = jsonString?.let { json.parseToJsonElement(it).jsonObject }
            // A null target or a missing "id" key yields the string "null", not null, because
            // toString is called on the nullable result.
            item?.bean2map()?.get("id")
               .toString()
        } catch (e: Exception) {
            // A row that cannot be encoded or parsed has no id; its hashCode is no record's id.
            null
        }
    }
}
