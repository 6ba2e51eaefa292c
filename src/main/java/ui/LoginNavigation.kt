package ui

import androidx.navigation.NavController
import app.ui.dialog.navigateToDirections
import com.zalvoza.lorlera.GlobalActions

/** Leaves the sign-in screens for the home screen once the user is signed in. */
fun NavController.navigateAfterLogin() = navigateToDirections(GlobalActions.toHome())
