/*
 * Wraps a value with an optional name, picking a NamedValue subtype from the value's runtime kind.
 */
package reflect

import java.lang.annotation.Annotation

sealed class NamedValue(override val name: Fd.f_2?) : wd.b_2 {

    companion object {
        /**
         * The enum check runs first, then annotation, array and Class; anything else, such as an
         * Int or String, becomes a LiteralValue.
         */
        fun create(value: Any, name: Fd.f_2?): NamedValue {
            return if (isEnumClass(value.javaClass)) {
                EnumValue(name, value as Enum<*>)
            } else if (value is Annotation) {
                AnnotationValue(name, value)
            } else if (value is Array<*>) {
                ArrayValue(name, value as Array<Any>)
            } else if (value is Class<*>) {
                ClassValue(name, value)
            } else LiteralValue(name, value)
        }
    }
}
