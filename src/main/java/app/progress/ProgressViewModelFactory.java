/*
 * Builds progress view models that all share the one repository given to the factory.
 */
package app.progress;

import app.analytics.CoPilotRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressViewModelFactory implements ViewModelProvider.Factory {
    private final CoPilotRepository repository;

    public ProgressViewModelFactory(CoPilotRepository coPilotRepository) {
        Intrinsics.checkNotNullParameter(coPilotRepository, "coPilotRepository");
        this.repository = coPilotRepository;
    }

    @Override
    public ViewModel create(Class cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        return new ProgressMetricViewModel(this.repository);
    }
}
