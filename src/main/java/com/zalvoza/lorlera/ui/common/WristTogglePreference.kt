/*
 * Persists one of two string values as a preference, chosen with a two-button Material toggle
 * group. Construction reads four styled attributes, falling back to LEFT/L and RIGHT/R, and sets
 * the layout. On each bind, the buttons receive ids generated once per instance and the button
 * matching the stored value is checked. A listener then writes the chosen value to shared
 * preferences and notifies listeners.
 */
package com.zalvoza.lorlera.ui.common

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.google.android.material.button.MaterialButtonToggleGroup
import com.zalvoza.lorlera.R

class WristTogglePreference(
    context: Context,
    attrs: AttributeSet? = null,
) : Preference(context, attrs) {
    private var leftValue: String
    private var leftLabel: String

    private var rightValue: String
    private var rightLabel: String

    /**
     * Generated once per preference instance and reassigned to the buttons on every bind, so
     * checkedId comparisons stay stable across binds.
     */
    private var leftButtonId = View.generateViewId()
    private var rightButtonId = View.generateViewId()

    private var toggleGroup: MaterialButtonToggleGroup? = null

    private var rightButton: Button? = null
    private var leftButton: Button? = null

    init {
        // With null attrs every getString below returns null, so all four defaults apply.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.twoChoiceTogglePreference)

        // Attribute indices: left value, left label, right value, right label
        leftValue = typedArray.getString(0) ?: "LEFT"
        leftLabel = typedArray.getString(1) ?: "L"

        rightValue = typedArray.getString(2) ?: "RIGHT"
        rightLabel = typedArray.getString(3) ?: "R"

        typedArray.recycle()

        layoutResource = R.layout.wrist_preference
    }

    /** @return Generated Id for current value */
    private fun idForValue(value: String?) = if (value == rightValue) rightButtonId else leftButtonId

    @SuppressLint("RestrictedApi")
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        // The nullable casts make the later steps no-ops if the layout lacks a view.
        toggleGroup = holder.findViewById(R.id.wrist_preference) as MaterialButtonToggleGroup?

        leftButton = holder.findViewById(R.id.left_button) as Button?
        leftButton?.id = leftButtonId
        leftButton?.text = leftLabel

        rightButton = holder.findViewById(R.id.right_button) as Button?
        rightButton?.id = rightButtonId
        rightButton?.text = rightLabel

        toggleGroup?.clearOnButtonCheckedListeners()
        // Runs after old listeners are cleared and before the new one is added, so this
        // programmatic check writes nothing. An unset key reads as leftValue, and any stored
        // string other than rightValue, such as "UP", checks the left button.
        toggleGroup?.check(idForValue(sharedPreferences?.getString(key, leftValue)))
        // Each bind replaces the group's listener, since the group view may be reused across
        // binds.
        toggleGroup?.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (!isChecked) return@addOnButtonCheckedListener

            // With the defaults, checking the right button stores "RIGHT" and any other id stores
            // "LEFT".
            val selectedValue = when (checkedId) {
                rightButtonId -> rightValue
                else -> leftValue
            }

            val editor = preferenceManager.sharedPreferences?.edit()
            editor?.putString(key, selectedValue)
            // apply() writes asynchronously, so a read right after may still see the old value in
            // storage.
            editor?.apply()

            // Notify listeners of updated value
            notifyChanged()
            // Called after the value is already saved, so its result does not change what is
            // stored.
            callChangeListener(selectedValue)
        }
    }
}
