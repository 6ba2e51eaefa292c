/*
 * Holds the user profile as read from JSON through the Moshi field names, and lets Android pass it
 * between components as a Parcelable. writeToParcel and CREATOR.createFromParcel form one
 * hand-written pair: the reader pulls values in exactly the order the writer pushed them, so
 * adding, removing or reordering a field in one must be mirrored in the other, or every later
 * field is read out of place. Nullable values travel behind a 0/1 presence int. A few computed
 * properties derive plan status and experiment membership from account and abTests.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.model.achievements.LevelLog
import com.zalvoza.core.data.model.goals.Goal
import com.zalvoza.shared.data.workout.WeightSystem
import com.squareup.moshi.Json
import java.time.Instant
import kotlinx.parcelize.parcelableCreator

/**
 * This is the model object that is used to store information about the user.
 */
data class User(
    @Json(name = "user_id") var userId: String,
    @Json(name = "first_name") var firstName: String,
    @Json(name = "last_name") var lastName: String,
    @Json(name = "full_name") var fullName: String,
    @Json(name = "headshot_url") var headShotUrl: String? = null,
    @Json(name = "email") var email: String? = null,
    @Json(name = "phone_number") var phoneNumber: String? = null,
    @Json(name = "gender") var gender: String? = null,
    @Json(name = "owns_smart_watch") var ownsSmartWatch: Boolean? = null,
    @Json(name = "watch") var watch: Watch? = null,
    @Json(name = "trainer_id") var trainerId: String,
    @Json(name = "trainer_id_interim") var trainerIdInterim: String? = null,
    @Json(name = "trainer_calls") var trainerCalls: List<Instant>? = null,
    @Json(name = "banner_coach") var bannerCoach: BannerCoach? = null,
    @Json(name = "account") var account: UserAccount,
    @Json(name = "preferred_weight_system") var preferredWeightSystem: WeightSystem = WeightSystem.IMPERIAL,
    @Json(name = "referral_code") var referralCode: String? = null,
    @Json(name = "lifetime_stats") var lifetimeStats: LifetimeStats? = null,
    @Json(name = "no_coach_calls") var noCoachCalls: Boolean = false,
    @Json(name = "is_debugger") var isDebugger: Boolean? = false,
    @Json(name = "is_cab") var isCab: Boolean? = false,
    @Json(name = "settings") var settings: Settings? = null,
    @Json(name = "goal") var goal: Goal? = null,
    @Json(name = "daily_metric_goals") var dailyMetricGoals: DailyMetricGoals? = null,
    @Json(name = "level") val level: LevelLog? = null,
    @Json(name = "needs_fitscore_levels_transition") var needsTransitionInfo: Boolean = false,
    @Json(name = "tests") var abTests: List<String>? = null,
): Parcelable {

    companion object {
        // CREATOR is needed so Android can use the Parcelable interface to store this object.
        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            // Each readInt() == 0 check consumes the presence flag written before a nullable
            // value, and the value itself follows only when that flag is 1. The four required
            // strings and trainerId are unwrapped with !!, so a parcel holding null for any of
            // them throws NullPointerException.
            override fun createFromParcel(parcel: Parcel): User {
                // Kotlin evaluates these named arguments left to right as written, and that order
                // is the read order. For nullable Booleans the first readInt is the flag and the
                // second is the value, so ownsSmartWatch = false arrives as 1 then 0.
                return User(
                    userId = parcel.readString()!!,
                    firstName = parcel.readString()!!,
                    lastName = parcel.readString()!!,
                    fullName = parcel.readString()!!,
                    headShotUrl = parcel.readString(),
                    email = parcel.readString(),
                    phoneNumber = parcel.readString(),
                    gender = parcel.readString(),
                    ownsSmartWatch = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    watch = if (parcel.readInt() == 0) null else Watch.CREATOR.createFromParcel(parcel),
                    trainerId = parcel.readString()!!,
                    trainerIdInterim = parcel.readString(),
                    trainerCalls = if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                        ArrayList<Instant>(count).apply {
                            // The list was preceded by its flag and then its size, so exactly
                            // count elements are read. Each one comes back through Java
                            // serialization and is cast to Instant, and anything else in that slot
                            // throws ClassCastException.
                            repeat(count) { add(parcel.readSerializable() as Instant) }
                        }
                    },
                    bannerCoach = if (parcel.readInt() == 0) null else BannerCoach.CREATOR.createFromParcel(parcel),
                    account = parcelableCreator<UserAccount>().createFromParcel(parcel),
                    preferredWeightSystem = WeightSystem.valueOf(parcel.readString()!!),
                    referralCode = parcel.readString(),
                    lifetimeStats = if (parcel.readInt() == 0) null else parcelableCreator<LifetimeStats>().createFromParcel(parcel),
                    noCoachCalls = parcel.readInt() != 0,
                    isDebugger = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    isCab = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    settings = if (parcel.readInt() == 0) null else Settings.CREATOR.createFromParcel(parcel),
                    goal = if (parcel.readInt() == 0) null else Goal.CREATOR.createFromParcel(parcel),
                    dailyMetricGoals = if (parcel.readInt() == 0) null else DailyMetricGoals.CREATOR.createFromParcel(parcel),
                    level = if (parcel.readInt() == 0) null else LevelLog.CREATOR.createFromParcel(parcel),
                    needsTransitionInfo = parcel.readInt() != 0,
                    abTests = parcel.createStringArrayList(),
                )
            }

            override fun newArray(size: Int): Array<User?> {
                // Android uses this to size arrays of users, and every slot starts as null.
                return arrayOfNulls(size)
            }
        }
    }

    // This and the writeToParcel() functions are needed so Android can use the Parcelable
    // interface to store this object.
    override fun describeContents(): Int {
        // Returning 0 declares no special contents such as file descriptors.
        return 0
    }

    // This is true only when the plan price is exactly 0.
    val isFreeUser get() = account.plan.price == 0

    // A null planId counts as not freemium, and the match is a case-sensitive substring check.
    val isFreemiumUser get() = account.plan.planId?.contains("freemium") == true

    // This is an exact string comparison against the brand value.
    val isHuskUser get() = account.plan.brand == "gf"

    // A null abTests list means the user is in no test, so this check and the ones below yield
    // false.
    val isInStepsDiscreteControl get() = abTests?.contains("steps_discrete_control") == true

    val isInStepsTreatment get() = abTests?.contains("sep_steps_treatment") == true

    // Onboarded means a dashboard exists and carries an onboarding date; a missing dashboard gives
    // false.
    val isOnboarded get() = account.dashboard?.dateOnboarded != null

    fun shouldHideCallButton() = abTests?.contains("hide_call_button") == true

    // Converts the user object to a login user object.
    fun toLoginUser(): LoginUser {
        // This delegates entirely to LoginUser.fromUser, passing this instance.
        return LoginUser.fromUser(this)
    }

    // This is the sub function that writes the object information to the parcel.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(fullName)
        dest.writeString(headShotUrl)
        dest.writeString(email)
        dest.writeString(phoneNumber)
        dest.writeString(gender)
        // Nullable Booleans take two ints: the presence flag, then 1 for true or 0 for false.
        if (ownsSmartWatch == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (ownsSmartWatch == true) 1 else 0)
        }
        if (watch == null) dest.writeInt(0) else {
            dest.writeInt(1)
            watch?.writeToParcel(dest, flags)
        }
        dest.writeString(trainerId)
        dest.writeString(trainerIdInterim)
        // The layout is the flag, the element count, then each Instant written as a Serializable,
        // and the reader relies on the count to know how many to read.
        if (trainerCalls == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(trainerCalls!!.size)
            trainerCalls!!.forEach { dest.writeSerializable(it) }
        }
        if (bannerCoach == null) dest.writeInt(0) else {
            dest.writeInt(1)
            bannerCoach?.writeToParcel(dest, flags)
        }
        // account is non-null and written with no flag, so its reader on the other side runs
        // unconditionally.
        account.writeToParcel(dest, flags)
        // The weight system is stored by enum constant name and restored with valueOf, so a name
        // that no longer matches a WeightSystem constant makes reading throw
        // IllegalArgumentException.
        dest.writeString(preferredWeightSystem.name)
        dest.writeString(referralCode)
        if (lifetimeStats == null) dest.writeInt(0) else {
            dest.writeInt(1)
            lifetimeStats?.writeToParcel(dest, flags)
        }
        // Non-null Booleans skip the presence flag and write a single 1 or 0.
        dest.writeInt(if (noCoachCalls) 1 else 0)
        if (isDebugger == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isDebugger == true) 1 else 0)
        }
        if (isCab == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isCab == true) 1 else 0)
        }
        if (settings == null) dest.writeInt(0) else {
            dest.writeInt(1)
            settings?.writeToParcel(dest, flags)
        }
        if (goal == null) dest.writeInt(0) else {
            dest.writeInt(1)
            goal?.writeToParcel(dest, flags)
        }
        if (dailyMetricGoals == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dailyMetricGoals?.writeToParcel(dest, flags)
        }
        if (level == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // level is a val, so the null check above smart-casts it and the call needs no safe
            // operator.
            level.writeToParcel(dest, flags)
        }
        dest.writeInt(if (needsTransitionInfo) 1 else 0)
        // writeStringList handles a null list itself, and createStringArrayList on the reading
        // side returns null for it, so no presence flag is written here.
        dest.writeStringList(abTests)
    }

}
