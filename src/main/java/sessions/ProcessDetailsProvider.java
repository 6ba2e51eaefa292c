/*
 * Finds the OS processes that belong to this app and describes each as a ProcessDetails.
 * getAppProcessDetails asks ActivityManager for running processes, keeps those with the app's uid,
 * and marks the one named like the app's default process. getCurrentProcessDetails then picks the
 * entry whose pid matches this process, and builds a fallback from getProcessName when none does.
 * The class is a stateless singleton reached through INSTANCE.
 */
package sessions;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import g7.o_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProcessDetailsProvider {
    public static final ProcessDetailsProvider INSTANCE = new ProcessDetailsProvider();

    private ProcessDetailsProvider() {
    }

    private final ProcessDetails createProcessDetails(String processName, int pid, int importance, boolean isDefaultProcess) {
        return new ProcessDetails(processName, pid, importance, isDefaultProcess);
    }

    // Bits of mask select the default value for pid (2), importance (4) and isDefaultProcess (8).
    static ProcessDetails createProcessDetails$default(ProcessDetailsProvider processDetailsProvider, String processName, int pid, int importance, boolean isDefaultProcess, int mask, Object unused) {
        return processDetailsProvider.createProcessDetails(processName, (mask & 2) != 0 ? 0 : pid, (mask & 4) != 0 ? 0 : importance, (mask & 8) != 0 ? false : isDefaultProcess);
    }

    public final List getAppProcessDetails(Context context) {
        Intrinsics.i(context, "context");
        // Every process running under this uid is kept, not only the current one.
        int uid = context.getApplicationInfo().uid;
        // ApplicationInfo.processName names the app's default process; entries compared equal to
        // it get isDefaultProcess true.
        String processName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = null;
        // A missing or differently typed service leaves runningAppProcesses null, handled the same
        // as a null result from getRunningAppProcesses.
        ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        if (activityManager != null) {
            runningAppProcesses = activityManager.getRunningAppProcesses();
        }
        Iterable processes = CollectionsKt.h0(runningAppProcesses == null ? CollectionsKt.l() : runningAppProcesses);
        ArrayList appProcesses = new ArrayList();
        for (Object obj : processes) {
            if (((ActivityManager.RunningAppProcessInfo) obj).uid == uid) {
                appProcesses.add(obj);
            }
        }
        ArrayList processDetailsList = new ArrayList(CollectionsKt.w(appProcesses, 10));
        Iterator it = appProcesses.iterator();
        while (it.hasNext()) {
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) it.next();
            String infoProcessName = runningAppProcessInfo.processName;
            Intrinsics.h(infoProcessName, "runningAppProcessInfo.processName");
            // pid and importance are copied as ActivityManager reports them at this moment, so the
            // list is a snapshot.
            processDetailsList.add(new ProcessDetails(infoProcessName, runningAppProcessInfo.pid, runningAppProcessInfo.importance, Intrinsics.d(runningAppProcessInfo.processName, processName)));
        }
        return processDetailsList;
    }

    public final ProcessDetails getCurrentProcessDetails(Context context) {
        Intrinsics.i(context, "context");
        int myPid = android.os.Process.myPid();
        // The whole list is rebuilt on each call, and the first entry with the current pid wins.
        Iterator iterator = getAppProcessDetails(context).iterator();
        ProcessDetails current = null;
        while (iterator.hasNext()) {
            ProcessDetails processDetails = (ProcessDetails) iterator.next();
            if (processDetails.getPid() == myPid) {
                current = processDetails;
                break;
            }
        }
        // Reached when this pid is not among the listed entries. Mask 12 sets bits 4 and 8 but not
        // 2, so pid stays myPid while importance becomes 0 and isDefaultProcess becomes false.
        return current == null ? createProcessDetails$default(this, getProcessName(), myPid, 0, false, 12, null) : current;
    }

    public final String getProcessName() {
        // API 33 and up provide Process.myProcessName.
        if (Build.VERSION.SDK_INT >= 33) {
            String myProcessName = android.os.Process.myProcessName();
            Intrinsics.h(myProcessName, "myProcessName()");
            return myProcessName;
        }
        // Below API 33 the Application static is tried, then o_2.a(), each only when the one
        // before gives null; an empty string ends the chain.
        String processName = Application.getProcessName();
        if (processName != null) {
            return processName;
        }
        String fallbackProcessName = o_2.a();
        if (fallbackProcessName != null) {
            return fallbackProcessName;
        }
        return "";
    }
}
