/*
 * Creates a new LazyAnnotations for the given context and owner on each call, after checking both
 * for null; the other constructor arguments are fixed values.
 */
package app.resolve;

import kotlin.jvm.internal.Intrinsics;

import annotations.Annotations;

import model.AnnotationsOwner;

public abstract class AnnotationResolversKt {
    public static final Annotations resolveAnnotations(ResolveContext resolveContext, AnnotationsOwner annotationsOwner) {
        Intrinsics.checkNotNullParameter(resolveContext, "<this>");
        Intrinsics.checkNotNullParameter(annotationsOwner, "annotationsOwner");
        return new LazyAnnotations(resolveContext, annotationsOwner, false, 4, null);
    }
}
