/*
 * A one-method callback for the edit-set sheet; because it is a fun interface, it can be passed as
 * a lambda.
 */
package app.workout.edit

/**
 * Receives the reps and weight saved in the edit-set sheet; null means the set has no such value.
 */
fun interface EditSetListener {
    fun onSave(reps: Int?, weight: Float?)
}
