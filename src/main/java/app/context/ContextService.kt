package app.context

import android.content.Context

/**
 * Holds the application context for the parts that resolve it from Koin.
 */
class ContextService(val context: Context)
