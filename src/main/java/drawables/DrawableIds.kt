/*
 * Gives each kind of equipment a named field that holds its drawable id from the app's generated R
 * class, so callers pick an icon by name rather than through an R reference. The ids are fixed for
 * a build, and nothing maps the name of a kind to a field at run time. A new kind needs its own
 * drawable under the ic_equipment_ prefix and its own field here.
 */
package drawables

import com.zalvoza.lorlera.R

/**
 * The picture of each kind of equipment, as a drawable resource id.
 */
object DrawableIds {
    @JvmField val bodyweight: Int = R.drawable.ic_equipment_bodyweight
    @JvmField val dumbbell: Int = R.drawable.ic_equipment_dumbbell
    @JvmField val barbell: Int = R.drawable.ic_equipment_barbell
    @JvmField val pullUpBar: Int = R.drawable.ic_equipment_pull_up_bar
    @JvmField val kettlebell: Int = R.drawable.ic_equipment_kettlebell
    @JvmField val medicineBall: Int = R.drawable.ic_equipment_medicine_ball
    @JvmField val yogaBall: Int = R.drawable.ic_equipment_yoga_ball
    @JvmField val trx: Int = R.drawable.ic_equipment_trx
    @JvmField val cardio: Int = R.drawable.ic_equipment_cardio
    @JvmField val machine: Int = R.drawable.ic_equipment_machine
    @JvmField val roller: Int = R.drawable.ic_equipment_roller
    @JvmField val abWheel: Int = R.drawable.ic_equipment_ab_wheel
    @JvmField val band: Int = R.drawable.ic_equipment_band
    @JvmField val battleRopes: Int = R.drawable.ic_equipment_battle_ropes
    @JvmField val bench: Int = R.drawable.ic_equipment_bench
    @JvmField val bosu: Int = R.drawable.ic_equipment_bosu
    @JvmField val box: Int = R.drawable.ic_equipment_box
    @JvmField val dipBar: Int = R.drawable.ic_equipment_dip_bar
    @JvmField val ezCurlBar: Int = R.drawable.ic_equipment_ez_curl_bar
    @JvmField val hexBar: Int = R.drawable.ic_equipment_hex_bar
    @JvmField val jumpRope: Int = R.drawable.ic_equipment_jump_rope
    @JvmField val ladder: Int = R.drawable.ic_equipment_ladder
    @JvmField val laxBall: Int = R.drawable.ic_equipment_lax_ball
    @JvmField val sled: Int = R.drawable.ic_equipment_sled
    @JvmField val weightBelt: Int = R.drawable.ic_equipment_weight_belt
    @JvmField val cables: Int = R.drawable.ic_equipment_cables
    @JvmField val captainsChair: Int = R.drawable.ic_equipment_captains_chair
}
