package app.ui.habit;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import data.AppRepository;

import kotlin.jvm.internal.Intrinsics;

public final class HabitTasksViewModelFactory implements ViewModelProvider.Factory {
    private final AppRepository repository;

    public HabitTasksViewModelFactory(AppRepository appRepository) {
        Intrinsics.checkNotNullParameter(appRepository, "appRepository");
        this.repository = appRepository;
    }

    @Override
    public ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return new HabitTasksViewModel(this.repository);
    }
}
