/*
 * Base for wrappers of java.lang.reflect.Type; equality, hash and string form delegate to the Type
 * from getType, and a factory picks the subtype.
 */
package reflect

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

abstract class ReflectJavaType : wd.x_2 {
    override fun equals(other: Any?): Boolean {
        return other is ReflectJavaType && getType() == other.getType()
    }

    override fun hashCode(): Int {
        return getType().hashCode()
    }

    /**
     * Returns the first element of h() whose b()?.b() equals fqName, or null.
     */
    override fun p(fqName: Fd.c_2): wd.a_2? {
        return h().find {
            it.b()?.b() == fqName
        }
    }

    override fun toString(): String {
        return javaClass.name + ": " + getType()
    }

    protected abstract fun getType(): Type

    companion object {
        fun create(type: Type): ReflectJavaType {
            // Primitive classes are checked before arrays; generic array types and array classes
            // both give ReflectJavaArrayType, and any other Type falls to
            // ReflectJavaClassifierType.
            return if (type is Class<*> && type.isPrimitive) {
                ReflectJavaPrimitiveType(type)
            } else if (type is GenericArrayType) {
                ReflectJavaArrayType(type)
            } else if (type is Class<*> && type.isArray) {
                ReflectJavaArrayType(type)
            } else if (type is WildcardType) {
                ReflectJavaWildcardType(type)
            } else {
                ReflectJavaClassifierType(type)
            }
        }
    }
}
