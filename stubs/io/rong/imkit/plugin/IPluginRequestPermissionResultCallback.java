// Stand-in for the RongCloud IM SDK (IMKit), not the real SDK: a plugin told the outcome of its permission request.
package io.rong.imkit.plugin;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;

public interface IPluginRequestPermissionResultCallback {
    boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode, String[] permissions, int[] grantResults);
}
