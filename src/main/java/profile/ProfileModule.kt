package profile

import org.koin.dsl.module

/**
 * The profile screens inject the shared HomeViewModel (appModule) and CoPilotRepository
 * (repositoryModule), so this module binds nothing of its own.
 */
val profileModule = module { }
