/*
 * Reads a file's length and single byte slices of it, opening the file read-only for each slice.
 */
package util

import java.io.File
import java.io.RandomAccessFile

/**
 * File helpers of the multipart upload: the file's size and one byte range of it.
 */
object FileUtils {
    fun sizeOf(file: File): Long = file.length()

    /**
     * Reads the bytes from start (inclusive) to end (exclusive).
     */
    fun readChunk(file: File, start: Long, end: Long): ByteArray =
        RandomAccessFile(file, "r").use { input ->
            val chunk = ByteArray((end - start).toInt())
            input.seek(start)
            // readFully throws EOFException if the file ends before end is reached; use closes the
            // file in either case.
            input.readFully(chunk)
            chunk
        }
}
