/*
 * Builds ChatViewModel instances for the Android ViewModelProvider, passing each one the three
 * repositories captured once at construction, so every view model from one factory shares the same
 * collaborators.
 */
package app.chat.ui;

import app.analytics.AnalyticsTracker;
import app.analytics.ChatRepository;
import app.analytics.CoPilotRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Factory for creating instances of {@link ChatViewModel}.
 */
public final class ChatViewModelFactory implements ViewModelProvider.Factory {

    private final AnalyticsTracker analyticsRepository;
    private final ChatRepository chatRepository;
    private final CoPilotRepository coPilotRepository;

    public ChatViewModelFactory(AnalyticsTracker analyticsRepository, ChatRepository chatRepository, CoPilotRepository coPilotRepository) {
        this.analyticsRepository = analyticsRepository;
        this.chatRepository = chatRepository;
        this.coPilotRepository = coPilotRepository;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // Ignores modelClass and returns a fresh ChatViewModel on each call.
        return new ChatViewModel(analyticsRepository, chatRepository, coPilotRepository);
    }
}
