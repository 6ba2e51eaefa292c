/*
 * Builds view models for the lifecycle ViewModelProvider: the constructor captures a user id and a
 * repository, and create passes both into a new BookmarksViewModel on each call.
 */
package app.chat.ui2;

import app.analytics.CoPilotRepository;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class CoPilotViewModelFactory implements ViewModelProvider.Factory {
    private final String userId;
    private final CoPilotRepository coPilotRepository;

    public CoPilotViewModelFactory(String userId, CoPilotRepository coPilotRepository) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(coPilotRepository, "coPilotRepository");
        this.userId = userId;
        this.coPilotRepository = coPilotRepository;
    }

    @Override
    public ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // The modelClass argument is only null-checked, so every request yields a new
        // BookmarksViewModel whatever class was asked for.
        return new BookmarksViewModel(userId, coPilotRepository);
    }
}
