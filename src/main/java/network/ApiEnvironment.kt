/*
 * Holds one mutable type, which is 0 until setEnvironmentType is called; only that method writes
 * it.
 */
package network

/**
 * The backend environment that the stored environment type (AppPrefs) selects; the media download
 * worker sets it from the preferences before it fetches.
 */
class ApiEnvironment {
    var type: Int = 0
        private set

    fun setEnvironmentType(environmentType: Int) {
        type = environmentType
    }
}
