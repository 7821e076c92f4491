// Stand-in for the RongCloud IM SDK (IMKit), not the real SDK: runtime permission checks.
package io.rong.imkit.utilities;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionCheckUtil {
    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** The labels of the permissions that were refused, joined by commas. */
    public static String getNotGrantedPermissionMsg(Context context, String[] permissions, int[] grantResults) {
        PackageManager pm = context.getPackageManager();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) continue;
            CharSequence label;
            try {
                label = pm.getPermissionInfo(permissions[i], 0).loadLabel(pm);
            } catch (PackageManager.NameNotFoundException e) {
                label = permissions[i];
            }
            if (sb.length() > 0) sb.append(", ");
            sb.append(label);
        }
        return sb.toString();
    }
}
