/*
 * Maps one user row to and from a UserEntity in a Room table of twenty-seven columns. Writing goes
 * through upsertUser, which runs the insertion adapter's bind inside a transaction. bind flattens
 * each field to a SQLite value, turning Booleans into 0 or 1, nested objects into strings through
 * the converter fields, and the weight system into its name. Reading goes through observeUserById,
 * whose flow reruns the mapping callable each time the users table changes. That callable rebuilds
 * the entity with the same converters in reverse, and both paths trace their work under the
 * current Sentry span when one exists.
 */
package app.chat.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.converters.BannerCoachJson;
import app.chat.converters.DailyMetricGoalsJson;
import app.chat.converters.GoalJson;
import app.chat.converters.InstantListConverter;
import app.chat.converters.LevelLogJson;
import app.chat.converters.LifetimeStatsJson;
import app.chat.converters.SettingsJson;
import app.chat.converters.StringListJson;
import app.chat.converters.UserAccountJson;
import app.chat.converters.WatchJson;

import com.zalvoza.core.data.model.achievements.LevelLog;
import com.zalvoza.core.data.model.goals.Goal;
import com.zalvoza.core.data.model.user.BannerCoach;
import com.zalvoza.core.data.model.user.DailyMetricGoals;
import com.zalvoza.core.data.model.user.LifetimeStats;
import com.zalvoza.core.data.model.user.Settings;
import com.zalvoza.core.data.model.user.UserAccount;
import com.zalvoza.core.data.model.user.Watch;
import com.zalvoza.core.database.model.user.UserEntity;
import com.zalvoza.shared.data.workout.WeightSystem;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class UserDaoImpl implements UserDao {

    /**
     * Database handle shared by the insertion adapter, the transaction in upsertUser and the
     * observed query.
     */
    private final RoomDatabase database;

    /**
     * Created once in the constructor; each upsert reuses its compiled INSERT and fills the
     * placeholders through bind.
     */
    private final EntityInsertionAdapter<UserEntity> insertionAdapter;

    private final SharedSQLiteStatement deleteByIdStatement;

    /**
     * The converters below are instances owned by this DAO and shared by bind and the read
     * callable. A value written through one converter is therefore read back through the same one.
     */
    private final WatchJson watchConverter = new WatchJson();

    /**
     * Turns the trainer-call instants into strings before stringListConverter packs that list into
     * one column value. On read, the same two steps run in reverse order.
     */
    private final InstantListConverter callListConverter = new InstantListConverter();

    /**
     * Serves two columns: the converted trainer-call strings and the abTests list.
     */
    private final StringListJson stringListConverter = new StringListJson();

    private final BannerCoachJson bannerCoachConverter = new BannerCoachJson();

    private final UserAccountJson accountConverter = new UserAccountJson();

    private final LifetimeStatsJson lifetimeStatsConverter = new LifetimeStatsJson();

    private final SettingsJson settingsConverter = new SettingsJson();

    private final GoalJson goalConverter = new GoalJson();

    private final DailyMetricGoalsJson dailyMetricGoalsConverter = new DailyMetricGoalsJson();

    private final LevelLogJson levelLogConverter = new LevelLogJson();

    public UserDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<UserEntity>(database) {
            @Override
            protected String createQuery() {
                // OR REPLACE turns a key conflict into a replacement of the old row, which makes
                // upsertUser an upsert. Position n in this column list is index n in bind, for 27
                // placeholders in all.
                return "INSERT OR REPLACE INTO `Users` (`userId`,`firstName`,`lastName`,`fullName`,`headShotUrl`,`email`,`phoneNumber`,`gender`,`ownsSmartWatch`,`watch`,`trainerId`,`trainerIdInterim`,`trainerCalls`,`bannerCoach`,`account`,`preferredWeightSystem`,`referralCode`,`lifetimeStats`,`noCoachCalls`,`isDebugger`,`isCab`,`settings`,`goal`,`dailyMetricGoals`,`level`,`needsTransitionInfo`,`abTests`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, UserEntity entity) {
                // Columns 1 to 4 are bound with no null branch, so userId and the three name
                // fields must be non-null. Nullable text columns bind SQL NULL instead, because
                // bindString does not accept null.
                statement.bindString(1, entity.getUserId());
                statement.bindString(2, entity.getFirstName());
                statement.bindString(3, entity.getLastName());
                statement.bindString(4, entity.getFullName());
                if (entity.getHeadShotUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getHeadShotUrl());
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getEmail());
                }
                if (entity.getPhoneNumber() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getPhoneNumber());
                }
                if (entity.getGender() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getGender());
                }
                // Nullable Booleans keep three states: null becomes SQL NULL, true becomes 1 and
                // false becomes 0. This lets the read path tell an unknown value apart from false.
                Boolean ownsSmartWatch = entity.getOwnsSmartWatch();
                Integer numValueOf = ownsSmartWatch != null ? Integer.valueOf(ownsSmartWatch.booleanValue() ? 1 : 0) : null;
                if (numValueOf == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, numValueOf.intValue());
                }
                // Each converter's output gets its own null check, so a converter that maps its
                // input to null stores SQL NULL rather than failing the bind.
                String strSerialize = UserDaoImpl.this.watchConverter.serialize(entity.getWatch());
                if (strSerialize == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, strSerialize);
                }
                // trainerId is required: it is bound directly with no null branch.
                statement.bindString(11, entity.getTrainerId());
                if (entity.getTrainerIdInterim() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getTrainerIdInterim());
                }
                // Two-step conversion for column 13: the instant list becomes a list of strings,
                // then that list becomes a single string. observeUserById undoes the steps in
                // reverse order.
                List listSerialize = UserDaoImpl.this.callListConverter.instantsToStrings(entity.getTrainerCalls());
                String strSerialize2 = UserDaoImpl.this.stringListConverter.serialize(listSerialize);
                if (strSerialize2 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, strSerialize2);
                }
                String json = UserDaoImpl.this.bannerCoachConverter.toJson(entity.getBannerCoach());
                if (json == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, json);
                }
                // account and the weight system have no null branch, so each must yield a non-null
                // string. A null from either fails the bind, and upsertUser then rolls the
                // transaction back.
                statement.bindString(15, UserDaoImpl.this.accountConverter.serialize(entity.getAccount()));
                statement.bindString(16, UserDaoImpl.this.toWeightSystemString(entity.getPreferredWeightSystem()));
                if (entity.getReferralCode() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getReferralCode());
                }
                String strSerialize3 = UserDaoImpl.this.lifetimeStatsConverter.serialize(entity.getLifetimeStats());
                if (strSerialize3 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, strSerialize3);
                }
                // noCoachCalls is a primitive flag and is stored as 1 or 0, never NULL;
                // needsTransitionInfo at index 26 is handled the same way.
                statement.bindLong(19, entity.getNoCoachCalls() ? 1L : 0L);
                Boolean isDebugger = entity.isDebugger();
                Integer numValueOf2 = isDebugger != null ? Integer.valueOf(isDebugger.booleanValue() ? 1 : 0) : null;
                if (numValueOf2 == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, numValueOf2.intValue());
                }
                Boolean isCab = entity.isCab();
                Integer numValueOf3 = isCab != null ? Integer.valueOf(isCab.booleanValue() ? 1 : 0) : null;
                if (numValueOf3 == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, numValueOf3.intValue());
                }
                String strSerialize4 = UserDaoImpl.this.settingsConverter.serialize(entity.getSettings());
                if (strSerialize4 == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, strSerialize4);
                }
                String json2 = UserDaoImpl.this.goalConverter.toJson(entity.getGoal());
                if (json2 == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, json2);
                }
                String json3 = UserDaoImpl.this.dailyMetricGoalsConverter.toJson(entity.getDailyMetricGoals());
                if (json3 == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, json3);
                }
                String strSerialize5 = UserDaoImpl.this.levelLogConverter.serialize(entity.getLevel());
                if (strSerialize5 == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, strSerialize5);
                }
                statement.bindLong(26, entity.getNeedsTransitionInfo() ? 1L : 0L);
                String strSerialize6 = UserDaoImpl.this.stringListConverter.serialize(entity.getAbTests());
                if (strSerialize6 == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, strSerialize6);
                }
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM users WHERE userId = ?";
            }
        };
    }

    /**
     * Stores the enum by a fixed name; for example, METRIC becomes "METRIC". A null argument
     * throws NullPointerException from the switch itself, and any constant without a case reaches
     * default and throws IllegalArgumentException.
     */
    private String toWeightSystemString(WeightSystem system) {
        switch (system) {
            case IMPERIAL:
                return "IMPERIAL";
            case METRIC:
                return "METRIC";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + system);
        }
    }

    /**
     * Inverse of toWeightSystemString. Matching is exact and case-sensitive, so "IMPERIAL" maps
     * back but "imperial" throws IllegalArgumentException, and a null value throws
     * NullPointerException from the switch.
     */
    private WeightSystem toWeightSystem(String value) {
        switch (value) {
            case "METRIC":
                return WeightSystem.METRIC;
            case "IMPERIAL":
                return WeightSystem.IMPERIAL;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    @Override
    public Object upsertUser(final UserEntity entity, Continuation<? super Unit> continuation) {
        // The argument true runs the callable as a transactional write on Room's executor; the
        // caller suspends until the row is written.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Traces the database work as a child of the current Sentry span, if any.
                ISpan span = Sentry.getSpan();
                ISpan child = span != null ? span.startChild("db.sql.room", "com.zalvoza.core.database.local.UserDao") : null;
                RoomDatabase roomDatabase = UserDaoImpl.this.database;
                UserDaoImpl userDaoImpl = UserDaoImpl.this;
                UserEntity userEntity = entity;
                // setTransactionSuccessful is reached only if insert returns. Any exception from
                // bind, a converter or toWeightSystemString leaves the transaction unmarked, and
                // endTransaction in finally rolls it back.
                roomDatabase.beginTransaction();
                try {
                    userDaoImpl.insertionAdapter.insert(userEntity);
                    roomDatabase.setTransactionSuccessful();
                    if (child != null) {
                        child.finish(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                    if (child != null) {
                        child.finish();
                    }
                }
            }
        }, continuation);
    }

    @Override
    public Flow<UserEntity> observeUserById(String userId) {
        // The query holds one bind slot and is bound once here. The flow reruns this same object
        // on each table change, so it stays acquired until finalize releases it.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM users WHERE userId = ?", 1);
        roomSQLiteQueryAcquire.bindString(1, userId);
        // Only invalidations of the users table retrigger the callable; false means the read runs
        // without an explicit transaction.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"users"}, new Callable<UserEntity>() {
            @Override
            public UserEntity call() throws Exception {
                ISpan span = Sentry.getSpan();
                ISpan child = span != null ? span.startChild("db.sql.room", "com.zalvoza.core.database.local.UserDao") : null;
                Cursor cursorQuery = DBUtil.query(UserDaoImpl.this.database, roomSQLiteQueryAcquire, false, null);
                try {
                    // Indexes are resolved by column name, so the mapping does not depend on the
                    // table's column order; any missing column throws before a row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "userId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "firstName");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "lastName");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "fullName");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "headShotUrl");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "email");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "phoneNumber");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "gender");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "ownsSmartWatch");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "watch");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "trainerId");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "trainerIdInterim");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "trainerCalls");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "bannerCoach");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "account");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "preferredWeightSystem");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "referralCode");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "lifetimeStats");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "noCoachCalls");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "isDebugger");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "isCab");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "settings");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "goal");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dailyMetricGoals");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "level");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "needsTransitionInfo");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "abTests");
                    UserEntity userEntity = null;
                    // Only the first row is mapped. With no matching user, the flow emits null.
                    if (cursorQuery.moveToFirst()) {
                        String string = cursorQuery.getString(columnIndexOrThrow);
                        String string2 = cursorQuery.getString(columnIndexOrThrow2);
                        String string3 = cursorQuery.getString(columnIndexOrThrow3);
                        String string4 = cursorQuery.getString(columnIndexOrThrow4);
                        String string5 = cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5);
                        String string6 = cursorQuery.isNull(columnIndexOrThrow6) ? null : cursorQuery.getString(columnIndexOrThrow6);
                        String string7 = cursorQuery.isNull(columnIndexOrThrow7) ? null : cursorQuery.getString(columnIndexOrThrow7);
                        String string8 = cursorQuery.isNull(columnIndexOrThrow8) ? null : cursorQuery.getString(columnIndexOrThrow8);
                        // Reverses the three-state encoding in bind: NULL stays null, 0 becomes
                        // false, and any other number, such as 1 or 2, becomes true.
                        Integer numValueOf = cursorQuery.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow9));
                        Boolean boolValueOf2 = numValueOf == null ? null : Boolean.valueOf(numValueOf.intValue() != 0);
                        String string9 = cursorQuery.isNull(columnIndexOrThrow10) ? null : cursorQuery.getString(columnIndexOrThrow10);
                        // For watch and the similar JSON columns below, a NULL column skips the
                        // converter and yields null directly.
                        Watch watchDeserialize = string9 == null ? null : UserDaoImpl.this.watchConverter.deserialize(string9);
                        String string10 = cursorQuery.getString(columnIndexOrThrow11);
                        String string11 = cursorQuery.isNull(columnIndexOrThrow12) ? null : cursorQuery.getString(columnIndexOrThrow12);
                        // trainerCalls and abTests pass a possibly null string straight to
                        // stringListConverter.deserialize, unlike the guarded columns. Whatever
                        // that method returns for null is what reaches stringsToInstants or the
                        // entity.
                        String string12 = cursorQuery.isNull(columnIndexOrThrow13) ? null : cursorQuery.getString(columnIndexOrThrow13);
                        List<String> listDeserialize = UserDaoImpl.this.stringListConverter.deserialize(string12);
                        List listStringsToInstants = UserDaoImpl.this.callListConverter.stringsToInstants(listDeserialize);
                        String string13 = cursorQuery.isNull(columnIndexOrThrow14) ? null : cursorQuery.getString(columnIndexOrThrow14);
                        BannerCoach bannerCoachFromJson = string13 == null ? null : UserDaoImpl.this.bannerCoachConverter.fromJson(string13);
                        // account is read without a NULL check and must deserialize to an object.
                        // A null result throws IllegalStateException, which propagates out of the
                        // callable through the flow instead of producing a partial entity.
                        UserAccount userAccountDeserialize = UserDaoImpl.this.accountConverter.deserialize(cursorQuery.getString(columnIndexOrThrow15));
                        if (userAccountDeserialize == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.zalvoza.core.data.model.user.UserAccount', but it was NULL.");
                        }
                        // The stored name must be exactly METRIC or IMPERIAL; any other text makes
                        // toWeightSystem throw and fails this emission.
                        WeightSystem weightSystem = UserDaoImpl.this.toWeightSystem(cursorQuery.getString(columnIndexOrThrow16));
                        String string14 = cursorQuery.isNull(columnIndexOrThrow17) ? null : cursorQuery.getString(columnIndexOrThrow17);
                        String string15 = cursorQuery.isNull(columnIndexOrThrow18) ? null : cursorQuery.getString(columnIndexOrThrow18);
                        LifetimeStats lifetimeStatsDeserialize = string15 == null ? null : UserDaoImpl.this.lifetimeStatsConverter.deserialize(string15);
                        // noCoachCalls and needsTransitionInfo are non-null flags: 0 reads as
                        // false and any nonzero value reads as true.
                        boolean z = cursorQuery.getInt(columnIndexOrThrow19) != 0;
                        Integer numValueOf2 = cursorQuery.isNull(columnIndexOrThrow20) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow20));
                        Boolean boolValueOf3 = numValueOf2 == null ? null : Boolean.valueOf(numValueOf2.intValue() != 0);
                        Integer numValueOf3 = cursorQuery.isNull(columnIndexOrThrow21) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow21));
                        Boolean boolValueOf4 = numValueOf3 == null ? null : Boolean.valueOf(numValueOf3.intValue() != 0);
                        String string16 = cursorQuery.isNull(columnIndexOrThrow22) ? null : cursorQuery.getString(columnIndexOrThrow22);
                        Settings settingsDeserialize = string16 == null ? null : UserDaoImpl.this.settingsConverter.deserialize(string16);
                        String string17 = cursorQuery.isNull(columnIndexOrThrow23) ? null : cursorQuery.getString(columnIndexOrThrow23);
                        Goal goalFromJson = string17 == null ? null : UserDaoImpl.this.goalConverter.fromJson(string17);
                        String string18 = cursorQuery.isNull(columnIndexOrThrow24) ? null : cursorQuery.getString(columnIndexOrThrow24);
                        DailyMetricGoals dailyMetricGoalsFromJson = string18 == null ? null : UserDaoImpl.this.dailyMetricGoalsConverter.fromJson(string18);
                        String string19 = cursorQuery.isNull(columnIndexOrThrow25) ? null : cursorQuery.getString(columnIndexOrThrow25);
                        LevelLog levelLogDeserialize = string19 == null ? null : UserDaoImpl.this.levelLogConverter.deserialize(string19);
                        boolean z2 = cursorQuery.getInt(columnIndexOrThrow26) != 0;
                        String string20 = cursorQuery.isNull(columnIndexOrThrow27) ? null : cursorQuery.getString(columnIndexOrThrow27);
                        List<String> listDeserialize2 = UserDaoImpl.this.stringListConverter.deserialize(string20);
                        // Arguments follow the column order of the INSERT, from userId to abTests.
                        // Many neighbouring arguments share a type, so a swapped pair would still
                        // compile but mix up fields.
                        userEntity = new UserEntity(string, string2, string3, string4, string5, string6, string7, string8, boolValueOf2, watchDeserialize, string10, string11, listStringsToInstants, bannerCoachFromJson, userAccountDeserialize, weightSystem, string14, lifetimeStatsDeserialize, z, boolValueOf3, boolValueOf4, settingsDeserialize, goalFromJson, dailyMetricGoalsFromJson, levelLogDeserialize, z2, listDeserialize2);
                    }
                    return userEntity;
                } finally {
                    // Runs even when a converter or the account check throws, so the cursor is
                    // always closed and the span is always finished.
                    cursorQuery.close();
                    if (child != null) {
                        child.finish();
                    }
                }
            }

            // Returns the pooled query once this callable is no longer referenced.
            @Override
            protected void finalize() {
                roomSQLiteQueryAcquire.release();
            }
        });
    }

    /**
     * Returns an empty list; the converters this class uses are its own fields, created with each
     * instance.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
