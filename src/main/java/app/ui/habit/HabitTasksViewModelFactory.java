/*
 * ViewModel factory that hands the repository given to its constructor to each HabitViewModel it
 * builds. create ignores the requested class and returns a new HabitViewModel on every call.
 */
package app.ui.habit;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.CoPilotRepository;

import kotlin.jvm.internal.Intrinsics;

public final class HabitTasksViewModelFactory implements ViewModelProvider.Factory {
    private final CoPilotRepository repository;

    public HabitTasksViewModelFactory(CoPilotRepository appRepository) {
        Intrinsics.checkNotNullParameter(appRepository, "appRepository");
        this.repository = appRepository;
    }

    @Override
    public ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return new HabitViewModel(this.repository);
    }
}
