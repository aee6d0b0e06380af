/*
 * Checks whether any running process reported by ActivityManager has a name equal to the given
 * package name.
 */
package sg.talbenia.base.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class SystemUtils {

    public static boolean isAppLive(Context context, String packageName) {
        boolean isAppRunning = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
        // Stops at the first exact match; returns false if no process name matches.
        for (ActivityManager.RunningAppProcessInfo info : procInfos) {
            if (info.processName.equals(packageName)) {
                isAppRunning = true;
                break;
            }
        }
        return isAppRunning;
    }

}
