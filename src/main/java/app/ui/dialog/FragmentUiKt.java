/*
 * Extension helpers, run on a FragmentActivity or Activity, that install toolbar menus, show or
 * hide one view and the system bars, and open the edit-set bottom sheet. Each menu helper
 * registers a MenuProvider tied to a lifecycle owner, inflates one menu resource and forwards one
 * item ID to a callback. hideSystemBars and hideNavigationBar are reversed by showSystemBars.
 * applyViewInsets is reversed by removeViewInsets, because each pair acts on the same window state
 * or view ID. The system-bar helpers branch on API level 30: newer devices use
 * WindowInsetsController, and older ones set window flags and system UI visibility bits.
 */
package app.ui.dialog;

import android.app.Activity;
import android.os.Build;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.core.view.MenuProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.weight.WeightConverter;
import app.workout.edit.EditSetBottomSheet;
import app.workout.edit.EditSetListener;
import app.workout2.WorkoutViewModel;

import com.google.android.material.appbar.MaterialToolbar;
import com.zalvoza.core.data.model.workout.ui.ExerciseEntry;
import com.zalvoza.core.data.model.workout.ui.ExerciseUiDetails;
import com.zalvoza.core.data.model.workout.ui.ExerciseUiInfo;
import com.zalvoza.shared.data.workout.WeightSystem;

public abstract class FragmentUiKt {
    /**
     * Because viewLifecycleOwner is passed with State.RESUMED, the provider's menu appears only
     * while that owner is at least resumed. The provider is removed when the owner is destroyed.
     */
    public static final void setupAddToggleMenu(FragmentActivity fragment, LifecycleOwner viewLifecycleOwner, final kotlin.jvm.functions.Function0 onAddToggle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewLifecycleOwner, "viewLifecycleOwner");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onAddToggle, "onAddToggle");
        fragment.addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menu, "menu");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                // Clearing first drops any items already in the menu, so this menu replaces them
                // instead of adding to them.
                menu.clear();
                menuInflater.inflate(2131689473, menu);
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                // Returning false for other IDs leaves those items for other handlers to process.
                if (menuItem.getItemId() == 2131362047) {
                    onAddToggle.invoke();
                    return true;
                }
                return false;
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED);
    }

    /**
     * Uses the same pattern as setupAddToggleMenu with a different menu resource and item ID. The
     * callback runs only for that one item.
     */
    public static final void setupDoneMenu(FragmentActivity fragment, LifecycleOwner viewLifecycleOwner, final kotlin.jvm.functions.Function0 onDoneMenu) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewLifecycleOwner, "viewLifecycleOwner");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDoneMenu, "onDoneMenu");
        fragment.addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menu, "menu");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                menu.clear();
                menuInflater.inflate(2131689476, menu);
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                if (menuItem.getItemId() == 2131362387) {
                    onDoneMenu.invoke();
                    return true;
                }
                return false;
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED);
    }

    /**
     * Hides the view with this ID through ViewExtensionsKt.setGone, and removeViewInsets reverses
     * it. The checkNotNullExpressionValue call throws if the activity's layout has no such view.
     */
    public static final void applyViewInsets(FragmentActivity fragment) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "<this>");
        View findViewById = fragment.findViewById(2131363165);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        ViewExtensionsKt.setGone(findViewById);
    }

    public static final void hideSystemBars(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "<this>");
        // On API 30 and above, the controller is fetched from the decor view for each call.
        // checkNotNull throws if the controller is null.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController windowInsetsController = activity.getWindow().getDecorView().getWindowInsetsController();
            kotlin.jvm.internal.Intrinsics.checkNotNull(windowInsetsController);
            windowInsetsController.setSystemBarsBehavior(2);
            WindowInsetsController windowInsetsController2 = activity.getWindow().getDecorView().getWindowInsetsController();
            kotlin.jvm.internal.Intrinsics.checkNotNull(windowInsetsController2);
            // The three bar types are OR-ed into one type mask, so a single hide call covers all
            // of them.
            windowInsetsController2.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars() | WindowInsets.Type.systemBars());
        } else {
            // Below API 30, hideNavigationBar sets the same flag and visibility bits, so on these
            // versions both hide helpers have the same effect.
            activity.getWindow().addFlags(1024);
            activity.getWindow().getDecorView().setSystemUiVisibility(7942);
        }
    }

    public static final void hideNavigationBar(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "<this>");
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController windowInsetsController = activity.getWindow().getDecorView().getWindowInsetsController();
            kotlin.jvm.internal.Intrinsics.checkNotNull(windowInsetsController);
            windowInsetsController.setSystemBarsBehavior(2);
            WindowInsetsController windowInsetsController2 = activity.getWindow().getDecorView().getWindowInsetsController();
            kotlin.jvm.internal.Intrinsics.checkNotNull(windowInsetsController2);
            // Unlike hideSystemBars, this hides only the navigation bars on API 30 and above.
            windowInsetsController2.hide(WindowInsets.Type.navigationBars());
            WindowInsetsController windowInsetsController3 = activity.getWindow().getDecorView().getWindowInsetsController();
            kotlin.jvm.internal.Intrinsics.checkNotNull(windowInsetsController3);
            // Appearance 0 under mask 24 clears exactly the bits that showSystemBars later sets
            // with (24, 24).
            windowInsetsController3.setSystemBarsAppearance(0, 24);
        } else {
            activity.getWindow().addFlags(1024);
            activity.getWindow().getDecorView().setSystemUiVisibility(7942);
        }
        // The status bar colour is set on both API branches, after the bars have changed.
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(2131099773, activity.getTheme()));
    }

    /**
     * The toolbar lookup may return null, so an activity without that toolbar is left unchanged.
     */
    public static final void setNavigationIcon(FragmentActivity fragment) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "<this>");
        MaterialToolbar materialToolbar = (MaterialToolbar) fragment.findViewById(2131363299);
        if (materialToolbar != null) {
            materialToolbar.setNavigationIcon(2131231434);
        }
    }

    /**
     * Opens EditSetBottomSheet for entry i only when workoutViewModel.canEditSet(i) is true;
     * otherwise it does nothing. Weight and reps come from the entry's ExerciseUiInfo and the name
     * from its ExerciseUiDetails. Each becomes null when the entry or that part is missing. The
     * sheet receives editSetListener and is shown under the tag EditSetBottomSheetFragment.
     */
    public static final void showEditSetSheet(FragmentActivity fragment, int i, WorkoutViewModel workoutViewModel, EditSetListener editSetListener) {
        String displayName;
        Float weight;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workoutViewModel, "workoutControllerViewModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editSetListener, "listener");
        boolean canEdit = workoutViewModel.canEditSet(i);
        ExerciseEntry exerciseEntry = workoutViewModel.getExerciseEntry(i);
        Integer reps = null;
        if (exerciseEntry != null) {
            ExerciseUiInfo exerciseUiInfo = exerciseEntry.getExerciseUiInfo();
            if (exerciseUiInfo != null) {
                weight = exerciseUiInfo.getWeight();
            } else {
                weight = null;
            }
        } else {
            weight = null;
        }
        if (exerciseEntry != null) {
            ExerciseUiInfo exerciseUiInfo2 = exerciseEntry.getExerciseUiInfo();
            if (exerciseUiInfo2 != null) {
                reps = exerciseUiInfo2.getReps();
            }
        } else {
            reps = null;
        }
        // The weight system is read once and used both to convert the weight and as the sheet's
        // unit.
        WeightSystem weightSystem = workoutViewModel.getWeightSystem();
        if (canEdit) {
            if (exerciseEntry != null) {
                ExerciseUiDetails exerciseUiDetails = exerciseEntry.getExerciseUiDetails();
                if (exerciseUiDetails != null) {
                    displayName = exerciseUiDetails.getDisplayName();
                } else {
                    displayName = null;
                }
            } else {
                displayName = null;
            }
            // The entry's weight is converted with WeightConverter.convertWeight for the current
            // system before it is passed in. A null weight stays null rather than becoming 0.
            new EditSetBottomSheet(displayName, reps, weight != null ? Float.valueOf(WeightConverter.convertWeight(weight.floatValue(), weightSystem)) : null, weightSystem, editSetListener).show(fragment.Z(), "EditSetBottomSheetFragment");
        }
    }

    /**
     * Makes the view that applyViewInsets hides visible again. This also throws if the view is
     * absent.
     */
    public static final void removeViewInsets(FragmentActivity fragment) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "<this>");
        View findViewById = fragment.findViewById(2131363165);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        ViewExtensionsKt.setVisible(findViewById);
    }

    /**
     * Reverses the hide helpers. On API 30 and above it shows all three bar types and sets the
     * appearance bits under mask 24, the same mask that hideNavigationBar clears. Below 30 it
     * replaces the visibility bits and clears flag 1024, which the hide helpers add.
     */
    public static final void showSystemBars(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "<this>");
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController windowInsetsController4 = activity.getWindow().getDecorView().getWindowInsetsController();
            kotlin.jvm.internal.Intrinsics.checkNotNull(windowInsetsController4);
            windowInsetsController4.show(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars() | WindowInsets.Type.systemBars());
            WindowInsetsController windowInsetsController5 = activity.getWindow().getDecorView().getWindowInsetsController();
            kotlin.jvm.internal.Intrinsics.checkNotNull(windowInsetsController5);
            windowInsetsController5.getSystemBarsAppearance();
            WindowInsetsController windowInsetsController6 = activity.getWindow().getDecorView().getWindowInsetsController();
            kotlin.jvm.internal.Intrinsics.checkNotNull(windowInsetsController6);
            windowInsetsController6.setSystemBarsAppearance(24, 24);
        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(8448);
            activity.getWindow().clearFlags(1024);
        }
        // This colour resource differs from the one hideNavigationBar uses, so each helper leaves
        // its own status bar colour.
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(2131099806, activity.getTheme()));
    }
}
