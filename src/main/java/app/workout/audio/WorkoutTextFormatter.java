/*
 * Builds the lowercase phrases spoken during a workout: a description of one set, the announcement
 * list for an upcoming exercise, and the prompt before the next set. describeSet chooses its
 * wording from the runtime subtype of ExerciseUiInfo, taking performed values over targets where
 * both exist. buildAnnouncements and buildNextSetPrompt put a timing or order prefix in front of
 * that description and add instructions to press start or end. The class keeps no state, and every
 * caller shares INSTANCE.
 */
package app.workout.audio;

import kotlin.NoWhenBranchMatchedException;

import units.WeightConversions;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import com.zalvoza.core.data.model.workout.ui.ExerciseEntry;
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo;
import com.zalvoza.core.data.model.workout.ui.ExerciseUiDetails;
import com.zalvoza.core.data.model.workout.ui.ExerciseUiInfo;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class WorkoutTextFormatter {
    public static final WorkoutTextFormatter INSTANCE = new WorkoutTextFormatter();
    private WorkoutTextFormatter() { }

    /**
     * True for any of the three timed kinds; buildAnnouncements uses it to pick the press-start
     * ending when preparing.
     */
    private boolean isTimed(ExerciseInfo info) {
        return info.isBodyweightTimed() || info.isGenericTimed() || info.isWeightedTimed();
    }

    /**
     * A null exerciseUiInfo gives an empty string, and an unlisted subtype throws
     * NoWhenBranchMatchedException. Every timed subtype with a null timeTarget also gives an empty
     * string.
     */
    public String describeSet(ExerciseInfo exerciseInfo, ExerciseUiInfo exerciseUiInfo) {
        Intrinsics.checkNotNullParameter(exerciseInfo, "exerciseInfo");
        String name_part = exerciseInfo.createAudibleName();
        // At most one decimal is kept and a trailing zero is dropped: 20.0 prints "20" and 22.46
        // prints "22.5".
        Format format = new DecimalFormat("#.#");

        String description = "";
        if (exerciseUiInfo instanceof ExerciseUiInfo.BodyweightDeltaSet) {
            ExerciseUiInfo.BodyweightDeltaSet set = (ExerciseUiInfo.BodyweightDeltaSet) exerciseUiInfo;
            Integer num = set.getRepsPerformed();
            // The performed count wins over the target; if both are null, string concatenation
            // writes "null".
            Integer repsPerformed = num != null ? num : set.getRepsTarget();
            // Spaces become hyphens, so 10 reps of "Push Up" read "10 reps of push-up" after
            // lowercasing.
            String name = name_part.replace(" ", "-");
            if (set.isRepsPerSide()) {
                description = description + repsPerformed + " reps per side of " + name;
            } else {
                description = description + repsPerformed + " reps of " + name;
            }
        } else if (exerciseUiInfo instanceof ExerciseUiInfo.WeightDeltaSet) {
            ExerciseUiInfo.WeightDeltaSet set = (ExerciseUiInfo.WeightDeltaSet) exerciseUiInfo;
            Float weightPerformed = set.getWeightPerformed();
            Float num2 = weightPerformed != null ? weightPerformed : set.getWeightTarget();
            Integer num3 = set.getRepsPerformed();
            Integer repsPerformed = num3 != null ? num3 : set.getRepsTarget();
            Float f = num2;
            // Weight is converted for the set's weight system before formatting; with no weight at
            // all the text says "N/A", which is lowercased to "n/a".
            Number convert = f != null ? WeightConversions.toDisplayWeight(f, set.getWeightSystem()) : null;
            String str = "N/A";
            if (convert != null) {
                String format2 = format.format(Float.valueOf(convert.floatValue()));
                if (format2 != null) {
                    str = format2;
                }
            }
            String name = name_part.replace(" ", "-");
            if (set.isRepsPerSide()) {
                // For example, 8 reps of "Bench Press" at a displayed 22.5 gives "8 reps of
                // bench-press with 22.5 " followed by the unit from pluralUnit().
                description = description + repsPerformed + " reps per side of " + name + " with " + str + " " + set.getWeightSystem().pluralUnit();
            } else {
                description = description + repsPerformed + " reps of " + name + " with " + str + " " + set.getWeightSystem().pluralUnit();
            }
            // The per-side weight phrase is appended after the unit and does not depend on the
            // per-side reps phrase.
            if (set.isWeightPerSide()) {
                description = description + " in each hand";
            }
        } else if (exerciseUiInfo instanceof ExerciseUiInfo.WeightTimedDeltaSet) {
            ExerciseUiInfo.WeightTimedDeltaSet set = (ExerciseUiInfo.WeightTimedDeltaSet) exerciseUiInfo;
            // With no time target nothing is written, not even the weight phrase.
            if (set.getTimeTarget() != null) {
                Float weightPerformed = set.getWeightPerformed();
                Float num4 = weightPerformed != null ? weightPerformed : set.getWeightTarget();
                Float f2 = num4;
                Number convert2 = f2 != null ? WeightConversions.toDisplayWeight(f2, set.getWeightSystem()) : null;
                Integer timeTarget = set.getTimeTarget();
                Intrinsics.checkNotNull(timeTarget);
                // The target is split into minutes and seconds: 150 gives 2 and 30, so "Run"
                // yields "2 minutes and 30 seconds of running" before the weight phrase.
                int seconds = timeTarget.intValue() % 60;
                Integer timeTarget2 = set.getTimeTarget();
                Intrinsics.checkNotNull(timeTarget2);
                int minutes = timeTarget2.intValue() / 60;

                String exercisePlaceHolder = name_part.replace(" ", "-");
                String str;
                // The match uses the original, case-sensitive name, so only the exact names "Run",
                // "Walk", "Bike" and "Sprint" become gerunds; any other name keeps its hyphenated
                // form.
                switch (name_part) {
                    case "Run":
                        str = "Running";
                        break;
                    case "Walk":
                        str = "Walking";
                        break;
                    case "Bike":
                        str = "Biking";
                        break;
                    case "Sprint":
                        str = "Sprinting";
                        break;
                    default:
                        str = exercisePlaceHolder;
                        break;
                }
                // A target of exactly 0 adds neither time nor name, leaving only the weight phrase
                // that follows.
                if (seconds != 0 && minutes != 0) {
                    description = description + minutes + (minutes == 1 ? " minute" : " minutes");
                    description = description + " and " + seconds + " seconds";
                    description = description + " of " + str;
                } else if (seconds == 0 && minutes != 0) {
                    description = description + minutes + (minutes == 1 ? " minute" : " minutes");
                    description = description + " of " + str;
                } else if (seconds != 0 && minutes == 0) {
                    description = description + seconds + " seconds";
                    description = description + " of " + str;
                }

                String str2 = "N/A";
                if (convert2 != null) {
                    String format3 = format.format(Float.valueOf(convert2.floatValue()));
                    if (format3 != null) {
                        str2 = format3;
                    }
                }
                // This is appended whenever a time target exists, after the time part.
                description = description + " with " + str2 + " " + set.getWeightSystem().pluralUnit();
                if (set.isWeightPerSide()) {
                    description = description + " in each hand";
                }
            }
        } else if (exerciseUiInfo instanceof ExerciseUiInfo.GenericTimedDeltaSet) {
            // This uses the same time wording as the weighted timed case, without any weight
            // phrase; a target of 0 leaves the description empty.
            ExerciseUiInfo.GenericTimedDeltaSet set = (ExerciseUiInfo.GenericTimedDeltaSet) exerciseUiInfo;
            if (set.getTimeTarget() != null) {
                Integer timeTarget = set.getTimeTarget();
                Intrinsics.checkNotNull(timeTarget);
                int seconds = timeTarget.intValue() % 60;
                Integer timeTarget2 = set.getTimeTarget();
                Intrinsics.checkNotNull(timeTarget2);
                int minutes = timeTarget2.intValue() / 60;
                String exercisePlaceHolder = name_part.replace(" ", "-");
                String str;
                switch (name_part) {
                    case "Run":
                        str = "Running";
                        break;
                    case "Walk":
                        str = "Walking";
                        break;
                    case "Bike":
                        str = "Biking";
                        break;
                    case "Sprint":
                        str = "Sprinting";
                        break;
                    default:
                        str = exercisePlaceHolder;
                        break;
                }
                if (seconds != 0 && minutes != 0) {
                    description = description + minutes + (minutes == 1 ? " minute" : " minutes");
                    description = description + " and " + seconds + " seconds";
                    description = description + " of " + str;
                } else if (seconds == 0 && minutes != 0) {
                    description = description + minutes + (minutes == 1 ? " minute" : " minutes");
                    description = description + " of " + str;
                } else if (seconds != 0) {
                    description = description + seconds + " seconds";
                    description = description + " of " + str;
                }
            }
        } else if (exerciseUiInfo instanceof ExerciseUiInfo.BodyweightTimedDeltaSet) {
            // Unlike the other timed cases, the name is used as is, with no hyphens or gerund
            // mapping: a target of 45 for "Plank" gives "45 seconds of plank".
            ExerciseUiInfo.BodyweightTimedDeltaSet set = (ExerciseUiInfo.BodyweightTimedDeltaSet) exerciseUiInfo;
            if (set.getTimeTarget() != null) {
                Integer timeTarget = set.getTimeTarget();
                Intrinsics.checkNotNull(timeTarget);
                int seconds = timeTarget.intValue() % 60;
                Integer timeTarget2 = set.getTimeTarget();
                Intrinsics.checkNotNull(timeTarget2);
                int minutes = timeTarget2.intValue() / 60;
                if (seconds != 0 && minutes != 0) {
                    description = description + minutes + (minutes == 1 ? " minute" : " minutes");
                    description = description + " and " + seconds + " seconds";
                    description = description + " of " + name_part;
                } else if (seconds == 0 && minutes != 0) {
                    description = description + minutes + (minutes == 1 ? " minute" : " minutes");
                    description = description + " of " + name_part;
                } else if (seconds != 0) {
                    description = description + seconds + " seconds";
                    description = description + " of " + name_part;
                }
            }
        } else if (exerciseUiInfo == null) {
        } else {
            throw new NoWhenBranchMatchedException();
        }
        String lowerCase = description.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        return lowerCase;
    }

    /**
     * Returns an empty list when exerciseInfo is null. Otherwise the first entry is the
     * announcement, followed by optional trainer notes and a personal-record line. num is treated
     * as a count of seconds.
     */
    public List<String> buildAnnouncements(boolean fromPrepare, ExerciseInfo exerciseInfo, Integer num, ExerciseEntry exerciseEntry) {
        Intrinsics.checkNotNullParameter(exerciseEntry, "set");
        if (exerciseInfo == null) {
            return CollectionsKt.emptyList();
        }
        // A null num counts as 0, so only values above 30 produce the "In ..." prefix.
        boolean longerThanHalfMinute = (num != null ? num.intValue() : 0) > 30;
        // fromPrepare takes precedence over num. With fromPrepare false, 90 gives "In 1 minute and
        // 30 seconds, do ", 120 gives "In 2 minutes, do ", 45 gives "In 45 seconds, do ", and 30
        // or less gives "Up next is ".
        String prefix = (new StringBuilder()).append(fromPrepare ? "Up first is " : num != null && longerThanHalfMinute ? (new StringBuilder()).append("In ").append((num / 60) != 0 && (num % 60) != 0 ? ((num / 60) + ((num / 60) == 1 ? " minute" : " minutes") + " and " + (num % 60) + ((num % 60) == 1 ? " second" : " seconds")) : (num / 60) == 0 && (num % 60) != 0 ? ((num % 60) + ((num % 60) == 1 ? " second" : " seconds")) : (num / 60) != 0 ? ((num / 60) + ((num / 60) == 1 ? " minute" : " minutes")) : "").toString() + ", do " : "Up next is ").toString();
        String exerciseHeader = prefix + describeSet(exerciseInfo, exerciseEntry.getExerciseUiInfo());
        // Non-cardio exercises end with a period, or with "Press end when you're done." when
        // preparing a non-timed one. Cardio exercises, and timed exercises being prepared, end
        // with "Press start to begin." For example, preparing a 45-second bodyweight timed "Plank"
        // gives "up first is 45 seconds of plank. press start to begin."
        String announcement = !exerciseInfo.isCardio() && (!fromPrepare || !isTimed(exerciseInfo)) ? fromPrepare ? exerciseHeader + ". Press end when you're done." : exerciseHeader + "." : Intrinsics.areEqual(exerciseHeader, "") ? "Press start to begin." : exerciseHeader + ". Press start to begin.";

        String lowerCase = announcement.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        ArrayList listOf = CollectionsKt.arrayListOf(lowerCase);
        ExerciseUiDetails exerciseUiDetails = exerciseEntry.getExerciseUiDetails();
        if (exerciseUiDetails != null) {
            String notesTrainer = exerciseUiDetails.getNotesTrainer();
            if (notesTrainer != null) {
                String lowerCase2 = notesTrainer.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                // Trainer notes are lowercased and added only when both the details and the notes
                // are present.
                listOf.add(lowerCase2);
            }
        }
        ExerciseUiInfo exerciseUiInfo = exerciseEntry.getExerciseUiInfo();
        if (exerciseUiInfo != null && exerciseUiInfo.isStrictPr()) {
            // This line is added as written, without the lowercasing applied to the other entries.
            listOf.add("This will be your new P.R. for this exercise, you got this!");
        }
        return listOf;
    }

    /**
     * Above 30 the prompt describes the set. Otherwise, timed non-cardio and rep-based exercises
     * get "Start the next set.", and any other exercise gets an empty string.
     */
    public String buildNextSetPrompt(ExerciseInfo exerciseInfo, Integer num, ExerciseUiInfo exerciseUiInfo) {
        Intrinsics.checkNotNullParameter(exerciseInfo, "exerciseInfo");
        boolean longerThanHalfMinute = (num != null ? num.intValue() : 0) > 30;
        String toSpeak = new StringBuilder().toString();
        if (longerThanHalfMinute) {
            toSpeak = "It's time for " + describeSet(exerciseInfo, exerciseUiInfo) + ".";
        } else if ((exerciseInfo.isBodyweightTimed() || exerciseInfo.isGenericTimed() || exerciseInfo.isWeightedTimed())
                && !exerciseInfo.isCardio()) {
            toSpeak = toSpeak + "Start the next set.";
        } else if (exerciseInfo.isWeightedReps() || exerciseInfo.isBodyweightReps()) {
            toSpeak = toSpeak + "Start the next set.";
        }

        // Rep-based exercises always add the press-end instruction, so with num at 20 the result
        // is "start the next set. press end when you're done."
        if (exerciseInfo.isWeightedReps() || exerciseInfo.isBodyweightReps()) {
            if (Intrinsics.areEqual(toSpeak, "")) {
                toSpeak = "Press end when you're done.";
            } else {
                toSpeak = toSpeak + " Press end when you're done.";
            }
        }
        String lowerCase = toSpeak.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        return lowerCase;
    }
}
