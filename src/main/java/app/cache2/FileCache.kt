package app.cache2

import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem

/**
 * A persistent file-system based cache backed to a [LruDiskCache]. Cache size will be limited
 * to [maxSize] bytes max which will be cleaned up in LRU manner.
 */
class FileCache(
    val maxSize: Long,
    val directory: okio.Path,
    override val fileSystem: FileSystem,
    dispatcher: CoroutineDispatcher
) : Cache {
    // Each entry holds two files: metadata at index 0 and data at index 1.
    private val diskCache = LruDiskCache(
        fileSystem,
        directory,
        dispatcher,
        maxSize,
        1,
        2
    )

    /**
     * SHA-256 hex turns any key into a fixed 64-character name of [0-9a-f], so arbitrary keys
     * become valid, equal-length file names.
     */
    private fun hashKey(key: String): String {
        return key.encodeUtf8().sha256().hex()
    }

    /**
     * A null editor from the disk cache passes through unchanged, so callers must handle having no
     * editor.
     */
    override fun edit(key: String): Cache.CacheEditor? {
        return diskCache.edit(hashKey(key))?.let {
            CacheEditor(it)
        }
    }

    override fun get(key: String): Cache.CacheSnapshot? {
        return diskCache.get(hashKey(key))?.let(::CacheSnapshot)
    }

    private class CacheEditor(
        private val editor: LruDiskCache.DiskCacheEditor
    ) : Cache.CacheEditor {
        override val snapshot: Cache.CacheSnapshot?
            get() = editor.snapshot()?.let(::CacheSnapshot)

        override fun abort() {
            editor.abort()
        }

        override val metadata: okio.Path
            get() = editor.file(0)
        override val data: okio.Path
            get() = editor.file(1)
    }

    /**
     * close() forwards to the disk snapshot, so callers should close it once done reading.
     */
    private class CacheSnapshot(
        private val snapshot: LruDiskCache.DiskCacheSnapshot
    ) : Cache.CacheSnapshot {
        override val editor: Cache.CacheEditor?
            get() = snapshot.editor()?.let(::CacheEditor)

        override fun close() {
            snapshot.close()
        }

        override val metadata: okio.Path
            get() = snapshot.file(0)
        override val data: okio.Path
            get() = snapshot.file(1)
    }
}
