package payment

import org.koin.dsl.module

/**
 * The billing screens build their view models with factories over CoPilotRepository, which
 * repositoryModule binds, so this module binds nothing of its own.
 */
val paymentModule = module { }
