package app.workout.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding.EditDialogBinding
import app.ui.dialog.setGone
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvoza.lorlera.R
import com.zalvoza.shared.data.workout.WeightSystem

/**
 * Edits the performed reps and weight of one set. A set without reps (timed) or without weight
 * (bodyweight) hides that row; Save hands both values to the listener and closes the sheet.
 * The defaults are for the system, which creates the sheet again without arguments.
 */
class EditSetBottomSheet(
    private val exerciseTitle: String? = null,
    private val reps: Int? = null,
    private val weight: Float? = null,
    private val weightSystem: WeightSystem = WeightSystem.IMPERIAL,
    private val editSetListener: EditSetListener? = null,
) : BottomSheetDialogFragment() {

    private var binding: EditDialogBinding? = null
    private val model by lazy { EditSetViewModel(reps, weight, weightSystem) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created again by the system (rotation, a restored process), the sheet has no set and no
        // listener to save to, so it closes.
        if (editSetListener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: EditDialogBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_edit_set_bottom_sheet, container, false)
        this.binding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setModel(model)
        binding.firstLabel.text = exerciseTitle
        binding.firstValueLabel.text = getString(R.string.abbr_reps)
        binding.secondValueLabel.text = weightSystem.abbreviation()
        if (reps == null) binding.firstCard.setGone()
        if (weight == null) binding.secondCard.setGone()
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.saveButton.setOnClickListener {
            editSetListener?.onSave(
                if (reps == null) null else model.repetitions.value,
                if (weight == null) null else model.weight.value,
            )
            dismiss()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
