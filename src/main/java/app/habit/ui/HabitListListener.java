/*
 * Callbacks raised by the habit list: a task row tap with its view, an onboarding action tap with
 * its type, and a habit id tap.
 */
package app.habit.ui;

import android.view.View;

import com.zalvoza.core.data.model.habits.HabitTask;
import com.zalvoza.core.data.model.habits.OnboardingActionType;

public interface HabitListListener {
  void onTaskClick(View view, HabitTask task);

  void onActionClick(View view, OnboardingActionType type);

  void onHabitIdClick(String str);
}
