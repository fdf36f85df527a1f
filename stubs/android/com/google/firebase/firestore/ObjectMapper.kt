// Part of the small working in-memory replacement for Cloud Firestore (see FirebaseFirestore.kt):
// turns maps and objects into stored fields and stored fields back into objects, by reflection.
package com.google.firebase.firestore

import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Date

internal object ObjectMapper {

    /** The fields of a map or an object, with server timestamps set to now. */
    @Suppress("UNCHECKED_CAST")
    fun toFields(data: Any, now: Date): Map<String, Any?> = toValue(data, now) as Map<String, Any?>

    /** A stored value: whole numbers become Long, other numbers Double, objects maps of their fields. */
    fun toValue(v: Any?, now: Date): Any? = when (v) {
        null, is String, is Boolean -> v
        is FieldValue -> now
        is Date -> Date(v.time)
        is Int, is Long, is Short, is Byte -> (v as Number).toLong()
        is Number -> v.toDouble()
        is Map<*, *> -> v.entries.associate { it.key.toString() to toValue(it.value, now) }
        is Iterable<*> -> v.map { toValue(it, now) }
        is Enum<*> -> v.name
        else -> fieldsOf(v.javaClass).filter { it.getAnnotation(DocumentId::class.java) == null }
            .associate { it.name to toValue(it.get(v), now) }
    }

    /** A new instance made by the class's no-argument constructor, then filled field by field. */
    fun <T> toObject(fields: Map<String, Any?>, valueType: Class<T>, id: String?): T {
        val obj = valueType.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        for (f in fieldsOf(valueType)) {
            if (f.getAnnotation(DocumentId::class.java) != null) {
                f.set(obj, id)
            } else if (f.name in fields) {
                val v = convert(fields[f.name], f.genericType)
                if (v != null || !f.type.isPrimitive) f.set(obj, v)
            }
        }
        return obj
    }

    /** Orders values as Firestore does across types (null, booleans, numbers, dates, strings). */
    @Suppress("UNCHECKED_CAST")
    fun compare(a: Any?, b: Any?): Int {
        val ra = rank(a)
        val rb = rank(b)
        return when {
            ra != rb -> ra.compareTo(rb)
            a == null || a == b -> 0
            a is Number -> a.toDouble().compareTo((b as Number).toDouble())
            a is Comparable<*> -> (a as Comparable<Any>).compareTo(b!!)
            else -> a.toString().compareTo(b.toString())
        }
    }

    private fun rank(v: Any?) = when (v) {
        null -> 0
        is Boolean -> 1
        is Number -> 2
        is Date -> 3
        is String -> 4
        else -> 5
    }

    @Suppress("UNCHECKED_CAST")
    private fun convert(v: Any?, type: Type): Any? {
        val cls = (if (type is ParameterizedType) type.rawType else type) as? Class<*> ?: return v
        val boxed = cls.kotlin.javaObjectType
        return when {
            v is Number && boxed == Int::class.javaObjectType -> v.toInt()
            v is Number && boxed == Long::class.javaObjectType -> v.toLong()
            v is Number && boxed == Double::class.javaObjectType -> v.toDouble()
            v is Number && boxed == Float::class.javaObjectType -> v.toFloat()
            v is Date -> Date(v.time)
            v is List<*> && type is ParameterizedType -> v.map { convert(it, type.actualTypeArguments[0]) }
            v is Map<*, *> && !cls.isAssignableFrom(Map::class.java) -> toObject(v as Map<String, Any?>, cls, null)
            else -> v
        }
    }

    private fun fieldsOf(cls: Class<*>): List<Field> =
        generateSequence(cls) { it.superclass }.takeWhile { it != Any::class.java }
            .flatMap { it.declaredFields.asSequence() }
            .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic }
            .onEach { it.isAccessible = true }
            .toList()
}
