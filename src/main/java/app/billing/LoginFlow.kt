/*
 * Builds a cold flow of login states for one user. A Loading resource goes ahead of the
 * repository's login instructions. All of them pass through LoginResultCollector, which emits into
 * this flow. The work runs on the IO dispatcher, and consecutive equal states are dropped.
 */
package app.billing

import api.Resource
import app.analytics.CoPilotRepository
import app.chat.media.LoginState
import com.zalvoza.lorlera.ui.login.LoginViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

object LoginFlow {

    fun createLoginFlow(
        coPilotRepository: CoPilotRepository,
        userId: String,
        reportError: (errorMessage: String, errorDetails: String?) -> Unit,
        setLoginState: (loginState: LoginViewModel.LoginState) -> Unit
    ): Flow<LoginState> = flow<LoginState> {
        coPilotRepository.getLoginInstructions(userId)
            .onStart {
                emit(Resource.Loading())
            }
            .catch {
                // Any upstream exception ends collection quietly with the Empty login state, so
                // nothing more is emitted downstream.
                setLoginState(LoginViewModel.LoginState.Empty)
            }
            .collect(
                LoginResultCollector(setLoginState, reportError, this, userId)
            )
    }.flowOn(Dispatchers.IO).distinctUntilChanged()
}
