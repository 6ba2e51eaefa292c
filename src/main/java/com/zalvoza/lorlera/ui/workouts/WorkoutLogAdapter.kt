/*
 * Shows paged workout logs as progress cards in a RecyclerView, with two kinds of row.
 * getItemViewType maps ExternalWorkoutLogItem to type 1 and every other item to 0.
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder unwraps the item's
 * WorkoutLog and passes it on with the adapter's listener. Both holders fill in the name, start
 * date and metrics text and report taps by log id. Only the type 0 holder draws front and back
 * muscle images, built from stacked tinted overlays whose opacity follows each muscle's alpha.
 */
package com.zalvoza.lorlera.ui.workouts

import items.DataItem
import adapter.DataItemDiffCallback
import adapter.WorkoutLogClickListener
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProgressCardBinding2 as ProgressCardBinding
import app.ui.dialog.setGone
import app.ui.dialog.setVisible
import com.zalvoza.lorlera.app.CoPilotApplication
import com.zalvoza.core.data.model.workout.log.MuscleImageWithAlpha
import com.zalvoza.core.data.model.workout.log.WorkoutLog
import app.time.format

class WorkoutLogAdapter (
    private val listener: WorkoutLogClickListener
): PagingDataAdapter<DataItem, RecyclerView.ViewHolder>(DataItemDiffCallback()) {

    class WorkoutLogViewHolder private constructor(
        private val binding: ProgressCardBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The base icon is layer 0, and each kept muscle image is added above the earlier ones, so
         * later images paint over earlier ones wherever they overlap.
         */
        private fun createMuscleDrawable(
            iconRes: Int,
            muscleImages: List<MuscleImageWithAlpha>
        ): LayerDrawable {
            // Initialize with the base layer
            val layerDrawable =
                LayerDrawable(arrayOf(ContextCompat.getDrawable(CoPilotApplication.application, iconRes)))

            // Add overlay layers with opacity
            for (img in muscleImages) {
                // A zero alpha would only add an invisible layer, so that image is skipped and no
                // drawable is loaded for it.
                if (img.alpha == 0.0) {
                    continue
                }
                val drawable = ContextCompat.getDrawable(CoPilotApplication.application, img.imageRes)
                // Every overlay gets the same tint color, so only its opacity tells one muscle
                // from another.
                drawable?.setTint(ContextCompat.getColor(CoPilotApplication.application, 2131099756))
                // Alpha is scaled to Drawable's 0–255 range, and toInt truncates: 1.0 gives 255,
                // and 0.5 gives 127 because 127.5 is cut down.
                drawable?.alpha = (img.alpha * 255).toInt()
                layerDrawable.addLayer(drawable)
            }

            return layerDrawable
        }


        fun bind(
            workoutLog: WorkoutLog,
            listener: WorkoutLogClickListener
        ) {

            // The listener is set again on every bind, so a recycled card reports the log it shows
            // now and not the one it first held.
            binding.contentLayout.setOnClickListener {
                dispatchClick(
                    listener,
                    workoutLog,
                    it
                )
            }

            binding.valueView.text = workoutLog.name
            binding.subtitleView.text = workoutLog.logSummary.dateStarted.format()
            // When metrics is null the title is set to null, which clears any text left over from
            // the card's previous log.
            binding.titleView.text =
                workoutLog.logSummary.metrics?.toString(CoPilotApplication.application)

            val muscleFatigue = workoutLog.logSummary.muscleFatigue
            // Both branches set visibility explicitly because cards are reused: a card that last
            // showed fatigue images must hide them for a log without fatigue data.
            if (muscleFatigue != null) {
                binding.musclesUsedBackImage.setVisible()
                binding.musclesUsedFrontImage.setVisible()

                // Front and back images use different base icons and draw from their own lists of
                // muscle images.
                binding.musclesUsedFrontImage.setImageDrawable(
                    createMuscleDrawable(
                        2131231669,
                        muscleFatigue.imagesWithOpacityFront
                    )
                )
                binding.musclesUsedBackImage.setImageDrawable(
                    createMuscleDrawable(
                        2131231656,
                        muscleFatigue.imagesWithOpacityBack
                    )
                )
            } else {
                binding.musclesUsedBackImage.setGone()
                binding.musclesUsedFrontImage.setGone()
            }

            // Applies the binding at once, so the row is measured with its new values rather than
            // on the next frame.
            binding.executePendingBindings()
        }

        companion object {
            /**
             * Inflates with attachToRoot false because RecyclerView attaches the view itself.
             */
            fun create(parent: ViewGroup): WorkoutLogViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ProgressCardBinding.inflate(layoutInflater, parent, false)
                return WorkoutLogViewHolder(binding)
            }

            /**
             * The tapped view is ignored; only the log's id reaches the listener.
             */
            private fun dispatchClick(
                listener: WorkoutLogClickListener,
                workoutLog: WorkoutLog,
                it: View,
            ) {
                listener.onWorkoutLogClicked(
                    workoutLog.logId
                )
            }
        }
    }

    /**
     * Uses the same card layout and click handling as WorkoutLogViewHolder but never shows muscle
     * images.
     */
    class ExternalWorkoutLogViewHolder private constructor(
        private val binding: ProgressCardBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            workoutLog: WorkoutLog,
            listener: WorkoutLogClickListener
        ) {

            binding.contentLayout.setOnClickListener {
                dispatchClick(
                    listener,
                    workoutLog,
                    it
                )
            }


            binding.valueView.text = workoutLog.name
            binding.subtitleView.text = workoutLog.logSummary.dateStarted.format()
            binding.titleView.text =
                workoutLog.logSummary.metrics?.toString(CoPilotApplication.application)

            // External logs never show muscle images, so both are hidden on every bind.
            binding.musclesUsedBackImage.setGone()
            binding.musclesUsedFrontImage.setGone()
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): ExternalWorkoutLogViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ProgressCardBinding.inflate(layoutInflater, parent, false)
                return ExternalWorkoutLogViewHolder(binding)
            }

            private fun dispatchClick(
                listener: WorkoutLogClickListener,
                workoutLog: WorkoutLog,
                it: View,
            ) {
                listener.onWorkoutLogClicked(
                    workoutLog.logId
                )
            }
        }
    }

override fun getItemViewType(position: Int): Int {
    val item = getItem(position)
    // WorkoutLogItem gives 0, ExternalWorkoutLogItem gives 1, and anything else, including a null
    // placeholder from getItem, also gives 0.
    return if (item !is DataItem.WorkoutLogItem) {
            if (item is DataItem.ExternalWorkoutLogItem) {
                return 1
            }
            0
        } else {
            0
    }
}

override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // The value 1 must match the one getItemViewType returns for external items, or those rows
    // would get the wrong holder.
    return if (viewType == 1) {
        ExternalWorkoutLogViewHolder.create(parent)
    } else {
        WorkoutLogViewHolder.create(parent)
    }
}

/**
 * Each branch fetches the item again and casts it to the wrapper that its holder's view type
 * implies.
 */
override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is WorkoutLogViewHolder) {
        val item = getItem(position)
        // The cast expects every item given type 0 to be a WorkoutLogItem; any other item at this
        // position throws ClassCastException.
        val workoutLog = (item as DataItem.WorkoutLogItem).workoutLog
        holder.bind(workoutLog, listener)
    } else if (holder is ExternalWorkoutLogViewHolder) {
        val item = getItem(position)
        val workoutLog = (item as DataItem.ExternalWorkoutLogItem).workoutLog
        holder.bind(workoutLog, listener)
    }
}
}
