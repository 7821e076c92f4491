/*
 * Builds and immediately shows AlertDialog instances from static helpers. Each uses the same
 * notice title and app icon unless a title resource is passed. Callers get button presses in one
 * of two ways: a single shared DialogInterface.OnClickListener that must branch on its which
 * argument, or the DialogCallBack and EditCallBack interfaces, which split the positive and
 * negative buttons into rightBack and leftBack. showPermissionDialog is built on the listener form
 * of showAlertDialog and sends the positive button to the system permission settings. No dialog is
 * returned or stored, so a caller cannot dismiss one later.
 */
package com.cydevex.estates.widget.dwidget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cydevex.estates.R;
import com.hjq.permissions.XXPermissions;

public class DefaultDialog {

    /**
     * Shows the fixed permission-refused message. Both buttons share onClickListener, so it has to
     * tell them apart by which, BUTTON_POSITIVE or BUTTON_NEGATIVE.
     */
    public static void showDefaultDialog(Context context, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.myrelease_housedelete_notice));
        builder.setIcon(R.mipmap.app_logo_compass);
        builder.setMessage(context.getString(R.string.str_imsi_permission_refuse));
        builder.setPositiveButton(context.getString(R.string.userinfo_setting_title), onClickListener);
        builder.setNegativeButton(context.getString(R.string.app_cancel), onClickListener);
        builder.create().show();
    }

    /**
     * Same dialog as showDefaultDialog, except the message is passed in as a string instead of the
     * fixed resource.
     */
    public static void showCustomDialog(Context context, String message, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.myrelease_housedelete_notice));
        builder.setIcon(R.mipmap.app_logo_compass);
        builder.setMessage(message);
        builder.setPositiveButton(context.getString(R.string.userinfo_setting_title), onClickListener);
        builder.setNegativeButton(context.getString(R.string.app_cancel), onClickListener);
        builder.create().show();
    }

    /**
     * All three int arguments are string resource ids: messageResource is the body, resource1
     * labels the positive button and resource2 labels the negative one.
     */
    public static void showAlertDialog(Context context, int messageResource, int resource1, int resource2, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.myrelease_housedelete_notice));
        builder.setIcon(R.mipmap.app_logo_compass);
        builder.setMessage(context.getString(messageResource));
        builder.setPositiveButton(context.getString(resource1), onClickListener);
        builder.setNegativeButton(context.getString(resource2), onClickListener);
        builder.create().show();
    }

    /**
     * Takes the title from titleResource and shows no icon; the other arguments mean the same as
     * in the overload without a title.
     */
    public static void showAlertDialog(Context context, int titleResource, int messageResource, int resource1, int resource2, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(titleResource));
        builder.setIcon(null);
        builder.setMessage(context.getString(messageResource));
        builder.setPositiveButton(context.getString(resource1), onClickListener);
        builder.setNegativeButton(context.getString(resource2), onClickListener);
        builder.create().show();
    }

    public static void showPermissionDialog(Context context, int messageResource, int resource1, int resource2) {
        showAlertDialog(context, messageResource, resource1, resource2, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Every branch dismisses the dialog. Only the positive button then calls
                // XXPermissions.gotoPermissionSettings with the same context, after the dismiss
                // call.
                switch (which) {
                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;

                    case DialogInterface.BUTTON_POSITIVE:
                        dialog.dismiss();
                        XXPermissions.gotoPermissionSettings(context);
                        break;
                    default:
                        dialog.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Wraps the buttons so callers get callBack.rightBack for the positive button and
     * callBack.leftBack for the negative one, with the dialog dismissed before each call.
     */
    public static void showAlertDialog(Context context, int messageResource, int resource1, int resource2, DialogCallBack callBack) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.myrelease_housedelete_notice));
        builder.setIcon(R.mipmap.app_logo_compass);
        builder.setMessage(context.getString(messageResource));
        builder.setPositiveButton(context.getString(resource1), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                callBack.rightBack();
            }
        });
        builder.setNegativeButton(context.getString(resource2), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                callBack.leftBack();
            }
        });
        // Cancelling the dialog, as with the back key, also reports leftBack, so callers see the
        // same result as the negative button. The dismiss() calls in the button handlers do not
        // fire this listener, so leftBack runs only once per close.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                callBack.leftBack();
            }
        });
        builder.create().show();
    }

    /**
     * Shows an EditText prefilled with content inside a titled dialog; resource is the title, and
     * resource1 and resource2 label the positive and negative buttons.
     */
    public static void editDialog(final Context activity, String content, int resource, int resource1, int resource2, EditCallBack callBack) {

        final EditText et = new EditText(activity);
        et.setText(content);
        final AlertDialog.Builder inputDialog = new AlertDialog.Builder(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMarginStart(10);
        layoutParams.setMarginStart(10);
        et.setLayoutParams(layoutParams);
        inputDialog.setIcon(null);
        inputDialog.setTitle(activity.getString(resource)).setView(et);
        inputDialog.setPositiveButton(activity.getString(resource1),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                        // The text is read when the button is clicked, so rightBack gets whatever
                        // the user has typed, not the original content.
                        callBack.rightBack(et.getText().toString());

                    }
                }).setNegativeButton(activity.getString(resource2),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                        // No cancel listener is set in this method, so closing the dialog with the
                        // back key calls neither callback; only the negative button reaches
                        // leftBack.
                        callBack.leftBack();
                    }
                }).show();
    }

    /**
     * Callback for editDialog: rightBack receives the edited text from the positive button, and
     * leftBack runs for the negative button.
     */
    public interface EditCallBack {

        void rightBack(String editText);

        void leftBack();
    }

    /**
     * Callback for the DialogCallBack overload of showAlertDialog: rightBack for the positive
     * button, leftBack for the negative button or a cancel.
     */
    public interface DialogCallBack {

        void rightBack();

        void leftBack();
    }
}
