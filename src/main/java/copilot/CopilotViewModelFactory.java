/*
 * Supplies view models that need the CoPilotRepository given at construction.
 */
package copilot;

import app.analytics.CoPilotRepository;
import app.copilot.viewmodel.ExercisePreviewViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class CopilotViewModelFactory implements ViewModelProvider.Factory {

    private final CoPilotRepository coPilotRepository;

    public CopilotViewModelFactory(CoPilotRepository coPilotRepository) {
        Intrinsics.checkNotNullParameter(coPilotRepository, "coPilotRepository");
        this.coPilotRepository = coPilotRepository;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // modelClass is only null-checked: every request yields a new ExercisePreviewViewModel
        // that shares the one repository instance, whatever class was asked for.
        return new ExercisePreviewViewModel(this.coPilotRepository);
    }
}
