/*
 * Static binding adapters for the level and tier rows: they format dates, points and level labels,
 * and choose between a level's own picture and the tier's bundled icon.
 */
package app.achievements

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.media.StatusIconMapper
import app.ui.dialog.loadImage
import com.zalvoza.core.data.model.achievements.LevelLog
import com.zalvoza.lorlera.R
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** Adapters that the level and tier binding classes call. */
object BindingAdapters {

    /**
     * Built once for all rows; the localized MEDIUM style uses the locale in force when this
     * object is first used.
     */
    private val dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)

    /** A tier header shows its tier number. */
    @JvmStatic
    fun setCountText(view: TextView, count: Int) {
        view.text = count.toString()
    }

    /** A bound header row is shown, whatever row it recycles. */
    @JvmStatic
    fun setCountVisibility(view: View, count: Int) {
        // The count argument is not read.
        view.visibility = View.VISIBLE
    }

    /** The day a level was reached, in the device's zone; empty while it is not reached. */
    @JvmStatic
    fun setDateAchieved(view: TextView, dateAchieved: Instant?) {
        // The instant is converted to the device's current zone at bind time, so a level reached
        // late in the evening in one zone may show the next day in another.
        view.text = dateAchieved?.atZone(ZoneId.systemDefault())?.format(dateFormatter) ?: ""
    }

    /**
     * A reached level with a picture shows the picture; any other shows the level icon of its
     * tier.
     */
    @JvmStatic
    fun setLevelImage(view: ImageView, mediaUrl: String?, tier: Int, dateAchieved: Instant?) {
        if (mediaUrl != null && dateAchieved != null) {
            view.loadImage(mediaUrl)
        } else {
            view.setImageResource(StatusIconMapper.instance.getLevelIcon(tier))
        }
    }

    /**
     * Same as setLevelImage, under a second adapter name.
     */
    @JvmStatic
    fun setMediaInfo(view: ImageView, mediaUrl: String?, tier: Int, dateAchieved: Instant?) =
        setLevelImage(view, mediaUrl, tier, dateAchieved)

    /** As setLevelImage, with the badge icon of the tier. */
    @JvmStatic
    fun setBadgeImage(view: ImageView, mediaUrl: String?, tier: Int, dateAchieved: Instant?) {
        if (mediaUrl != null && dateAchieved != null) {
            view.loadImage(mediaUrl)
        } else {
            view.setImageResource(StatusIconMapper.instance.getBadgeIcon(tier))
        }
    }

    /** "Level 12". */
    @JvmStatic
    fun setLevelText(view: TextView, level: Int) {
        // The word comes from resources and the number always follows it after a space, whatever
        // the locale.
        view.text = "${view.context.getString(R.string.level)} $level"
    }

    /**
     * Same as setLevelText.
     */
    @JvmStatic
    fun setSubtitleLevel(view: TextView, level: Int) = setLevelText(view, level)

    /** A level log's title is the day it was reached. */
    @JvmStatic
    fun setTitleFromLog(view: TextView, levelLog: LevelLog?) = setDateAchieved(view, levelLog?.dateAchieved)

    @JvmStatic
    fun setValueTier(view: TextView, tier: Int) {
        view.text = tier.toString()
    }

    /** Points earned within the level over the points the level spans, e.g. "150 / 250". */
    @JvmStatic
    fun setCountFromLog(view: TextView, levelLog: LevelLog?) {
        val achieved = levelLog?.pointsAchieved
        // Points are counted from the level's start: pointsAchieved 400 and pointsStart 250 give
        // 150 on the left, over what pointsInLevel() returns. A null log or null points leave the
        // text empty.
        view.text = if (achieved == null) "" else "${achieved - levelLog.pointsStart} / ${levelLog.pointsInLevel()}"
    }
}
