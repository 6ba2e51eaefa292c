@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reflect

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

abstract class TypeErasure {
    companion object {
        @JvmStatic
        fun jvmErasure(classifier: KClassifier): KClass<*> = when (classifier) {
            is KClass<*> -> classifier
            is KTypeParameter -> {
                // A type parameter is erased to its first upper bound that is a class, neither an
                // interface nor an annotation; failing that, to its first upper bound.
                val classBounds = classifier.upperBounds
                fun isClass(type: KType): Boolean {
                    // The cast assumes bounds come from kotlin-reflect's own KType implementation;
                    // any other KType throws ClassCastException.
                    val declaration = (type as KTypeImpl).type.constructor.declarationDescriptor
                    return declaration is ClassDescriptor &&
                            declaration.kind != ClassKind.INTERFACE &&
                            declaration.kind != ClassKind.ANNOTATION_CLASS
                }
                // Bound order matters only as a fallback: for T : Comparable<T>, T : Number the
                // result is Number, since Comparable is an interface.
                classBounds.find(::isClass)?.let { jvmErasure(it) }
                    ?: classBounds.firstOrNull()?.let { jvmErasure(it) }
                    // If we have no upper bounds, we return `kotlin.Any`.
                    ?: Any::class
            }
            else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $classifier")
        }

        @JvmStatic
        fun jvmErasure(type: KType): KClass<*> {
            // A type whose classifier is null cannot be erased, so it throws instead of defaulting
            // to Any.
            return type.classifier?.let { jvmErasure(it) }
                ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $type")
        }
    }
}
