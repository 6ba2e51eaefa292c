package app.workout.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.ui.binding.SummaryCardBinding
import app.ui.dialog.setGone
import app.workout2.WorkoutViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvoza.lorlera.R
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

/**
 * Shows one entry of the running workout: the exercise, its set, what the set asks for and the
 * coach's notes. isOtherThanCurrent marks an entry other than the one being done (landscape), for
 * which the set line is left out. Both are kept in the arguments, so that the sheet is created
 * again when the activity is.
 */
class EditBottomSheetFragment() : BottomSheetDialogFragment() {
    constructor(index: Int, isOtherThanCurrent: Boolean = false) : this() {
        arguments = bundleOf("index" to index, "isOtherThanCurrent" to isOtherThanCurrent)
    }

    private val index get() = requireArguments().getInt("index")
    private val isOtherThanCurrent get() = requireArguments().getBoolean("isOtherThanCurrent")

    private val workoutScope = getKoin().getScopeOrNull("WorkoutScopeId")
        ?: getKoin().createScope("WorkoutScopeId", named("WorkoutScope"))
    private val workoutViewModel: WorkoutViewModel = workoutScope.get()
    private var binding: SummaryCardBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: SummaryCardBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_edit_bottom_sheet, container, false)
        this.binding = binding
        val entry = workoutViewModel.getExerciseEntry(index)
        binding.titleView.text = entry.exerciseUiDetails?.displayName
        entry.workoutIdentifiers?.takeIf { !isOtherThanCurrent }?.let {
            binding.subtitleView.text = "Set ${it.setIndex + 1}/${it.setCount}"
        } ?: binding.subtitleView.setGone()
        binding.valueView.text = entry.exerciseUiInfo?.quantityText
        entry.exerciseUiDetails?.notesTrainer?.let { binding.captionView.text = it } ?: binding.captionView.setGone()
        binding.actionButton.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
