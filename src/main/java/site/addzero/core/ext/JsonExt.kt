package site.addzero.core.ext

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * JsonObject 转为普通 Map：基本值取其内容，JsonNull 为 null，嵌套对象和数组转为 Map 和 List
 */
fun JsonObject.bean2map(): Map<String, Any?> = mapValues { it.value.toPlain() }

private fun JsonElement.toPlain(): Any? = when (this) {
    JsonNull -> null
    is JsonPrimitive -> content
    is JsonObject -> bean2map()
    is JsonArray -> map { it.toPlain() }
}
