/*
 * Turns a Workout's nested sections, cycles, exercises and sets into flat lists of ExerciseEntry
 * rows for display, and into per-equipment weight summaries. The three list builders walk the same
 * section, cycle, exercise, set nesting. They place a section header entry before the set entries
 * it introduces, and give each entry a position equal to its index in the returned list. Each set
 * entry's display model comes from createSetUiInfo, which picks a variant from the matched
 * ExerciseInfo flags and the workout's cached PR values, while findExerciseInfo does the master-ID
 * lookup for every builder. buildWorkoutEntries and buildCompletedEntries also write a freshly
 * generated set log ID into every DeltaSet they visit, so they change the workout they read.
 */
package app.workout.mapping;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import drawables.DrawableIds;

import com.zalvoza.core.data.model.workout.ExercisePrCache;
import com.zalvoza.core.data.model.workout.Workout;
import com.zalvoza.core.data.model.workout.WorkoutMetadata;
import com.zalvoza.core.data.model.workout.content.Cycle;
import com.zalvoza.core.data.model.workout.content.DeltaSet;
import com.zalvoza.core.data.model.workout.content.Exercise;
import com.zalvoza.core.data.model.workout.content.Section;
import com.zalvoza.core.data.model.workout.ui.Equipment;
import com.zalvoza.core.data.model.workout.ui.EquipmentSummary;
import com.zalvoza.core.data.model.workout.ui.ExerciseEntry;
import com.zalvoza.core.data.model.workout.ui.ExerciseEntryStatus;
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo;
import com.zalvoza.core.data.model.workout.ui.ExerciseUiDetails;
import com.zalvoza.core.data.model.workout.ui.ExerciseUiInfo;
import com.zalvoza.core.data.model.workout.ui.SectionUiDetails;
import com.zalvoza.core.data.model.workout.ui.WorkoutIdentifiers;
import com.zalvoza.shared.data.workout.WeightSystem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class WorkoutEntryBuilder {
    /**
     * Shared instance created once in the static initializer; the builders call createSetUiInfo
     * and findExerciseInfo through it, and the class has no other fields, so the instance carries
     * no state between calls.
     */
    public static final WorkoutEntryBuilder instance;
    
    /**
     * Private so that instance is the only object of this class the code creates.
     */
    private WorkoutEntryBuilder() {
    }
    
    /**
     * Builds one EquipmentSummary per equipment type used by exercises that have a matching
     * ExerciseInfo, each with all of that type's weights merged and sorted ascending. A null list
     * gives an empty result, while a null or sectionless workout, or one where no summaries come
     * out, gives a single bodyweight summary instead.
     */
    public final List<EquipmentSummary> buildEquipmentSummaries(final Workout workout, final List<ExerciseInfo> list, final WeightSystem weightSystem) {
        Intrinsics.checkNotNullParameter(weightSystem, "weightSystem");
        // Returned before the bodyweight fallback is reached, so a missing info list yields no
        // summaries at all rather than the bodyweight one.
        if (list == null) {
            return CollectionsKt.emptyList();
        }
        final ArrayList<EquipmentSummary> summaries = new ArrayList<EquipmentSummary>();
        if (workout != null) {
            final List sections = workout.getSections();
            // Missing or empty sections skip the walk and go straight to the fallback below;
            // sections without cycles and cycles without exercises likewise contribute nothing.
            if (sections != null && (sections.isEmpty() ^ true)) {
                final Iterable sectionItems = sections;
                final Collection sectionResults = new ArrayList(CollectionsKt.collectionSizeOrDefault(sectionItems, 10));
                final Iterator sectionIterator = sectionItems.iterator();
                while (sectionIterator.hasNext()) {
                    final List cycles = ((Section)sectionIterator.next()).getCycles();
                    Collection cycleResult;
                    if (cycles.isEmpty() ^ true) {
                        final Iterable cycleItems = cycles;
                        final Collection cycleResults = new ArrayList(CollectionsKt.collectionSizeOrDefault(cycleItems, 10));
                        final Iterator cycleIterator = cycleItems.iterator();
                        while (cycleIterator.hasNext()) {
                            final List exercises = ((Cycle)cycleIterator.next()).getExercises();
                            Collection exerciseResult;
                            if (exercises.isEmpty() ^ true) {
                                final Iterable exerciseItems = exercises;
                                final Collection exerciseResults = new ArrayList(CollectionsKt.collectionSizeOrDefault(exerciseItems, 10));
                                final Iterator exerciseIterator = exerciseItems.iterator();
                                while (exerciseIterator.hasNext()) {
                                    final Exercise exercise = (Exercise)exerciseIterator.next();
                                    // Exercises whose master ID is not in list add no summary;
                                    // when IDs repeat in list, the first matching info is used.
                                    final ExerciseInfo exerciseInfo = instance.findExerciseInfo(exercise.getExerciseMasterID(), list);
                                    Boolean added;
                                    if (exerciseInfo != null) {
                                        final EquipmentSummary.Companion companion = EquipmentSummary.Companion;
                                        final List sets = exercise.getSets();
                                        // The summaries returned for this exercise's sets are
                                        // appended in walk order, and that order later decides
                                        // both the order of types in the result and which drawable
                                        // each type keeps.
                                        added = summaries.addAll(companion.createEquipmentSummary(exerciseInfo, sets, weightSystem));
                                    }
                                    else {
                                        added = null;
                                    }
                                    exerciseResults.add(added);
                                }
                                exerciseResult = exerciseResults;
                            }
                            else {
                                exerciseResult = null;
                            }
                            cycleResults.add(exerciseResult);
                        }
                        cycleResult = cycleResults;
                    }
                    else {
                        cycleResult = null;
                    }
                    sectionResults.add(cycleResult);
                }
            }
        }
        // Reached when nothing was added: null or empty workout, no matching IDs, or every
        // createEquipmentSummary call returning nothing. The fallback's weight list is empty, so
        // it merges into a bodyweight summary with no weights.
        if (summaries.isEmpty()) {
            final Equipment bodyweight = Equipment.BODYWEIGHT;
            summaries.add(new EquipmentSummary(bodyweight, new ArrayList<Float>(), DrawableIds.bodyweight, weightSystem));
        }
        // Keep only the first summary for each combination of weights and type
        final HashSet<Pair> seenKeys = new HashSet<Pair>();
        final ArrayList<Object> distinctSummaries = new ArrayList<Object>();
        final Iterator<EquipmentSummary> summaryIterator = summaries.iterator();
        while (summaryIterator.hasNext()) {
            final Object candidate = summaryIterator.next();
            final EquipmentSummary equipmentSummary = (EquipmentSummary)candidate;
            // HashSet.add returns false for a key already present. The Pair compares both parts
            // with equals, so two summaries of the same type whose weight lists hold the same
            // values in the same order count as duplicates, while [10, 20] and [20, 10] do not.
            if (seenKeys.add(new Pair(equipmentSummary.getWeights(), equipmentSummary.getType()))) {
                distinctSummaries.add(candidate);
            }
        }
        // LinkedHashMap keeps the types in the order their first summary appeared, so the merged
        // output follows the workout's walk order.
        final Map summariesByType = new LinkedHashMap<Equipment, List<EquipmentSummary>>();
        final Iterator<Object> distinctIterator = distinctSummaries.iterator();
        while (distinctIterator.hasNext()) {
            final Object summary = distinctIterator.next();
            final Equipment type = ((EquipmentSummary)summary).getType();
            Object group;
            // The group list is created and stored on the first summary of a type, then reused for
            // later ones.
            if ((group = summariesByType.get(type)) == null) {
                group = new ArrayList<EquipmentSummary>();
                summariesByType.put(type, (List<EquipmentSummary>)group);
            }
            ((List<Object>)group).add(summary);
        }
        // One summary per equipment type with all weights of that type merged
        final ArrayList<EquipmentSummary> merged = new ArrayList<EquipmentSummary>(summariesByType.size());
        // Worked example: distinct summaries type A [10, 20], type A [15] and type B [45] give A
        // [10, 15, 20] followed by B [45]. Weights are concatenated, not deduplicated, so A [10,
        // 20] and A [20, 30] merge to [10, 20, 20, 30].
        for (final Map.Entry entry : (Set<Map.Entry>)summariesByType.entrySet()) {
            final ArrayList<Float> mergedWeights = new ArrayList<Float>();
            final Iterator<EquipmentSummary> groupIterator = ((List<EquipmentSummary>)entry.getValue()).iterator();
            while (groupIterator.hasNext()) {
                final List<Float> weights = groupIterator.next().getWeights();
                // A summary with a null weight list adds nothing, and the merged list itself is
                // never null.
                if (weights != null) {
                    mergedWeights.addAll(weights);
                }
            }
            // Sorts in place by natural Float order, ascending.
            CollectionsKt.sort(mergedWeights);
            final Equipment equipment = (Equipment)entry.getKey();
            final List<EquipmentSummary> groupSummaries = (List<EquipmentSummary>)entry.getValue();
            // Every group holds at least one summary, so first() cannot throw; the drawable of the
            // earliest summary of the type is kept and later drawables are dropped.
            final Integer mediaDrawable = ((EquipmentSummary)CollectionsKt.first(groupSummaries)).getMediaDrawable();
            merged.add(new EquipmentSummary(equipment, mergedWeights, mediaDrawable, weightSystem));
        }
        return merged;
    }
    
    /**
     * Builds the display model for one set, choosing the variant from the ExerciseInfo flags
     * checked in this order: weighted reps, bodyweight reps, weighted timed, bodyweight timed,
     * else generic timed, so the first true flag wins. A null exerciseInfo always gives the
     * generic timed variant, and a null weightSystem falls back to IMPERIAL in every branch.
     */
    public final ExerciseUiInfo createSetUiInfo(final DeltaSet deltaSet, final ExerciseInfo exerciseInfo, WeightSystem weightSystem, final Set<ExercisePrCache> set) {
        Intrinsics.checkNotNullParameter(deltaSet, "set");
        ExercisePrCache exercisePrCache;
        // Finds the first PR cache entry whose master ID equals the exercise's ID. With a null
        // exerciseInfo the compared ID is null, so only an entry with a null master ID could
        // match. When several entries match, the set's iteration order decides which one wins.
        if (set != null) {
            Object match = null;
            final Iterator<ExercisePrCache> iterator = set.iterator();
            while (true) {
                final boolean hasNext = iterator.hasNext();
                // Cleared at the top of each pass so it is still null when the loop ends without a
                // match.
                exercisePrCache = null;
                if (!hasNext) {
                    break;
                }
                final Object next = iterator.next();
                String id = null;
                resolveId: {
                    if (exerciseInfo != null) {
                        id = exerciseInfo.getId();
                        break resolveId;
                    }
                    id = null;
                    break resolveId;
                }
                if (Intrinsics.areEqual(((ExercisePrCache)next).getExerciseMasterId(), id)) {
                    match = next;
                    exercisePrCache = (ExercisePrCache)match;
                    break;
                }
            }
        }
        else {
            exercisePrCache = null;
        }
        ExerciseUiInfo uiInfo;
        if (exerciseInfo != null && exerciseInfo.isWeightedReps()) {
            if (weightSystem == null) {
                weightSystem = WeightSystem.IMPERIAL;
            }
            final Float weightTarget = deltaSet.getWeightTarget();
            final Float weightPerformed = deltaSet.getWeightPerformed();
            final Integer repsTarget = deltaSet.getRepsTarget();
            final Integer repsPerformed = deltaSet.getRepsPerformed();
            final Integer restTarget = deltaSet.getRestTarget();
            final boolean repsPerSide = exerciseInfo.isRepsPerSide();
            final boolean weightPerSide = exerciseInfo.isWeightPerSide();
            Float pr;
            // The PR comes from the matched cache entry, or stays null when nothing matched; each
            // of the next three branches reads it the same way.
            if (exercisePrCache != null) {
                pr = exercisePrCache.getPr();
            }
            else {
                pr = null;
            }
            // Built with the new-PR flag false, then updated from its own isStrictPr(), because
            // that check reads the fields of the finished object; the next three branches repeat
            // this two-step pattern.
            final ExerciseUiInfo.WeightDeltaSet weightDeltaSet = new ExerciseUiInfo.WeightDeltaSet(weightTarget, weightPerformed, repsTarget, repsPerformed, repsPerSide, weightPerSide, restTarget, weightSystem, pr, false);
            uiInfo = weightDeltaSet;
            weightDeltaSet.setNewPr(uiInfo.isStrictPr());
        }
        else if (exerciseInfo != null && exerciseInfo.isBodyweightReps()) {
            if (weightSystem == null) {
                weightSystem = WeightSystem.IMPERIAL;
            }
            final Integer repsTarget = deltaSet.getRepsTarget();
            final Integer repsPerformed = deltaSet.getRepsPerformed();
            final Integer restTarget = deltaSet.getRestTarget();
            final boolean repsPerSide = exerciseInfo.isRepsPerSide();
            Float pr;
            if (exercisePrCache != null) {
                pr = exercisePrCache.getPr();
            }
            else {
                pr = null;
            }
            // Carries no weight values; only reps, the per-side flag, rest, unit system and PR are
            // passed.
            final ExerciseUiInfo.BodyweightDeltaSet bodyweightDeltaSet = new ExerciseUiInfo.BodyweightDeltaSet(repsTarget, repsPerformed, repsPerSide, restTarget, weightSystem, pr, false);
            uiInfo = bodyweightDeltaSet;
            bodyweightDeltaSet.setNewPr(uiInfo.isStrictPr());
        }
        else if (exerciseInfo != null && exerciseInfo.isWeightedTimed()) {
            if (weightSystem == null) {
                weightSystem = WeightSystem.IMPERIAL;
            }
            final Float weightTarget = deltaSet.getWeightTarget();
            final Float weightPerformed = deltaSet.getWeightPerformed();
            final Integer timeTarget = deltaSet.getTimeTarget();
            final Integer restTarget = deltaSet.getRestTarget();
            final boolean weightPerSide = exerciseInfo.isWeightPerSide();
            final float idealTManual = exerciseInfo.getIdealTManual();
            final String strengthType = exerciseInfo.getStrengthType();
            Float pr;
            if (exercisePrCache != null) {
                pr = exercisePrCache.getPr();
            }
            else {
                pr = null;
            }
            // Also takes the info's ideal time and strength type, which the weighted-reps variant
            // does not receive.
            final ExerciseUiInfo.WeightTimedDeltaSet weightTimedDeltaSet = new ExerciseUiInfo.WeightTimedDeltaSet(weightTarget, weightPerformed, timeTarget, weightPerSide, idealTManual, strengthType, restTarget, weightSystem, pr, false);
            uiInfo = weightTimedDeltaSet;
            weightTimedDeltaSet.setNewPr(uiInfo.isStrictPr());
        }
        else if (exerciseInfo != null && exerciseInfo.isBodyweightTimed()) {
            if (weightSystem == null) {
                weightSystem = WeightSystem.IMPERIAL;
            }
            final Integer timeTarget = deltaSet.getTimeTarget();
            final Integer restTarget = deltaSet.getRestTarget();
            Float pr;
            if (exercisePrCache != null) {
                pr = exercisePrCache.getPr();
            }
            else {
                pr = null;
            }
            // Only the time and rest targets come from the set here; no performed values are
            // passed.
            final ExerciseUiInfo.BodyweightTimedDeltaSet bodyweightTimedDeltaSet = new ExerciseUiInfo.BodyweightTimedDeltaSet(timeTarget, restTarget, weightSystem, pr, false);
            uiInfo = bodyweightTimedDeltaSet;
            bodyweightTimedDeltaSet.setNewPr(uiInfo.isStrictPr());
        }
        else {
            if (weightSystem == null) {
                weightSystem = WeightSystem.IMPERIAL;
            }
            // Fallback for a null info or one with none of the four flags; its PR is always null
            // and its new-PR flag stays false.
            uiInfo = new ExerciseUiInfo.GenericTimedDeltaSet(deltaSet.getTimeTarget(), deltaSet.getRestTarget(), weightSystem, null, false);
        }
        return uiInfo;
    }
    
    /**
     * Lists every set of the workout: for each cycle that has exercises, a section header entry
     * followed by one entry per set, in section, cycle, exercise and set order. A null workout, or
     * null or empty sections, give an empty list. Each visited DeltaSet gets a new set log ID
     * written into it, so calling this twice on the same workout replaces the IDs from the first
     * call.
     */
    public final ArrayList<ExerciseEntry> buildWorkoutEntries(final Workout workout, final List<ExerciseInfo> list, final WeightSystem weightSystem) {
        Intrinsics.checkNotNullParameter(weightSystem, "weightSystem");
        final ArrayList<ExerciseEntry> entries = new ArrayList<ExerciseEntry>();
        if (workout == null) {
            return entries;
        }
        final List sections = workout.getSections();
        if (sections == null) {
            return entries;
        }
        // The XOR expression reads as sections.isEmpty(); an empty section list returns the empty
        // result.
        if ((sections.isEmpty() ^ true) == false) {
            return entries;
        }
        final Iterator sectionIterator = sections.iterator();
        int sectionIndex = 0;
        while (sectionIterator.hasNext()) {
            final Object sectionItem = sectionIterator.next();
            final int nextSectionIndex = sectionIndex + 1;
            // Guards against the index wrapping negative after int overflow: throwIndexOverflow
            // throws rather than letting a negative index through. The same guard recurs for every
            // counted loop below.
            if (sectionIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            final Section section = (Section)sectionItem;
            // The cycle count is read once per section and used as the total in each header's
            // 1-based cycle label.
            final int cycleCount = section.getCycles().size();
            final List cycles = section.getCycles();
            if ((cycles.isEmpty() ^ true) == false) {
                // Sections without cycles add no header but still advance sectionIndex, so
                // identifiers keep each section's position in workout.getSections().
                sectionIndex = nextSectionIndex;
            }
            else {
                final Iterator cycleIterator = cycles.iterator();
                int cycleIndex = 0;
                while (cycleIterator.hasNext()) {
                    final Object cycleItem = cycleIterator.next();
                    final int nextCycleIndex = cycleIndex + 1;
                    if (cycleIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    final Cycle cycle = (Cycle)cycleItem;
                    // Cycles without exercises are skipped with no header, though cycleIndex still
                    // advances at the bottom of the loop.
                    if (cycle.getExercises().isEmpty() ^ true) {
                        final Iterable exercises = cycle.getExercises();
                        // totalSets is the sum of set counts over all exercises in this cycle; for
                        // example, exercises with 3, 0 and 2 sets give 5. The empty-collection
                        // throw in the reduce below cannot fire, because the exercise list was
                        // just checked to be non-empty.
                        final Collection setCounts = new ArrayList(CollectionsKt.collectionSizeOrDefault(exercises, 10));
                        final Iterator exerciseCountIterator = exercises.iterator();
                        while (exerciseCountIterator.hasNext()) {
                            setCounts.add(((Exercise)exerciseCountIterator.next()).getSets().size());
                        }
                        final Iterator setCountIterator = setCounts.iterator();
                        if (!setCountIterator.hasNext()) {
                            throw new UnsupportedOperationException("Empty collection can't be reduced.");
                        }
                        Object total = setCountIterator.next();
                        while (setCountIterator.hasNext()) {
                            final int count = ((Number)setCountIterator.next()).intValue();
                            total = ((Number)total).intValue() + count;
                        }
                        final int totalSets = ((Number)total).intValue();
                        // The header's position equals its index in entries, like every entry
                        // added below it.
                        final int headerPosition = entries.size();
                        final String sectionName = section.getSectionName() != null ? String.valueOf(section.getSectionName()) : "Section";
                        // The label is 1-based: the second of three cycles reads 2/3.
                        final String cycleLabel = nextCycleIndex + "/" + cycleCount;
                        final List sectionCycles = section.getCycles();
                        // The header entry has no identifiers, set model or exercise details; its
                        // SectionUiDetails carries the name, label, cycle count and section notes.
                        entries.add(new ExerciseEntry(headerPosition, null, null, ExerciseEntryStatus.EMPTY, null, new SectionUiDetails(sectionName, cycleLabel, sectionCycles.size(), section.getNotes())));
                        final Iterator exerciseIterator = cycle.getExercises().iterator();
                        // setInCycle counts sets across all exercises of this cycle from 0 and
                        // restarts for each cycle, so it runs from 0 to totalSets - 1, while
                        // setIndex restarts at 0 for each exercise.
                        int setInCycle = 0;
                        int exerciseIndex = 0;
                        while (exerciseIterator.hasNext()) {
                            final Object exerciseItem = exerciseIterator.next();
                            final int nextExerciseIndex = exerciseIndex + 1;
                            if (exerciseIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            final Exercise exercise = (Exercise)exerciseItem;
                            ExerciseInfo exerciseInfo;
                            if (list != null) {
                                // Without an info list, or when the ID is not found, the entry
                                // shows the raw master ID as its display name and gets the generic
                                // timed set model.
                                exerciseInfo = findExerciseInfo(exercise.getExerciseMasterID(), list);
                            }
                            else {
                                exerciseInfo = null;
                            }
                            String displayName;
                            if (exerciseInfo != null) {
                                displayName = exerciseInfo.getDisplayName();
                            }
                            else {
                                displayName = null;
                            }
                            if (displayName == null) {
                                displayName = exercise.getExerciseMasterID();
                            }
                            final List<DeltaSet> sets = exercise.getSets();
                            if ((sets.isEmpty() ^ true) == false) {
                                // Exercises with no sets add no entries but still advance
                                // exerciseIndex.
                                exerciseIndex = nextExerciseIndex;
                            }
                            else {
                                final Iterator<DeltaSet> setIterator = sets.iterator();
                                int setIndex = 0;
                                while (setIterator.hasNext()) {
                                    final Object setItem = setIterator.next();
                                    final int nextSetIndex = setIndex + 1;
                                    if (setIndex < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                    }
                                    final DeltaSet deltaSet = (DeltaSet)setItem;
                                    // A random UUID string is passed through UuidEncoder.encode
                                    // and written into the DeltaSet, so the set and its entry's
                                    // identifiers share the same log ID.
                                    final String uuid = UUID.randomUUID().toString();
                                    Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
                                    final String encode = UuidEncoder.encode(uuid);
                                    deltaSet.setSetLogID(encode);
                                    final int position = entries.size();
                                    final String setID = deltaSet.getSetID();
                                    final List cyclesOfSection = section.getCycles();
                                    // Worked example: in a cycle whose exercises have 3 and 2
                                    // sets, the first set of the second exercise gets
                                    // exerciseIndex 1, setInCycle 3, totalSets 5, setIndex 0 and
                                    // exercise set count 2.
                                    final WorkoutIdentifiers workoutIdentifiers = new WorkoutIdentifiers(setID, encode, sectionIndex, cycleIndex, cyclesOfSection.size(), exerciseIndex, setInCycle, totalSets, setIndex, exercise.getSets().size());
                                    final WorkoutEntryBuilder instance = WorkoutEntryBuilder.instance;
                                    final WorkoutMetadata metadata = workout.getMetadata();
                                    Set<ExercisePrCache> exerciseReferencePrs;
                                    // Without metadata no PR cache is passed, so the set models
                                    // carry a null PR.
                                    if (metadata != null) {
                                        exerciseReferencePrs = metadata.getExerciseReferencePrs();
                                    }
                                    else {
                                        exerciseReferencePrs = null;
                                    }
                                    final ExerciseUiInfo setUiInfo = instance.createSetUiInfo(deltaSet, exerciseInfo, weightSystem, exerciseReferencePrs);
                                    final String exerciseMasterID = exercise.getExerciseMasterID();
                                    final String notesTrainer = deltaSet.getNotesTrainer();
                                    String mediaFileName;
                                    if (exerciseInfo != null) {
                                        mediaFileName = exerciseInfo.getMediaFileName();
                                    }
                                    else {
                                        mediaFileName = null;
                                    }
                                    final ExerciseUiDetails exerciseUiDetails = new ExerciseUiDetails(exerciseMasterID, notesTrainer, displayName, mediaFileName, deltaSet.getFeedbackRequest());
                                    ExerciseEntryStatus exerciseEntryStatus;
                                    // A set counts as completed when it has any performance index,
                                    // whatever its value.
                                    if (deltaSet.getPerformanceIndex() != null) {
                                        exerciseEntryStatus = ExerciseEntryStatus.COMPLETED;
                                    }
                                    else {
                                        exerciseEntryStatus = ExerciseEntryStatus.EMPTY;
                                    }
                                    entries.add(new ExerciseEntry(position, workoutIdentifiers, setUiInfo, exerciseEntryStatus, exerciseUiDetails, null));
                                    // Advanced for every set, so positions within the cycle run on
                                    // across exercises.
                                    ++setInCycle;
                                    setIndex = nextSetIndex;
                                }
                                exerciseIndex = nextExerciseIndex;
                            }
                        }
                    }
                    cycleIndex = nextCycleIndex;
                }
                sectionIndex = nextSectionIndex;
            }
        }
        return entries;
    }
    
    /**
     * Lists a shorter view: for each section with cycles, a header without a cycle label followed
     * by one entry for each set of that section's first cycle only. Entries carry no identifiers
     * and always have EMPTY status. Unlike the other two list builders, this one writes no set log
     * IDs into the sets.
     */
    public final ArrayList<ExerciseEntry> buildCompactEntries(final Workout workout, final List<ExerciseInfo> list, final WeightSystem weightSystem) {
        Intrinsics.checkNotNullParameter(weightSystem, "weightSystem");
        final ArrayList<ExerciseEntry> entries = new ArrayList<ExerciseEntry>();
        if (workout == null) {
            return entries;
        }
        final List<Section> sections = workout.getSections();
        if (sections == null) {
            return entries;
        }
        if ((sections.isEmpty() ^ true) == false) {
            return entries;
        }
        for (final Section section : sections) {
            // Sections with no cycles get no header.
            if (section.getCycles().isEmpty()) {
                continue;
            }
            final int size = entries.size();
            String sectionName;
            if ((sectionName = section.getSectionName()) == null) {
                sectionName = "Section";
            }
            final List cycles = section.getCycles();
            // The header is added before the first cycle is checked, so a section whose first
            // cycle has no exercises or sets still shows a header with nothing under it.
            entries.add(new ExerciseEntry(size, null, null, ExerciseEntryStatus.EMPTY, null, new SectionUiDetails(sectionName, null, cycles.size(), section.getNotes())));
            final List sectionCycles = section.getCycles();
            // Only the first cycle's sets are listed; the other cycles appear only through the
            // cycle count in the header.
            final Cycle cycle = (Cycle)CollectionsKt.firstOrNull(sectionCycles);
            if (cycle == null) {
                continue;
            }
            final List<Exercise> exercises = cycle.getExercises();
            if ((exercises.isEmpty() ^ true) == false) {
                continue;
            }
            for (final Exercise exercise : exercises) {
                ExerciseInfo exerciseInfo = null;
                lookup: {
                    if (list != null) {
                        exerciseInfo = findExerciseInfo(exercise.getExerciseMasterID(), list);
                        break lookup;
                    }
                    exerciseInfo = null;
                    break lookup;
                }
                String displayName;
                if (exerciseInfo != null) {
                    displayName = exerciseInfo.getDisplayName();
                }
                else {
                    displayName = null;
                }
                if (displayName == null) {
                    displayName = exercise.getExerciseMasterID();
                }
                final List<DeltaSet> sets = exercise.getSets();
                // An exercise without sets contributes no entries.
                if ((sets.isEmpty() ^ true) == false) {
                    continue;
                }
                for (final DeltaSet deltaSet : sets) {
                    final int position = entries.size();
                    final WorkoutEntryBuilder instance = WorkoutEntryBuilder.instance;
                    final WorkoutMetadata metadata = workout.getMetadata();
                    Set<ExercisePrCache> exerciseReferencePrs;
                    if (metadata != null) {
                        exerciseReferencePrs = metadata.getExerciseReferencePrs();
                    }
                    else {
                        exerciseReferencePrs = null;
                    }
                    final ExerciseUiInfo setUiInfo = instance.createSetUiInfo(deltaSet, exerciseInfo, weightSystem, exerciseReferencePrs);
                    final String exerciseMasterID = exercise.getExerciseMasterID();
                    final String notesTrainer = deltaSet.getNotesTrainer();
                    String mediaFileName;
                    if (exerciseInfo != null) {
                        mediaFileName = exerciseInfo.getMediaFileName();
                    }
                    else {
                        mediaFileName = null;
                    }
                    // Status is EMPTY even for performed sets and identifiers are null, but the
                    // position is still the entry's list index.
                    entries.add(new ExerciseEntry(position, null, setUiInfo, ExerciseEntryStatus.EMPTY, new ExerciseUiDetails(exerciseMasterID, notesTrainer, displayName, mediaFileName, deltaSet.getFeedbackRequest()), null));
                }
            }
        }
        return entries;
    }
    
    /**
     * Lists only performed sets, those with a performance index, each group introduced by its
     * cycle's header; cycles with no performed set add nothing. Index fields in the identifiers
     * count every set, section and cycle, including skipped ones, so they match what
     * buildWorkoutEntries computes for the same workout. Every visited set gets a new set log ID,
     * performed or not.
     */
    public final ArrayList<ExerciseEntry> buildCompletedEntries(final Workout workout, final List<ExerciseInfo> list, final WeightSystem weightSystem) {
        Intrinsics.checkNotNullParameter(weightSystem, "weightSystem");
        final ArrayList<ExerciseEntry> entries = new ArrayList<ExerciseEntry>();
        if (workout == null) {
            return entries;
        }
        final List sections = workout.getSections();
        if (sections == null) {
            return entries;
        }
        if ((sections.isEmpty() ^ true) == false) {
            return entries;
        }
        final Iterator sectionIterator = sections.iterator();
        int sectionIndex = 0;
        while (sectionIterator.hasNext()) {
            final Object sectionItem = sectionIterator.next();
            final int nextSectionIndex = sectionIndex + 1;
            if (sectionIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            final Section section = (Section)sectionItem;
            final int cycleCount = section.getCycles().size();
            final List cycles = section.getCycles();
            if ((cycles.isEmpty() ^ true) == false) {
                sectionIndex = nextSectionIndex;
            }
            else {
                final Iterator cycleIterator = cycles.iterator();
                int cycleIndex = 0;
                while (cycleIterator.hasNext()) {
                    final Object cycleItem = cycleIterator.next();
                    final int nextCycleIndex = cycleIndex + 1;
                    if (cycleIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    final Cycle cycle = (Cycle)cycleItem;
                    if (cycle.getExercises().isEmpty() ^ true) {
                        final Iterable exerciseItems = cycle.getExercises();
                        final Collection setCounts = new ArrayList(CollectionsKt.collectionSizeOrDefault(exerciseItems, 10));
                        final Iterator exerciseCountIterator = exerciseItems.iterator();
                        while (exerciseCountIterator.hasNext()) {
                            setCounts.add(((Exercise)exerciseCountIterator.next()).getSets().size());
                        }
                        final Iterator setCountIterator = setCounts.iterator();
                        if (!setCountIterator.hasNext()) {
                            throw new UnsupportedOperationException("Empty collection can't be reduced.");
                        }
                        Object total = setCountIterator.next();
                        while (setCountIterator.hasNext()) {
                            final int count = ((Number)setCountIterator.next()).intValue();
                            total = ((Number)total).intValue() + count;
                        }
                        final int totalSets = ((Number)total).intValue();
                        // Only performed sets are listed; the section header is added only when there are any
                        final ArrayList<ExerciseEntry> performedEntries = new ArrayList<ExerciseEntry>();
                        final List exercises = cycle.getExercises();
                        if (!(exercises.isEmpty() ^ true)) {
                            cycleIndex = nextCycleIndex;
                            continue;
                        }
                        final Iterator exerciseIterator = exercises.iterator();
                        int setInCycle = 0;
                        int exerciseIndex = 0;
                        while (exerciseIterator.hasNext()) {
                            final Object exerciseItem = exerciseIterator.next();
                            final int nextExerciseIndex = exerciseIndex + 1;
                            if (exerciseIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            final Exercise exercise = (Exercise)exerciseItem;
                            ExerciseInfo exerciseInfo = null;
                            lookup: {
                                if (list != null) {
                                    exerciseInfo = instance.findExerciseInfo(exercise.getExerciseMasterID(), list);
                                    break lookup;
                                }
                                exerciseInfo = null;
                                break lookup;
                            }
                            String displayName;
                            if (exerciseInfo != null) {
                                displayName = exerciseInfo.getDisplayName();
                            }
                            else {
                                displayName = null;
                            }
                            if (displayName == null) {
                                displayName = exercise.getExerciseMasterID();
                            }
                            final List<DeltaSet> sets = exercise.getSets();
                            if ((sets.isEmpty() ^ true) == false) {
                                exerciseIndex = nextExerciseIndex;
                            }
                            else {
                                final Iterator<DeltaSet> setIterator = sets.iterator();
                                int setIndex = 0;
                                while (setIterator.hasNext()) {
                                    final Object setItem = setIterator.next();
                                    final int nextSetIndex = setIndex + 1;
                                    if (setIndex < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                    }
                                    final DeltaSet deltaSet = (DeltaSet)setItem;
                                    final String uuid = UUID.randomUUID().toString();
                                    Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
                                    final String encode = UuidEncoder.encode(uuid);
                                    // Written before the performed check, so unperformed sets also
                                    // get a new log ID even though they produce no entry.
                                    deltaSet.setSetLogID(encode);
                                    if (deltaSet.getPerformanceIndex() != null) {
                                        // Position is the index the entry will have once the
                                        // header and the earlier performed entries are inserted
                                        // below.
                                        final int position = entries.size() + 1 + performedEntries.size();
                                        // Worked example for the position above: with 4 entries
                                        // from earlier cycles and 2 performed entries already
                                        // pending, this entry gets 7, since the header lands at 4
                                        // and the pending entries at 5 and 6.
                                        final String setID = deltaSet.getSetID();
                                        final List cyclesOfSection = section.getCycles();
                                        final int sectionCycleCount = cyclesOfSection.size();
                                        final List exerciseSets = exercise.getSets();
                                        final WorkoutIdentifiers workoutIdentifiers = new WorkoutIdentifiers(setID, encode, sectionIndex, cycleIndex, sectionCycleCount, exerciseIndex, setInCycle, totalSets, setIndex, exerciseSets.size());
                                        final WorkoutEntryBuilder instance = WorkoutEntryBuilder.instance;
                                        final WorkoutMetadata metadata = workout.getMetadata();
                                        Set<ExercisePrCache> exerciseReferencePrs;
                                        if (metadata != null) {
                                            exerciseReferencePrs = metadata.getExerciseReferencePrs();
                                        }
                                        else {
                                            exerciseReferencePrs = null;
                                        }
                                        final ExerciseUiInfo setUiInfo = instance.createSetUiInfo(deltaSet, exerciseInfo, weightSystem, exerciseReferencePrs);
                                        final String exerciseMasterID = exercise.getExerciseMasterID();
                                        final String notesTrainer = deltaSet.getNotesTrainer();
                                        String mediaFileName;
                                        if (exerciseInfo != null) {
                                            mediaFileName = exerciseInfo.getMediaFileName();
                                        }
                                        else {
                                            mediaFileName = null;
                                        }
                                        final ExerciseUiDetails exerciseUiDetails = new ExerciseUiDetails(exerciseMasterID, notesTrainer, displayName, mediaFileName, deltaSet.getFeedbackRequest());
                                        // Performed entries are given EMPTY status here, whereas
                                        // buildWorkoutEntries marks the same sets COMPLETED.
                                        performedEntries.add(new ExerciseEntry(position, workoutIdentifiers, setUiInfo, ExerciseEntryStatus.EMPTY, exerciseUiDetails, null));
                                    }
                                    // Counts unperformed sets too, so setInCycle is the set's
                                    // place among all sets of the cycle, not among performed ones.
                                    ++setInCycle;
                                    setIndex = nextSetIndex;
                                }
                                exerciseIndex = nextExerciseIndex;
                            }
                        }
                        // The header is built after the walk, but its position, entries.size(), is
                        // the same index the positions above assumed for it.
                        final int headerPosition = entries.size();
                        final String sectionName = section.getSectionName() != null ? String.valueOf(section.getSectionName()) : "Section";
                        final String cycleLabel = nextCycleIndex + "/" + cycleCount;
                        // Unlike in buildWorkoutEntries, the header's cycle count is null here.
                        final ExerciseEntry exerciseEntry = new ExerciseEntry(headerPosition, null, null, ExerciseEntryStatus.EMPTY, null, new SectionUiDetails(sectionName, cycleLabel, null, section.getNotes()));
                        // A cycle with no performed sets adds neither header nor entries, though
                        // its index was still counted.
                        if (performedEntries.size() <= 0) {
                            cycleIndex = nextCycleIndex;
                            continue;
                        }
                        entries.add(exerciseEntry);
                        entries.addAll(performedEntries);
                        cycleIndex = nextCycleIndex;
                    }
                    else {
                        cycleIndex = nextCycleIndex;
                    }
                }
                sectionIndex = nextSectionIndex;
            }
        }
        return entries;
    }
    
    /**
     * Linear search returning the first info whose ID equals id, or null when none does. A null id
     * matches an info with a null ID, and an empty list gives null. Each call scans the list
     * afresh, and the builders call it once per exercise.
     */
    public final ExerciseInfo findExerciseInfo(final String id, final List<ExerciseInfo> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        final Iterator<ExerciseInfo> iterator = list.iterator();
        ExerciseInfo next = null;
        while (true) {
            final boolean hasNext = iterator.hasNext();
            if (!hasNext) {
                // Reset so that on a miss the last element checked is not returned.
                next = null;
                break;
            }
            next = iterator.next();
            if (Intrinsics.areEqual(next.getId(), id)) {
                break;
            }
        }
        return next;
    }
    
    /**
     * Null input returns null. The name is passed to String.format as an argument, so a percent
     * sign in it is kept as it is.
     */
    public final String buildMediaUrl(String mediaFileName) {
        if (mediaFileName != null) {
            // The name is inserted as given between the fixed path and the .jpeg extension; for
            // example, squat yields a URL ending in squat.jpeg.
            return String.format("https://assets.example/120_jpegs/%s.jpeg", mediaFileName);
        }
        return null;
    }
    
    static {
        // Runs once at class initialization, before any code can read instance.
        instance = new WorkoutEntryBuilder();
    }
}
