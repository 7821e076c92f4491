/*
 * Gates app features behind Android runtime permissions. Each feature method first asks
 * XXPermissions whether its permissions are already held and, if so, calls
 * PermissionCallBack.success at once. Otherwise it starts a request and turns the library's answer
 * into success or fail. When a denial comes back with quick set to true, a dialog is shown
 * instead, and its positive button opens the system permission settings. Two static wrappers
 * expose EasyPermissions directly, for callers that handle results in their own Activity.
 */
package com.cydevex.estates.util;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;

import com.cydevex.estates.R;
import com.cydevex.estates.common.Constant;
import com.cydevex.estates.widget.dwidget.DefaultDialog;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class PermissionManager {

    private static final String TAG = "PermissionManager";

    private String[] CALENDAR = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
    private String[] CAMERA = {Manifest.permission.CAMERA};
    private String[] CONTACTS = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.GET_ACCOUNTS};
    private String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission
            .ACCESS_COARSE_LOCATION};
    private String[] PHONE = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
            "com.android.voicemail.permission.ADD_VOICEMAIL", Manifest.permission.USE_SIP,
            Manifest.permission.PROCESS_OUTGOING_CALLS};
    private String[] SENSORS = {Manifest.permission.BODY_SENSORS};
    private String[] SMS = {Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission
            .READ_SMS, Manifest.permission.RECEIVE_WAP_PUSH, Manifest.permission.RECEIVE_MMS};
    private String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
            .WRITE_EXTERNAL_STORAGE};

    /**
     * This is the only permission group held statically; microphonePermission uses it for both the
     * check and the request.
     */
    private static String[] MICROPHONE = {Manifest.permission.RECORD_AUDIO};

    /**
     * Returns true only when every name in perms is already granted. It makes no request.
     */
    public static boolean checkPermission(Activity context, String[] perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }

    /**
     * Shows tip as the rationale and asks for perms. The result arrives in the activity's
     * onRequestPermissionsResult under requestCode, not through PermissionCallBack.
     */
    public static void requestPermission(Activity context, String tip, int requestCode, String[] perms) {
        EasyPermissions.requestPermissions(context, tip, requestCode, perms);
    }

    /**
     * If the permission is already granted, success runs synchronously before this method returns;
     * otherwise the callback fires later from the request's result.
     */
    public static void phoneStatePermission(Activity activity, PermissionCallBack callBack) {
        String[] perms = new String[]{Manifest.permission.READ_PHONE_STATE};
        if (XXPermissions.isHasPermission(activity, perms)) {
            callBack.success();
        } else {
            XXPermissions.with(activity)
                    .permission(Manifest.permission.READ_PHONE_STATE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            // isAll false means only part of the set was granted; fail then
                            // receives the granted names, not the denied ones.
                            if (isAll) {
                                callBack.success();
                            } else {
                                callBack.fail(granted);
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // With quick true no callback is made; the default dialog is shown,
                            // and only its positive button leads to the settings screen. With
                            // quick false, fail receives the denied list.
                            if (quick) {
                                DefaultDialog.showDefaultDialog(activity,(dialog, which) -> {
                                    switch (which) {
                                        case DialogInterface.BUTTON_POSITIVE:
                                            dialog.dismiss();
                                            XXPermissions.gotoPermissionSettings(activity);
                                            break;
                                        case DialogInterface.BUTTON_NEGATIVE:
                                            dialog.dismiss();
                                            break;
                                        default:
                                            dialog.dismiss();
                                            break;
                                    }
                                });
                            } else {
                                callBack.fail(denied);
                            }
                        }
                    });
        }
    }

    /**
     * Requests fine location only. With quick true the refusal dialog shows the map message. With
     * quick false, neither success nor fail is called for that denial.
     */
    public static void mapPermission(Activity activity, PermissionCallBack callBack) {
        String[] perms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        if (XXPermissions.isHasPermission(activity, perms)) {
            callBack.success();
        } else {
            XXPermissions.with(activity)
                    .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            if (isAll) {
                                callBack.success();
                            } else {
                                callBack.fail(granted);
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            if (quick) {
                                showRefuseDialog(activity, R.string.str_map_permission);
                            }
                        }
                    });
        }
    }

    public static void microphonePermission(Activity activity, PermissionCallBack callBack) {
        // Same flow as mapPermission, using the shared MICROPHONE array and the microphone notice
        // for a quick denial.
        if (XXPermissions.isHasPermission(activity, MICROPHONE)) {
            callBack.success();
        } else {
            XXPermissions.with(activity)
                    .permission(MICROPHONE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            if (isAll) {
                                callBack.success();
                            } else {
                                callBack.fail(granted);
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            if (quick) {
                                showRefuseDialog(activity, R.string.notice_microphone_info);
                            }
                        }
                    });
        }
    }

    public static void callPhonePermission(Activity activity, PermissionCallBack callBack) {
        // The permission set comes from Constant.PERMS_CALL_PHONE and is used for both the check
        // and the request.
        if (XXPermissions.isHasPermission(activity, Constant.PERMS_CALL_PHONE)) {
            callBack.success();
        } else {
            XXPermissions.with(activity)
                    .permission(Constant.PERMS_CALL_PHONE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            if (isAll) {
                                callBack.success();
                            } else {
                                callBack.fail(granted);
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            if (quick) {
                                showRefuseDialog(activity, R.string.notice_call_info);
                            }
                        }
                    });
        }
    }

    public static void photoPermission(Activity activity, PermissionCallBack callBack) {
        // Same flow for Constant.PERMS_WRITE_CAMERA; its quick-denial notice is shared with
        // filePermission.
        if (XXPermissions.isHasPermission(activity, Constant.PERMS_WRITE_CAMERA)) {
            callBack.success();
        } else {
            XXPermissions.with(activity)
                    .permission(Constant.PERMS_WRITE_CAMERA)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            if (isAll) {
                                callBack.success();
                            } else {
                                callBack.fail(granted);
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            if (quick) {
                                showRefuseDialog(activity, R.string.notice_take_write_info);
                            }
                        }
                    });
        }
    }

    public static void filePermission(Activity activity, PermissionCallBack callBack) {
        // The grant check names the two external-storage permissions directly, while the request
        // below asks for Constant.PERMS_WRITE_CAMERA. Success after a request reflects only that
        // requested set.
        if (XXPermissions.isHasPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            callBack.success();
        } else {
            XXPermissions.with(activity)
                    .permission(Constant.PERMS_WRITE_CAMERA)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            if (isAll) {
                                callBack.success();
                            } else {
                                callBack.fail(granted);
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            if (quick) {
                                showRefuseDialog(activity, R.string.notice_take_write_info);
                            }
                        }
                    });
        }
    }

    /**
     * Resolves the message from a string resource id and shows it in DefaultDialog's custom
     * dialog. The positive button dismisses and opens the app's permission settings; any other
     * button only dismisses. Nothing reports back to the caller, so returning from settings does
     * not rerun the request.
     */
    private static void showRefuseDialog(Activity activity,int resource) {
        String content = activity.getResources().getString(resource);
        DefaultDialog.showCustomDialog(activity,content, (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    dialog.dismiss();
                    XXPermissions.gotoPermissionSettings(activity);
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
                default:
                    dialog.dismiss();
                    break;
            }
        });
    }

    /**
     * Receives results from the feature methods. success means every requested permission is held.
     * fail's list holds granted names after a partial grant, and denied names only from
     * phoneStatePermission when quick is false.
     */
    public interface PermissionCallBack {

        void success();

        void fail(List<String> fail);

    }
}
