/*
 * Reflection helpers for KClass that cast down to KClassImpl, KFunctionImpl and KCallableImpl to
 * read descriptors, so a class or constructor of any other implementation fails with
 * ClassCastException. memberProperties keeps members that are KProperty1 and have no extension
 * receiver.
 */
package app.error

import app.descriptors.ConstructorDescriptor
import app.reflect2.KCallableImpl
import app.reflect2.KClassImpl
import app.reflect2.KFunctionImpl
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty1

/**
 * Members of this class that are properties without an extension receiver.
 */
@Suppress("UNCHECKED_CAST")
val KClass<*>.memberProperties: Collection<KProperty1<*, *>>
	get() = (this as KClassImpl<*>).data().allMembers
			.filter { it.hasNoExtensionReceiver && it is KProperty1<*, *> } as Collection<KProperty1<*, *>>

/**
 * Returns the first constructor whose descriptor is marked primary, or null when none is.
 */
val KClass<*>.primaryConstructor: KFunction<*>?
	get() = constructors.find { ((it as KFunctionImpl).descriptor as ConstructorDescriptor).isPrimary }

private val <E> KCallableImpl<E>.hasExtensionReceiver: Boolean
	get() = descriptor.extensionReceiverParameter != null

private val <E> KCallableImpl<E>.hasNoExtensionReceiver: Boolean
	get() = !hasExtensionReceiver
