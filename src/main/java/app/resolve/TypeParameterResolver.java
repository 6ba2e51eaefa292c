/*
 * Declares lookup of the resolved form of a Java type parameter, and supplies a shared empty
 * implementation that rejects a null argument and otherwise always returns null.
 */
package app.resolve;

import kotlin.jvm.internal.Intrinsics;

import descriptors.ResolvedTypeParameter;

import model.JavaTypeParameter;

public interface TypeParameterResolver {
    ResolvedTypeParameter resolveTypeParameter(JavaTypeParameter javaTypeParameter);

    final class EmptyTypeParameterResolver implements TypeParameterResolver {
        /**
         * The only instance, since the constructor is private.
         */
        public static final EmptyTypeParameterResolver instance = new EmptyTypeParameterResolver();

        private EmptyTypeParameterResolver() {
        }

        @Override
        public ResolvedTypeParameter resolveTypeParameter(JavaTypeParameter javaTypeParameter) {
            Intrinsics.checkNotNullParameter(javaTypeParameter, "javaTypeParameter");
            return null;
        }
    }
}
