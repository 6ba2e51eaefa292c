/*
 * Builds view models from one CoPilotRepository: create returns a new WorkoutPlanViewModel for any
 * requested class, and every instance shares that repository.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.CoPilotRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class WorkoutViewModelFactory implements ViewModelProvider.Factory {
    private final CoPilotRepository repository;

    public WorkoutViewModelFactory(CoPilotRepository coPilotRepository) {
        Intrinsics.checkNotNullParameter(coPilotRepository, "coPilotRepository");
        this.repository = coPilotRepository;
    }

    @Override
    public ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return new WorkoutPlanViewModel(this.repository);
    }

}
