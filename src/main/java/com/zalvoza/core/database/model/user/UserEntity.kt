/*
 * Holds one user record whose properties carry Moshi JSON key names, converts it to and from the
 * domain User one property at a time, and implements Parcelable by hand. writeToParcel and
 * Creator.createFromParcel together define a positional format: both walk the fields in the same
 * order, and each reader step must match the writer step at the same position. Nullable Booleans
 * and the trainerCalls list are written as a presence int followed by the value only when it is
 * present. Non-null Booleans are a single int, the weight system enum is its name string, and
 * nested models go through writeParcelable.
 */
package com.zalvoza.core.database.model.user

import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.model.achievements.LevelLog
import com.zalvoza.core.data.model.goals.Goal
import com.zalvoza.core.data.model.user.BannerCoach
import com.zalvoza.core.data.model.user.DailyMetricGoals
import com.zalvoza.core.data.model.user.LifetimeStats
import com.zalvoza.core.data.model.user.Settings
import com.zalvoza.core.data.model.user.User
import com.zalvoza.core.data.model.user.UserAccount
import com.zalvoza.core.data.model.user.Watch
import com.zalvoza.shared.data.workout.WeightSystem
import com.squareup.moshi.Json
import java.io.Serializable
import java.time.Instant

data class UserEntity(
    @Json(name = "user_id")
    val userId: String,
    @Json(name = "first_name")
    val firstName: String,
    @Json(name = "last_name")
    val lastName: String,
    @Json(name = "full_name")
    val fullName: String,
    @Json(name = "headshot_url")
    val headShotUrl: String?,
    @Json(name = "email")
    val email: String?,
    @Json(name = "phone_number")
    val phoneNumber: String?,
    @Json(name = "gender")
    val gender: String?,
    @Json(name = "owns_smart_watch")
    val ownsSmartWatch: Boolean?,
    @Json(name = "watch")
    val watch: Watch?,
    @Json(name = "trainer_id")
    val trainerId: String,
    @Json(name = "trainer_id_interim")
    val trainerIdInterim: String?,
    @Json(name = "trainer_calls")
    val trainerCalls: List<Instant>?,
    @Json(name = "banner_coach")
    val bannerCoach: BannerCoach?,
    @Json(name = "account")
    val account: UserAccount,
    @Json(name = "preferred_weight_system")
    val preferredWeightSystem: WeightSystem,
    @Json(name = "referral_code")
    val referralCode: String?,
    @Json(name = "lifetime_stats")
    val lifetimeStats: LifetimeStats?,
    @Json(name = "no_coach_calls")
    val noCoachCalls: Boolean,
    @Json(name = "is_debugger")
    val isDebugger: Boolean?,
    @Json(name = "is_cab")
    val isCab: Boolean?,
    @Json(name = "settings")
    val settings: Settings?,
    @Json(name = "goal")
    val goal: Goal?,
    @Json(name = "daily_metric_goals")
    val dailyMetricGoals: DailyMetricGoals?,
    @Json(name = "level")
    val level: LevelLog?,
    @Json(name = "needs_fitscore_levels_transition")
    val needsTransitionInfo: Boolean,
    @Json(name = "tests")
    val abTests: List<String>?,
) : Parcelable {
    // The order of the writes here is the parcel layout. Adding, removing or moving a field needs
    // the same change at the same position in createFromParcel, or every later read gets the wrong
    // value.
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(userId)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(fullName)
        dest.writeString(headShotUrl)
        dest.writeString(email)
        dest.writeString(phoneNumber)
        dest.writeString(gender)
        // A nullable Boolean takes one or two ints. The first is 0 for null and 1 for present, and
        // the second, written only when present, is 1 for true or 0 for false. For example, null
        // writes just 0, false writes 1 then 0, and true writes 1 then 1.
        dest.writeInt(
            when (ownsSmartWatch) {
                null -> 0
                else -> 1
            },
        )
        // The value int is skipped for null, so the reader must not read a second int when the
        // flag is 0.
        ownsSmartWatch?.let { dest.writeInt(if (it) 1 else 0) }
        // writeParcelable also accepts null, and readParcelable then returns null, so nullable
        // nested models need no separate flag.
        dest.writeParcelable(watch, flags)
        dest.writeString(trainerId)
        dest.writeString(trainerIdInterim)
        // The list is written as a presence flag, then the size, then each Instant as a
        // Serializable. Two calls give 1, 2, instant, instant. An empty list gives 1, 0, so after
        // reading back it stays distinct from null, which gives only 0.
        dest.writeInt(
            when (trainerCalls) {
                null -> 0
                else -> 1
            },
        )
        trainerCalls?.let {
            dest.writeInt(it.size)
            for (value in it) {
                dest.writeSerializable(value)
            }
        }
        dest.writeParcelable(bannerCoach, flags)
        dest.writeParcelable(account, flags)
        // The enum is stored by constant name, and the reader rebuilds it with valueOf, so both
        // ends must share the same constant names.
        dest.writeString(preferredWeightSystem.name)
        dest.writeString(referralCode)
        dest.writeParcelable(lifetimeStats, flags)
        // noCoachCalls is non-null, so it is a single int with no presence flag, unlike isDebugger
        // and isCab below.
        dest.writeInt(
            when (noCoachCalls) {
                false -> 0
                true -> 1
            },
        )
        // isDebugger and isCab use the same flag-then-value scheme as ownsSmartWatch.
        dest.writeInt(
            when (isDebugger) {
                null -> 0
                else -> 1
            },
        )
        isDebugger?.let { dest.writeInt(if (it) 1 else 0) }
        dest.writeInt(
            when (isCab) {
                null -> 0
                else -> 1
            },
        )
        isCab?.let { dest.writeInt(if (it) 1 else 0) }
        dest.writeParcelable(settings, flags)
        dest.writeParcelable(goal, flags)
        dest.writeParcelable(dailyMetricGoals, flags)
        dest.writeParcelable(level, flags)
        // This is a plain non-null Boolean stored as one int, read back with any non-zero value
        // meaning true.
        dest.writeInt(
            when (needsTransitionInfo) {
                false -> 0
                true -> 1
            },
        )
        // writeStringList records null separately from an empty list, and createStringArrayList on
        // the reading side returns null for it.
        dest.writeStringList(abTests)
    }

    // It returns 0 because none of the written values are file descriptors.
    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UserEntity> = Creator()

        /**
         * It passes each User property to the same-named UserEntity parameter. It does no
         * conversion and fills in no defaults, so nullability on both types has to line up.
         */
        fun fromUser(user: User): UserEntity {
            return UserEntity(
                userId = user.userId,
                firstName = user.firstName,
                lastName = user.lastName,
                fullName = user.fullName,
                headShotUrl = user.headShotUrl,
                email = user.email,
                phoneNumber = user.phoneNumber,
                gender = user.gender,
                ownsSmartWatch = user.ownsSmartWatch,
                watch = user.watch,
                trainerId = user.trainerId,
                trainerIdInterim = user.trainerIdInterim,
                trainerCalls = user.trainerCalls,
                bannerCoach = user.bannerCoach,
                account = user.account,
                preferredWeightSystem = user.preferredWeightSystem,
                referralCode = user.referralCode,
                lifetimeStats = user.lifetimeStats,
                noCoachCalls = user.noCoachCalls,
                isDebugger = user.isDebugger,
                isCab = user.isCab,
                settings = user.settings,
                goal = user.goal,
                dailyMetricGoals = user.dailyMetricGoals,
                level = user.level,
                needsTransitionInfo = user.needsTransitionInfo,
                abTests = user.abTests,
            )
        }

        /**
         * This is the reverse of fromUser. It takes the entity as an argument instead of using the
         * receiver, so it is called as UserEntity.toUser(entity).
         */
        fun toUser(user: UserEntity): User {
            return User(
                userId = user.userId,
                firstName = user.firstName,
                lastName = user.lastName,
                fullName = user.fullName,
                headShotUrl = user.headShotUrl,
                email = user.email,
                phoneNumber = user.phoneNumber,
                gender = user.gender,
                ownsSmartWatch = user.ownsSmartWatch,
                watch = user.watch,
                trainerId = user.trainerId,
                trainerIdInterim = user.trainerIdInterim,
                trainerCalls = user.trainerCalls,
                bannerCoach = user.bannerCoach,
                account = user.account,
                preferredWeightSystem = user.preferredWeightSystem,
                referralCode = user.referralCode,
                lifetimeStats = user.lifetimeStats,
                noCoachCalls = user.noCoachCalls,
                isDebugger = user.isDebugger,
                isCab = user.isCab,
                settings = user.settings,
                goal = user.goal,
                dailyMetricGoals = user.dailyMetricGoals,
                level = user.level,
                needsTransitionInfo = user.needsTransitionInfo,
                abTests = user.abTests,
            )
        }
    }

    // Rebuilds a UserEntity by reading values in exactly the order writeToParcel wrote them.
    class Creator : Parcelable.Creator<UserEntity> {
        /**
         * The suppression covers casting the ArrayList<Serializable?> built for trainerCalls to
         * ArrayList<Instant>. Because of type erasure, that cast is not checked when it runs.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): UserEntity {
            // The !! throws NullPointerException if a null string sits here. That happens when the
            // parcel is out of step with the writer.
            val userId = source.readString()!!
            val firstName = source.readString()!!
            val lastName = source.readString()!!
            val fullName = source.readString()!!
            val headShotUrl = source.readString()
            val email = source.readString()
            val phoneNumber = source.readString()
            val gender = source.readString()
            // It reads the presence flag first and reads the value int only when the flag is
            // non-zero. The order matches the one-or-two-int encoding in writeToParcel.
            val ownsSmartWatch =
                when (source.readInt()) {
                    0 -> null
                    else -> source.readInt() != 0
                }

            // The UserEntity class loader is passed so that the nested Parcelable classes from the
            // app can be resolved while reading.
            val watch = source.readParcelable<Watch>(UserEntity::class.java.classLoader)
            val trainerId = source.readString()!!
            val trainerIdInterim = source.readString()
            val trainerCalls =
                when (source.readInt()) {
                    0 -> null
                    else -> {
                        // The element count comes before the elements. The list is pre-sized to
                        // it, and exactly that many Serializable values are read so the stream
                        // stays aligned for bannerCoach.
                        val size = source.readInt()
                        ArrayList<Serializable?>(size).apply {
                            repeat(size) {
                                add(source.readSerializable())
                            }
                        } as ArrayList<Instant>
                    }
                }

            val bannerCoach = source.readParcelable<BannerCoach>(UserEntity::class.java.classLoader)
            // account is required, so a null here throws instead of producing an entity with a
            // missing account.
            val account = source.readParcelable<UserAccount>(UserEntity::class.java.classLoader)!!
            // valueOf throws IllegalArgumentException if the stored name matches no WeightSystem
            // constant.
            val preferredWeightSystem = WeightSystem.valueOf(source.readString()!!)
            val referralCode = source.readString()
            val lifetimeStats = source.readParcelable<LifetimeStats>(UserEntity::class.java.classLoader)
            // Any non-zero int is taken as true, which matches the 0 and 1 that writeToParcel
            // produces.
            val noCoachCalls =
                when (source.readInt()) {
                    0 -> false
                    else -> true
                }

            val isDebugger =
                when (source.readInt()) {
                    0 -> null
                    else -> source.readInt() != 0
                }

            val isCab =
                when (source.readInt()) {
                    0 -> null
                    else -> source.readInt() != 0
                }

            val settings = source.readParcelable<Settings>(UserEntity::class.java.classLoader)
            val goal = source.readParcelable<Goal>(UserEntity::class.java.classLoader)
            val dailyMetricGoals = source.readParcelable<DailyMetricGoals>(UserEntity::class.java.classLoader)
            val level = source.readParcelable<LevelLog>(UserEntity::class.java.classLoader)
            val needsTransitionInfo =
                when (source.readInt()) {
                    0 -> false
                    else -> true
                }

            // This is the last field written, so after this read the whole parcel segment for the
            // entity has been consumed.
            val abTests = source.createStringArrayList()
            return UserEntity(
                userId = userId,
                firstName = firstName,
                lastName = lastName,
                fullName = fullName,
                headShotUrl = headShotUrl,
                email = email,
                phoneNumber = phoneNumber,
                gender = gender,
                ownsSmartWatch = ownsSmartWatch,
                watch = watch,
                trainerId = trainerId,
                trainerIdInterim = trainerIdInterim,
                trainerCalls = trainerCalls,
                bannerCoach = bannerCoach,
                account = account,
                preferredWeightSystem = preferredWeightSystem,
                referralCode = referralCode,
                lifetimeStats = lifetimeStats,
                noCoachCalls = noCoachCalls,
                isDebugger = isDebugger,
                isCab = isCab,
                settings = settings,
                goal = goal,
                dailyMetricGoals = dailyMetricGoals,
                level = level,
                needsTransitionInfo = needsTransitionInfo,
                abTests = abTests,
            )
        }

        /**
         * Returns an array of nulls with the requested length, as Parcelable.Creator expects for
         * bulk reads.
         */
        override fun newArray(size: Int) = arrayOfNulls<UserEntity?>(size)
    }
}
