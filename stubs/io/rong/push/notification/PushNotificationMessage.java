// Stand-in for the RongCloud push SDK, not the real SDK: the fields of one push notification.
package io.rong.push.notification;

import android.os.Bundle;

public class PushNotificationMessage {
    private final String pushTitle;
    private final String pushContent;
    private final String targetId;
    private final String pushData;

    public PushNotificationMessage(Bundle extras) {
        Bundle b = extras == null ? Bundle.EMPTY : extras;
        pushTitle = b.getString("pushTitle");
        pushContent = b.getString("pushContent");
        targetId = b.getString("targetId");
        pushData = b.getString("pushData");
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getPushData() {
        return pushData;
    }
}
