/*
 * ViewModel factory that hands the repository given to its constructor to each
 * HabitDetailsViewModel it builds. create never looks at the requested class and returns a new
 * HabitDetailsViewModel on every call.
 */
package app.ui.habit;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalvoza.lorlera.ui.today.habitday.HabitDetailsViewModel;

import app.analytics.CoPilotRepository;

import kotlin.jvm.internal.Intrinsics;

public final class HabitDayViewModelFactory implements ViewModelProvider.Factory {
    private final CoPilotRepository repository;

    public HabitDayViewModelFactory(CoPilotRepository appRepository) {
        Intrinsics.checkNotNullParameter(appRepository, "appRepository");
        this.repository = appRepository;
    }

    @Override
    public ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return new HabitDetailsViewModel(this.repository);
    }
}
