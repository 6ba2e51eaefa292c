// Stand-in for LightCompressor's configuration classes (JitPack only): only what the app sets.
package com.abedelazizshe.lightcompressorlibrary.config

import com.abedelazizshe.lightcompressorlibrary.VideoQuality

data class Configuration(
    var quality: VideoQuality = VideoQuality.MEDIUM,
    var isMinBitrateCheckEnabled: Boolean = true,
    var videoNames: List<String> = emptyList(),
)

enum class SaveLocation { pictures, downloads, movies }

data class SharedStorageConfiguration(
    var saveAt: SaveLocation? = null,
)
