/*
 * Bundles what one resolution pass needs: the shared components, a type-parameter resolver, a
 * lazily computed default-qualifier value and an annotation resolver built around this context.
 * Class and symbol lookups are read through the components instead of being stored here.
 */
package app.resolve;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import symbols.SymbolSupport;

import descriptors.ModuleClassResolver;

import qualifiers.DefaultTypeQualifiers;

import typing.AnnotationResolver;

public final class ResolveContext {
    private final AnnotationResolver annotationResolver;
    private final Components components;
    private final Lazy defaultQualifierDelegate;
    private final Lazy lazyModuleDelegate;
    private final TypeParameterResolver typeParameterResolver;

    public ResolveContext(Components components, TypeParameterResolver typeParameterResolver, Lazy delegateForDefaultTypeQualifiers) {
        Intrinsics.checkNotNullParameter(components, "components");
        Intrinsics.checkNotNullParameter(typeParameterResolver, "typeParameterResolver");
        Intrinsics.checkNotNullParameter(delegateForDefaultTypeQualifiers, "delegateForDefaultTypeQualifiers");
        this.components = components;
        this.typeParameterResolver = typeParameterResolver;
        this.defaultQualifierDelegate = delegateForDefaultTypeQualifiers;
        // Both fields hold the same delegate, so getLazyModule forces the very value that
        // getDefaultQualifierDelegate hands out unevaluated.
        this.lazyModuleDelegate = delegateForDefaultTypeQualifiers;
        // Built last, after every other field is set, because the annotation resolver receives
        // this context while it is still being constructed.
        this.annotationResolver = new AnnotationResolver(this, typeParameterResolver);
    }

    public final Components getComponents() {
        return this.components;
    }

    public final DefaultTypeQualifiers getLazyModule() {
        // The first call computes the value; a result that is not a DefaultTypeQualifiers throws
        // ClassCastException here.
        return (DefaultTypeQualifiers) this.lazyModuleDelegate.getValue();
    }

    public final Lazy getDefaultQualifierDelegate() {
        return this.defaultQualifierDelegate;
    }

    public final ModuleClassResolver getClassResolver() {
        return this.components.getModuleClassResolver();
    }

    public final SymbolSupport getSymbolSupport() {
        return this.components.getSymbolSupport();
    }

    public final TypeParameterResolver getTypeParameterResolver() {
        return this.typeParameterResolver;
    }

    public final AnnotationResolver getAnnotationResolver() {
        return this.annotationResolver;
    }
}
