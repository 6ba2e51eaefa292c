/*
 * Labels each voice prompt in the queue with what caused it.
 */
package app.workout.prompt

/** Why a voice prompt is spoken: the trainer's feedback, the next set's announcement, or a set's start. */
enum class PromptType {
    FEEDBACK,
    NEXT_SET,
    START,
}
