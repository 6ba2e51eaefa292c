/*
 * Names the four swap reasons, which the replace screen's chips map to one-to-one.
 */
package com.zalvoza.lorlera.ui.workout.edit

sealed class ReplaceReason {
    data object DifferentEquipment : ReplaceReason()
    data object PainReplacement : ReplaceReason()
    data object Suggested : ReplaceReason()
    data object SomethingNew : ReplaceReason()
}
