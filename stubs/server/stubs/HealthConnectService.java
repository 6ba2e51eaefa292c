// Stand-in for the phone's Health Connect service (the platform's "healthconnect" system service of
// Android 14 and later, which the host does not run). It keeps the records the app writes in
// memory and answers the calls that the app's Health Connect client makes through the platform's
// HealthConnectManager: insert, read (by time range, in pages) and sum aggregates (steps, calories),
// whole or in buckets of a duration. Any other call fails as unsupported.
package stubs;

import android.content.AttributionSource;
import android.health.connect.AggregateRecordsResponse;
import android.health.connect.AggregateResult;
import android.health.connect.PageTokenWrapper;
import android.health.connect.aidl.AggregateDataRequestParcel;
import android.health.connect.aidl.AggregateDataResponseParcel;
import android.health.connect.aidl.IAggregateRecordsResponseCallback;
import android.health.connect.aidl.IHealthConnectService;
import android.health.connect.aidl.IInsertRecordsResponseCallback;
import android.health.connect.aidl.IReadRecordsResponseCallback;
import android.health.connect.aidl.InsertRecordsResponseParcel;
import android.health.connect.aidl.ReadRecordsRequestParcel;
import android.health.connect.aidl.ReadRecordsResponseParcel;
import android.health.connect.aidl.RecordsParcel;
import android.health.connect.datatypes.AggregationType;
import android.health.connect.datatypes.units.Energy;
import android.health.connect.internal.datatypes.ActiveCaloriesBurnedRecordInternal;
import android.health.connect.internal.datatypes.InstantRecordInternal;
import android.health.connect.internal.datatypes.IntervalRecordInternal;
import android.health.connect.internal.datatypes.RecordInternal;
import android.health.connect.internal.datatypes.StepsRecordInternal;
import android.health.connect.internal.datatypes.TotalCaloriesBurnedRecordInternal;
import android.health.connect.internal.datatypes.utils.AggregationTypeIdMapper;

import org.robolectric.shadows.ShadowServiceManager;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class HealthConnectService {
    public final List<RecordInternal<?>> records = new ArrayList<>();

    /** Publishes a new, empty service under the platform's name, so getSystemService finds it. */
    public static HealthConnectService install() {
        HealthConnectService service = new HealthConnectService();
        IHealthConnectService binder = (IHealthConnectService) Proxy.newProxyInstance(
                IHealthConnectService.class.getClassLoader(), new Class<?>[]{IHealthConnectService.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "insertRecords":
                            service.insert((AttributionSource) args[0], (RecordsParcel) args[1], (IInsertRecordsResponseCallback) args[2]);
                            return null;
                        case "readRecords":
                            service.read((ReadRecordsRequestParcel) args[1], (IReadRecordsResponseCallback) args[2]);
                            return null;
                        case "aggregateRecords":
                            service.aggregate((AggregateDataRequestParcel) args[1], (IAggregateRecordsResponseCallback) args[2]);
                            return null;
                        case "asBinder":
                            return null;
                        default:
                            throw new UnsupportedOperationException("Health Connect stand-in: " + method.getName());
                    }
                });
        ShadowServiceManager.addBinderService("healthconnect", IHealthConnectService.class, binder);
        return service;
    }

    private synchronized void insert(AttributionSource source, RecordsParcel parcel, IInsertRecordsResponseCallback callback) throws Exception {
        List<String> ids = new ArrayList<>();
        // Records are stored as the app sent them, with no permission check and no validation of
        // times or values, whereas the platform service refuses writes that lack the app's write
        // permission.
        for (RecordInternal<?> record : parcel.getRecords()) {
            record.setUuid(UUID.randomUUID());
            record.setPackageName(source.getPackageName());
            record.setLastModifiedTime(System.currentTimeMillis());
            records.add(record);
            ids.add(record.getUuid().toString());
        }
        callback.onResult(new InsertRecordsResponseParcel(ids));
    }

    /** Records of the type that lie in the range, oldest first (newest first when not ascending), a page at a time. */
    private synchronized void read(ReadRecordsRequestParcel request, IReadRecordsResponseCallback callback) throws Exception {
        // Every stored record of the asked type is a candidate here: no read permission is checked
        // and the request's data origin filter is not applied, though the platform service does
        // both.
        List<RecordInternal<?>> found = new ArrayList<>();
        for (RecordInternal<?> record : records) {
            if (record.getRecordType() == request.getRecordType()
                    && overlap(record, request.getStartTime(), request.getEndTime(), request.usesLocalTimeFilter()) > 0) {
                found.add(record);
            }
        }
        Comparator<RecordInternal<?>> order = Comparator.comparingLong(HealthConnectService::startMillis);
        found.sort(request.isAscending() ? order : order.reversed());
        // A page token holds the start time of the page's first record and how many records with
        // that start time earlier pages have already returned.
        int from = 0;
        if (request.getPageToken() != -1) {
            PageTokenWrapper token = PageTokenWrapper.from(request.getPageToken(), request.isAscending());
            while (from < found.size() && startMillis(found.get(from)) != token.timeMillis()) from++;
            from += token.offset();
        }
        int to = Math.min(found.size(), from + request.getPageSize());
        long next = -1;
        if (to < found.size()) {
            long time = startMillis(found.get(to));
            int offset = 0;
            for (int i = to - 1; i >= 0 && startMillis(found.get(i)) == time; i--) offset++;
            next = PageTokenWrapper.of(request.isAscending(), time, offset).encode();
        }
        callback.onResult(new ReadRecordsResponseParcel(new RecordsParcel(new ArrayList<>(found.subList(from, to))), next));
    }

    /** Sums each asked aggregate over the range, or over each bucket of the asked duration. */
    private synchronized void aggregate(AggregateDataRequestParcel request, IAggregateRecordsResponseCallback callback) throws Exception {
        long start = request.getStartTime();
        long end = request.getEndTime();
        Duration duration = request.getDuration();
        List<AggregateRecordsResponse<?>> responses = new ArrayList<>();
        for (long bucket = start; bucket < end || responses.isEmpty(); bucket += duration == null ? end - start : duration.toMillis()) {
            long bucketEnd = duration == null ? end : Math.min(end, bucket + duration.toMillis());
            Map<Integer, AggregateResult<?>> results = new HashMap<>();
            for (int id : request.getAggregateIds()) {
                AggregationType<?> type = AggregationTypeIdMapper.getInstance().getAggregationTypeFor(id);
                double sum = 0;
                List<String> origins = new ArrayList<>();
                // Every overlapping record adds its share, so records from different apps that
                // cover the same time are all counted, whereas the platform service removes such
                // duplicates by app priority for steps and calories; no data origin filter or read
                // permission applies here either.
                for (RecordInternal<?> record : records) {
                    double share = overlap(record, bucket, bucketEnd, request.useLocalTimeFilter());
                    if (type.getApplicableRecordTypeIds().contains(record.getRecordType()) && share > 0) {
                        sum += share * value(record);
                        if (!origins.contains(record.getPackageName())) origins.add(record.getPackageName());
                    }
                }
                if (!origins.isEmpty()) {
                    results.put(id, new AggregateResult<>(type.getAggregateResultClass() == Energy.class
                            ? Energy.fromCalories(sum) : (Object) Math.round(sum)).setDataOrigins(origins));
                }
            }
            responses.add(new AggregateRecordsResponse<>(results));
            if (duration == null) break;
        }
        AggregateDataResponseParcel parcel = new AggregateDataResponseParcel(responses);
        if (duration != null) parcel.setDuration(duration, request.getTimeRangeFilter());
        callback.onResult(parcel);
    }

    private static double value(RecordInternal<?> record) {
        if (record instanceof StepsRecordInternal) return ((StepsRecordInternal) record).getCount();
        if (record instanceof TotalCaloriesBurnedRecordInternal) return ((TotalCaloriesBurnedRecordInternal) record).getEnergy();
        if (record instanceof ActiveCaloriesBurnedRecordInternal) return ((ActiveCaloriesBurnedRecordInternal) record).getEnergy();
        throw new UnsupportedOperationException("Health Connect stand-in: no sum for record type " + record.getRecordType());
    }

    private static long startMillis(RecordInternal<?> record) {
        return record instanceof IntervalRecordInternal
                ? ((IntervalRecordInternal<?>) record).getStartTimeInMillis() : ((InstantRecordInternal<?>) record).getTimeInMillis();
    }

    /**
     * The share of the record that lies in [from, to): for an interval record the part of its
     * length, for an instant record 1 or 0. A local range compares the records' local times.
     */
    private static double overlap(RecordInternal<?> record, long from, long to, boolean local) {
        if (record instanceof IntervalRecordInternal) {
            IntervalRecordInternal<?> interval = (IntervalRecordInternal<?>) record;
            long start = interval.getStartTimeInMillis() + (local ? interval.getStartZoneOffsetInSeconds() * 1000L : 0);
            long end = interval.getEndTimeInMillis() + (local ? interval.getEndZoneOffsetInSeconds() * 1000L : 0);
            if (end <= start) return start >= from && start < to ? 1 : 0;
            return Math.max(0, Math.min(end, to) - Math.max(start, from)) / (double) (end - start);
        }
        InstantRecordInternal<?> instant = (InstantRecordInternal<?>) record;
        long time = instant.getTimeInMillis() + (local ? instant.getZoneOffsetInSeconds() * 1000L : 0);
        return time >= from && time < to ? 1 : 0;
    }
}
