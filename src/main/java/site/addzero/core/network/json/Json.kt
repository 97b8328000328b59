package site.addzero.core.network.json

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer

/**
 * 以值自身类的序列化器编码 Any；没有序列化器的类抛出 SerializationException
 */
private object AnySerializer : KSerializer<Any> {
    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor = ContextualSerializer(Any::class).descriptor

    override fun serialize(encoder: Encoder, value: Any) {
        encoder.encodeSerializableValue(serializer(value.javaClass), value)
    }

    override fun deserialize(decoder: Decoder): Any = throw SerializationException("Any cannot be decoded")
}

val json: Json = Json {
    encodeDefaults = true
    serializersModule = SerializersModule { contextual(Any::class, AnySerializer) }
}
