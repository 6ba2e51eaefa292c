/*
 * Names the kinds of chat message, each paired with a lowercase text. Unlike ChatMessageStatus, it
 * is not Parcelable and offers no text lookup.
 */
package com.zalvoza.core.data.model.chat

enum class ChatMessageType(val text: String) {
    UNKNOWN("unknown"),
    TEXT("text"),
    IMAGE("image"),
    VIDEO("video"),
    WORKOUT("workout"),
    NOTIFICATION("notification"),
    MOMENT("moment"),
    HABIT_TASK_LOG("habit_task_log"),
    DAILY_HABIT_SUMMARY("daily_habit_summery"),
    STEP_GOAL_COMPLETED("step_goal_completed"),
    ERROR("error")
}
