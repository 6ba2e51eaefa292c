package app.records

import androidx.lifecycle.ViewModel
import app.analytics.CoPilotRepository

/**
 * The records screen's view model, as appModule builds it: on the repository.
 */
class RecordsViewModel(private val coPilotRepository: CoPilotRepository) : ViewModel()
