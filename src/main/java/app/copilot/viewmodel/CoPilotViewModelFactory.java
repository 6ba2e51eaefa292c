/*
 * Supplies ExercisePreviewViewModel instances to the lifecycle ViewModelProvider, each built
 * around the one repository given to the constructor.
 */
package app.copilot.viewmodel;

import app.analytics.CoPilotRepository;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class CoPilotViewModelFactory implements ViewModelProvider.Factory {
    private final CoPilotRepository coPilotRepository;

    public CoPilotViewModelFactory(CoPilotRepository coPilotRepository) {
        Intrinsics.checkNotNullParameter(coPilotRepository, "coPilotRepository");
        this.coPilotRepository = coPilotRepository;
    }

    /**
     * modelClass is only null-checked, so any requested class gets a new ExercisePreviewViewModel.
     */
    @Override
    public ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return new ExercisePreviewViewModel(this.coPilotRepository);
    }
}
