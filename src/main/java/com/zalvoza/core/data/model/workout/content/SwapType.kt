/*
 * Four reasons an exercise swap can be made, each carrying a lowercase text code.
 */
package com.zalvoza.core.data.model.workout.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class SwapType(val text: String) : Parcelable {
    SUGGESTED("suggested"),
    EQUIPMENT("equipment"),
    PAIN("pain"),
    SOMETHING_NEW("something_new")
}
