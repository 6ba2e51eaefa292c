/*
 * Maps each upload outcome to the string that the worker stores under its output key.
 */
package upload

/**
 * Outcome of a chat media upload as the upload worker reports it in its output data
 * (FILE_UPLOAD_STATUS), by value.
 */
enum class FileUploadStatus(val value: String) {
    DONE("done"),
    ERROR("error"),
}
