/*
 * Decodes enum collections leniently by filtering the JSON array against the enum's known wire
 * names and then passing the rest to the wrapped collection serializer, so unrecognised values
 * drop out instead of failing the decode.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.model.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlin.reflect.KClass

abstract class LenientEnumCollectionSerializer<T: Enum<T>, C: Collection<T>>(
    private val enumClass: KClass<T>,
    collectionSerializer: KSerializer<C>
) : JsonTransformingSerializer<C>(collectionSerializer) {

    private val allowedNames by lazy {
        enumClass.java.enumConstants?.map {
            getSerialName(it) ?: it.name
        }?.toSet() ?: emptySet()
    }
    private fun getSerialName(enumValue: T) =
        try {
            enumValue.declaringJavaClass
                .getField(enumValue.name)
                .getAnnotation(SerialName::class.java)?.value
        } catch (ex: Exception) {
            null
        }

    /**
     * Non-string entries are rejected as well, so ["A", 1, null] keeps only "A", and only if A is
     * a known name.
     */
    private fun isAllowed(element: JsonElement) =
        element is JsonPrimitive &&
                element.isString &&
                allowedNames.contains(element.content)

    // Drops array entries that don't match a known enum name before decoding
    override fun transformDeserialize(element: JsonElement) =
        if (element is JsonArray) JsonArray(element.filter(::isAllowed))
        else element
}
