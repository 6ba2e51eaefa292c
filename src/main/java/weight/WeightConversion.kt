package weight

import com.zalvoza.shared.data.workout.WeightSystem
import conversion.WeightConverter

/** This weight in pounds, in the units of [weightSystem]. */
fun Float.convert(weightSystem: WeightSystem): Float = WeightConverter.convert(this, weightSystem)
