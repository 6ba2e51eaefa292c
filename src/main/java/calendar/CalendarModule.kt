package calendar

import org.koin.dsl.module

/**
 * The calendar and habit screens build their view models with factories over CoPilotRepository,
 * which repositoryModule binds, so this module binds nothing of its own.
 */
val calendarModule = module { }
