/*
 * A two-value enum that tells the watch side from the phone side.
 */
package wear.model

/**
 * The kind of device the app runs on; node discovery looks for the counterpart of this kind.
 */
enum class DeviceType {
    WATCH,
    PHONE,
}
