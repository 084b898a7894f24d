/*
 * Removes unknown entries from a JSON array before the wrapped collection serializer sees it, so
 * unrecognised enum values are dropped instead of failing the whole decode. The allowed names come
 * from the enum's constants and are read once by reflection. Encoding passes through untouched.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlin.reflect.KClass

/**
 * This serializer avoids errors when encountering unknown enum values in collections
 * Errors could occur if the remote API is returning different values
 * than what this version of the library supports
 */
abstract class LenientEnumCollectionSerializer<T : Enum<T>, C : Collection<T>>(
    private val enumClass: KClass<T>,
    collectionSerializer: KSerializer<C>
) : JsonTransformingSerializer<C>(collectionSerializer) {

    private val allowedNames: Set<String> by lazy {
        // Each constant counts under its @SerialName value when it has one, and otherwise under
        // its Kotlin name. For example, a constant Foo annotated @SerialName("foo") admits only
        // "foo".
        enumClass.java.enumConstants?.map { enumValue ->
            getSerialName(enumValue) ?: enumValue.name
        }?.toSet() ?: emptySet()
    }

    private fun getSerialName(enumValue: T): String? {
        // Any reflection failure returns null, so the caller falls back to the constant's name.
        return try {
            val declaringClass = enumValue.declaringJavaClass
            val field = declaringClass.getField(enumValue.name)
            field.getAnnotation(SerialName::class.java)?.value
        } catch (_: Exception) {
            null
        }
    }

    private fun isAllowed(element: JsonElement): Boolean {
        return element is JsonPrimitive &&
            element.isString &&
            allowedNames.contains(element.content)
    }

    override fun transformDeserialize(element: JsonElement): JsonElement {
        // Non-array input is returned unchanged, leaving the wrapped serializer to accept or
        // reject it. For example, ["a", 5, "zz"] with only "a" known becomes ["a"]; numbers and
        // nulls are dropped too.
        return when (element) {
            is JsonArray -> {
                JsonArray(element.filter {
                    isAllowed(it)
                })
            }
            else -> element
        }
    }
}
