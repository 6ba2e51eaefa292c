/*
 * Both type parameters are covariant and Nothing fills the unused side, so Left(e) fits any
 * Either<E, R>.
 */
package either

/**
 * The result of an operation that either failed with a Left value or succeeded with a Right one.
 */
sealed class Either<out L, out R>

data class Left<out L>(val value: L) : Either<L, Nothing>()

data class Right<out R>(val value: R) : Either<Nothing, R>()
