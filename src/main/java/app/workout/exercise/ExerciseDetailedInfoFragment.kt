/*
 * Shows a detail card for the exercise that the workout view model holds in pendingSets, with
 * front and back muscle diagrams and an editable header. The view model comes from a Koin scope
 * shared under a fixed id, so this screen reads and changes the same workout state as other
 * screens using that scope. Each emission of pendingSets runs handleExerciseEntry, which loads
 * exercise info and muscle images first and then binds the header. Editing a set dispatches an
 * EditExercise action and then rebinds the header from the view model's updated entry.
 */
package app.workout.exercise

import com.zalvoza.lorlera.R
import androidx.transition.Slide
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsTracker
import app.ui.binding.ExerciseCardBinding
import app.ui.dialog.createMuscleDrawable
import app.ui.dialog.showEditSetSheet
import units.WeightConversions
import app.workout.edit.EditSetListener
import app.workout2.WorkoutViewModel
import app.workout3.WorkoutAction
import com.zalvoza.core.data.model.workout.ui.ExerciseEntry
import com.zalvoza.core.data.model.workout.ui.MuscleGroupSide
import com.zalvoza.core.data.model.workout.ui.MuscleImages
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class ExerciseDetailedInfoFragment :
    Fragment(R.layout.exercise_card_bottomsheet) {

    // Reuses the shared workout scope, creating it when it does not exist yet
    private val scope: Scope = getKoin().getScopeOrNull("WorkoutScopeId")
        ?: getKoin().createScope("WorkoutScopeId", named("WorkoutScope"))
    /**
     * Resolved once at construction from the shared scope, so it is the same instance the exercise
     * list screen gets while that scope lives.
     */
    private val workoutViewModel: WorkoutViewModel = scope.get()
    private val analytics by inject<AnalyticsTracker>()
    /**
     * Cached per body side; they start empty and are replaced only when exercise info is found for
     * an entry's masterId.
     */
    private var frontMuscleImages: MuscleImages = MuscleImages(emptyList(), emptyList())
    private var backMuscleImages: MuscleImages = MuscleImages(emptyList(), emptyList())

    private var _binding: ExerciseCardBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ExerciseCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference releases the old view; the edit-sheet callback uses _binding with
        // safe calls because it can fire after this point.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analytics.logScreenView(
            "exercise_detailed_info_fragment",
            ExerciseDetailedInfoFragment::class.simpleName!!
        )
        enterTransition = Slide().apply {
            duration = (resources.getInteger(R.integer.anim_duration_fast).toLong())
        }
        returnTransition = Slide(80).apply {
            duration = (resources.getInteger(R.integer.anim_duration_exit).toLong())
        }

        // Tied to viewLifecycleOwner, so handlers only run while the view exists and can use
        // binding directly; a null entry leaves the screen unchanged.
        workoutViewModel.pendingSets.observe(viewLifecycleOwner) { entry ->
            handleExerciseEntry(entry)
        }
    }

    private fun handleExerciseEntry(entry: ExerciseEntry?) {
        loadMuscleImages(entry) // Load and set muscle images
        bindSetEntries(entry) // Bind set entries to the view
    }

    private fun bindSetEntries(exerciseEntry: ExerciseEntry?) {
        exerciseEntry?.apply {
            binding.header.setEntry(exerciseEntry)
            binding.header.setPosition(this.listIndex)
            // Taps on the exercise itself are ignored here; only edit-set taps act.
            binding.header.setStatus(object : ExerciseStatus {
                override fun onExerciseClicked(i: Int) {
                }

                override fun onEditSetClicked(i: Int) {
                    analytics.logEvent("edit_set_tapped", null)
                    // Read when the tap happens, so the weight typed in the sheet is converted
                    // with the unit system in force when the sheet opened.
                    val currentWeightSystem = workoutViewModel.getWeightSystem()
                    requireActivity().showEditSetSheet(
                        i, workoutViewModel,
                        EditSetListener { reps: Int?, weightKg: Float? ->
                            workoutViewModel.dispatchAction(
                                WorkoutAction.EditExercise(
                                    i,
                                    reps,
                                    weightKg?.let {
                                        // The sheet reports weight in the user's unit, and it is
                                        // converted to storage form before dispatch; a null weight
                                        // stays null and is passed on as such.
                                        WeightConversions.toStorageWeight(
                                            it,
                                            currentWeightSystem
                                        )
                                    })
                            )
                            // Re-reads the entry after dispatching so the header shows the edited
                            // values; nothing happens if the entry at i is gone or the view is
                            // destroyed.
                            workoutViewModel.getExerciseEntry(i)?.let {
                                _binding?.header?.setEntry(it)
                            }
                        })
                }
            })
        }
    }

    private fun loadMuscleImages(exerciseEntry: ExerciseEntry?) {
        // If the entry, its UI details, masterId or the looked-up info is null, nothing is loaded
        // and the previous info and images stay on screen.
        exerciseEntry?.exerciseUiDetails?.masterId?.let { masterId ->
            workoutViewModel.getExerciseInfo(masterId)?.let { exerciseInfo ->
                binding.setExerciseInfo(exerciseInfo)
                frontMuscleImages = exerciseInfo.muscleGroupImages(MuscleGroupSide.FRONT)
                backMuscleImages = exerciseInfo.muscleGroupImages(MuscleGroupSide.BACK)
                updateMuscleImages() // Update muscle images in the view
            }
        }
    }

    /**
     * The front diagram goes into icon and the back one into thumbnail, each drawn over its "off"
     * body outline using the cached image lists.
     */
    private fun updateMuscleImages() {
        // Update front view image
        binding.icon.setImageDrawable(
            requireContext().createMuscleDrawable(
                R.drawable.ic_body_front_off,
                frontMuscleImages
            )
        )
        // Update back view image
        binding.thumbnail.setImageDrawable(
            requireContext().createMuscleDrawable(
                R.drawable.ic_body_back_off,
                backMuscleImages
            )
        )
    }
}
