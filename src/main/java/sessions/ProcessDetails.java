/*
 * Immutable value describing one OS process of the app: its name, pid, importance, and whether it
 * carries the app's default process name. Instances built from the same four values are equal and
 * hash alike, so they can be compared or used as keys.
 */
package sessions;

import kotlin.jvm.internal.Intrinsics;

public final class ProcessDetails {
    private final String processName;
    private final int pid;
    private final int importance;
    private final boolean isDefaultProcess;

    public ProcessDetails(String processName, int pid, int importance, boolean isDefaultProcess) {
        Intrinsics.i(processName, "processName");
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.isDefaultProcess = isDefaultProcess;
    }

    public final int getImportance() {
        return this.importance;
    }

    public final int getPid() {
        return this.pid;
    }

    public final String getProcessName() {
        return this.processName;
    }

    public final boolean isDefaultProcess() {
        return this.isDefaultProcess;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier chain over name, pid and importance, then 1 or 0 for the flag.
        // With a name hash of 1, pid 100, importance 100 and true: 1·31+100=131, ·31=4061,
        // +100=4161, ·31=128991, +1=128992; int overflow wraps.
        int hashCode = (Integer.hashCode(this.importance) + ((Integer.hashCode(this.pid) + (this.processName.hashCode() * 31)) * 31)) * 31;
        int defaultProcessHash = this.isDefaultProcess ? 1 : 0;
        return hashCode + defaultProcessHash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProcessDetails)) {
            return false;
        }
        ProcessDetails processDetails = (ProcessDetails) obj;
        // All four fields must match, and the name is compared first.
        return Intrinsics.d(this.processName, processDetails.processName) && this.pid == processDetails.pid && this.importance == processDetails.importance && this.isDefaultProcess == processDetails.isDefaultProcess;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ProcessDetails(processName=");
        sb.append(this.processName);
        sb.append(", pid=");
        sb.append(this.pid);
        sb.append(", importance=");
        sb.append(this.importance);
        sb.append(", isDefaultProcess=");
        sb.append(this.isDefaultProcess);
        sb.append(")");
        return sb.toString();
    }
}
