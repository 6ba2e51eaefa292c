/*
 * Represents a named, timed trace with a flag that asks for gauge collection, turns traces into
 * TraceProto messages, and can be written to and read from a Parcel. createTrace builds a trace
 * with a Timer from a new TimerFactory and sets the gauge flag by sampling. toProto adds the gauge
 * mode only when that flag is set, and toTraceArray converts a list with a gauge-flagged trace
 * moved to the front.
 */
package app.tracing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.perf.config.a_2;

import timing.Timer;
import timing.TimerFactory;

import proto.GaugeMode;
import proto.TraceProto;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PerformanceTrace implements Parcelable {
    private final String traceName;
    private final Timer timer;
    /**
     * Defaults to false; isIncludeGauges and shouldIncludeGauges both return it.
     */
    private boolean includeGauges = false;

    public PerformanceTrace(String traceName, TimerFactory timerFactory) {
        this.traceName = traceName;
        this.timer = timerFactory.create();
    }

    private PerformanceTrace(Parcel parcel) {
        this.traceName = parcel.readString();
        this.includeGauges = parcel.readByte() != 0;
        this.timer = parcel.readParcelable(Timer.class.getClassLoader());
    }

    // Moves the first later trace that includes gauges to the front, swapping it with the first trace.
    public static TraceProto[] toTraceArray(List<PerformanceTrace> traces) {
        // An empty list yields null, not an empty array.
        TraceProto[] protos = null;
        if (!traces.isEmpty()) {
            protos = new TraceProto[traces.size()];

            TraceProto firstProto = traces.get(0).toProto();
            boolean needsSwap = false;
            for (int i = 1; i < traces.size(); i++) {
                TraceProto currentProto = traces.get(i).toProto();
                // needsSwap stops after the first match, and a gauge flag on the first trace
                // itself is ignored; for example, flags false, true, true give protos in the order
                // 1, 0, 2.
                if (!needsSwap && traces.get(i).shouldIncludeGauges()) {
                    protos[0] = currentProto;
                    protos[i] = firstProto;
                    needsSwap = true;
                } else {
                    protos[i] = currentProto;
                }
            }

            if (!needsSwap) {
                protos[0] = firstProto;
            }
        }
        return protos;
    }

    public static PerformanceTrace createTrace(String traceName) {
        // Hyphens are removed from the name, so "app-start" becomes "appstart".
        PerformanceTrace trace = new PerformanceTrace(
                traceName.replace("-", ""), new TimerFactory());

        boolean sample = PerformanceTrace.shouldSample();
        trace.setIncludeGauges(sample);

        return trace;
    }

    public static boolean shouldSample() {
        a_2 androidConfig = a_2.g();
        // True only when K() is true and a uniform draw from [0, 1) falls below D(); with D() at
        // 0.25, about one call in four passes.
        return androidConfig.K()
                && (Math.random() < androidConfig.D());
    }

    public TraceProto toProto() {
        TraceProto.Builder traceProto = TraceProto.newBuilder().setName(traceName);
        if (this.includeGauges) {
            traceProto.setGaugeMode(GaugeMode.GAUGES_AND_SYSTEM_EVENTS);
        }
        return traceProto.build();
    }

    public Timer getTimer() {
        return timer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isIncludeGauges() {
        return this.includeGauges;
    }

    public boolean exceedsMaxDuration() {
        // Microseconds are truncated to whole minutes before the strict comparison, so with A() at
        // 1, 119,999,999 microseconds does not exceed the limit but 120,000,000 does.
        return TimeUnit.MICROSECONDS.toMinutes(this.timer.getDurationMicros()) >
                a_2.g().A();
    }

    public boolean shouldIncludeGauges() {
        return this.includeGauges;
    }

    public String getTraceName() {
        return this.traceName;
    }

    public void setIncludeGauges(boolean includeGauges) {
        this.includeGauges = includeGauges;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the parcel constructor's read order: name, flag byte,
        // then timer.
        dest.writeString(this.traceName);
        dest.writeByte((byte) (this.includeGauges ? 1 : 0));
        dest.writeParcelable(this.timer, 0);
    }

    public static final Parcelable.Creator<PerformanceTrace> CREATOR = new Parcelable.Creator<PerformanceTrace>() {
        @Override
        public PerformanceTrace createFromParcel(Parcel parcel) {
            return new PerformanceTrace(parcel);
        }

        @Override
        public PerformanceTrace[] newArray(int size) {
            return new PerformanceTrace[size];
        }
    };
}
