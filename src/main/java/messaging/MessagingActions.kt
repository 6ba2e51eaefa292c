/*
 * Both functions are exhaustive when expressions over sealed types, so a case added to either side
 * fails to compile until both functions map it. Data cases copy their fields one to one under the
 * same names, so a field added to a case must be added to both sides. SetFeedback is the only case
 * whose payload changes on the way out.
 */
package messaging

import workout.session.WorkoutEvent

/**
 * The wire form of each workout event, one case for one case, and back.
 */
fun WorkoutEvent.toDto(): MessagingActionDto = when (this) {
    // The five control events carry no data and map to the DTO objects of the same name.
    WorkoutEvent.Pause -> MessagingActionDto.Pause
    WorkoutEvent.Play -> MessagingActionDto.Play
    WorkoutEvent.Exit -> MessagingActionDto.Exit
    WorkoutEvent.SkipNext -> MessagingActionDto.SkipNext
    WorkoutEvent.SkipPrevious -> MessagingActionDto.SkipPrevious
    is WorkoutEvent.EndSet -> MessagingActionDto.EndSet(setId, motionAnalysisTriggered)
    is WorkoutEvent.HeartBeat -> MessagingActionDto.HeartBeat(timestampMs, elapsedDuration)
    is WorkoutEvent.HeartRateUpdate -> MessagingActionDto.HeartRateUpdate(epochMillis, heartRate)
    is WorkoutEvent.CaloriesUpdate -> MessagingActionDto.CaloriesUpdate(calories)
    is WorkoutEvent.StartActivity -> MessagingActionDto.StartActivity(timestamp)
    is WorkoutEvent.UserInfoUpdate -> MessagingActionDto.UserInfoUpdate(userInfo)
    is WorkoutEvent.SetFeedback -> MessagingActionDto.SetFeedback(setLogId, feedback.map { it.toString() })
    is WorkoutEvent.RepAnalysisUpdate -> MessagingActionDto.RepAnalysisUpdate(repAnalysisResponse)
    is WorkoutEvent.MotionAnalysisUpdate ->
        MessagingActionDto.MotionAnalysisUpdate(timestamp, motionAnalysisStatus, setLogId)
    is WorkoutEvent.EditSet -> MessagingActionDto.EditSet(setId, reps, weight)
    is WorkoutEvent.RecordFeedback -> MessagingActionDto.RecordFeedback(recordFeedbackRequest)
}

/**
 * The inverse mapping: SetFeedback hands the DTO's feedback list over as it is, while toDto turned
 * each feedback item into its toString() text.
 */
fun MessagingActionDto.toWorkoutEvent(): WorkoutEvent = when (this) {
    MessagingActionDto.Pause -> WorkoutEvent.Pause
    MessagingActionDto.Play -> WorkoutEvent.Play
    MessagingActionDto.Exit -> WorkoutEvent.Exit
    MessagingActionDto.SkipNext -> WorkoutEvent.SkipNext
    MessagingActionDto.SkipPrevious -> WorkoutEvent.SkipPrevious
    is MessagingActionDto.EndSet -> WorkoutEvent.EndSet(setId, motionAnalysisTriggered)
    is MessagingActionDto.HeartBeat -> WorkoutEvent.HeartBeat(timestampMs, elapsedDuration)
    is MessagingActionDto.HeartRateUpdate -> WorkoutEvent.HeartRateUpdate(epochMillis, heartRate)
    is MessagingActionDto.CaloriesUpdate -> WorkoutEvent.CaloriesUpdate(calories)
    is MessagingActionDto.StartActivity -> WorkoutEvent.StartActivity(timestamp)
    is MessagingActionDto.UserInfoUpdate -> WorkoutEvent.UserInfoUpdate(userInfo)
    is MessagingActionDto.SetFeedback -> WorkoutEvent.SetFeedback(setLogId, feedback)
    is MessagingActionDto.RepAnalysisUpdate -> WorkoutEvent.RepAnalysisUpdate(repAnalysisResponse)
    is MessagingActionDto.MotionAnalysisUpdate ->
        WorkoutEvent.MotionAnalysisUpdate(timestamp, motionAnalysisStatus, setLogId)
    is MessagingActionDto.EditSet -> WorkoutEvent.EditSet(setId, reps, weight)
    is MessagingActionDto.RecordFeedback -> WorkoutEvent.RecordFeedback(recordFeedbackRequest)
}
