/*
 * Receives push notification callbacks from the io.rong push library. For each notification that
 * arrives or is clicked, it logs the push content and returns false to the base class.
 */
package com.cydevex.estates.receiver;

import android.content.Context;

import com.cydevex.estates.util.LogUtil;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class SealNotificationReceiver extends PushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        // Only the push content is logged; the context and push type are not used.
        LogUtil.i("-------onNotificationMessageArrived-contentArrived="+pushNotificationMessage.getPushContent());
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        LogUtil.i("-------onNotificationMessageClicked-contentClicked="+pushNotificationMessage.getPushContent());
        return false;
    }
}
