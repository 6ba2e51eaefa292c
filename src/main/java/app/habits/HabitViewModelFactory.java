/*
 * Builds the habit streak view model from two repositories supplied once at construction.
 */
package app.habits;

import app.analytics.AppPreferences;
import app.analytics.CoPilotRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class HabitViewModelFactory implements ViewModelProvider.Factory {

    private final CoPilotRepository coPilotRepository;
    private final AppPreferences sharedPreferencesRepository;

    public HabitViewModelFactory(CoPilotRepository coPilotRepository, AppPreferences sharedPreferencesRepository) {
        this.coPilotRepository = coPilotRepository;
        this.sharedPreferencesRepository = sharedPreferencesRepository;
    }

    /**
     * Ignores the requested class and returns a new HabitStreakViewModel on each call, always
     * passing the same two repositories.
     */
    @Override
    public ViewModel create(Class cls) {
        return new HabitStreakViewModel(this.coPilotRepository, this.sharedPreferencesRepository);
    }
}
