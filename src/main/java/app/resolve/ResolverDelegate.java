/*
 * Forwards class resolution to a resolver that has to be set after construction; until it is,
 * resolveClass and getResolver throw Kotlin's uninitialized-property exception.
 */
package app.resolve;

import kotlin.jvm.internal.Intrinsics;

import descriptors.ResolvedClass;

import loader.JavaClassResolver;

import model.JavaClass;

public final class ResolverDelegate implements ClassResolver {
    /**
     * Public, so it can also be assigned directly, bypassing the setter's null check.
     */
    public JavaClassResolver resolver;

    @Override
    public ResolvedClass resolveClass(JavaClass javaClass) {
        Intrinsics.checkNotNullParameter(javaClass, "javaClass");
        return getResolver().resolveClass(javaClass);
    }

    public final JavaClassResolver getResolver() {
        JavaClassResolver resolver = this.resolver;
        if (resolver != null) {
            return resolver;
        }
        Intrinsics.throwUninitializedPropertyAccessException("resolver");
        // Not reached, because the call above always throws.
        return null;
    }

    public final void setResolver(JavaClassResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "<set-?>");
        this.resolver = resolver;
    }
}
