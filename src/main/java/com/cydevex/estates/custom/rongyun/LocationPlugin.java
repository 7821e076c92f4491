/*
 * Takes one location fix through the Baidu LocationClient and sends it to the conversation that
 * was open when the entry was tapped. onClick stores that conversation and either locates at once
 * or asks for fine location; the permission callback locates only if the permission was granted.
 * The listener stops the client on its first fix and hands the fix to send, which drops unusable
 * fix types and builds the text message.
 */
package com.cydevex.estates.custom.rongyun;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.cydevex.estates.R;
import com.cydevex.estates.gson.LocationGson;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * Chat panel entry that shares the current position: one fix is taken and sent as a text message
 * whose extra is {"msgtype":3,"content":LocationGson json}, which MyTextMessageItemProvider draws as
 * a map card.
 */
public class LocationPlugin implements IPluginModule, IPluginRequestPermissionResultCallback {
    /**
     * Passed with the permission request; the callback does not check it.
     */
    private static final int REQUEST_LOCATION = 26;
    /**
     * Marks a location card in the extra's msgtype field.
     */
    private static final int MSGTYPE_LOCATION = 3;
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Kept from the latest tap and read only when the fix arrives, so onClick must set both before
     * locate starts the client.
     */
    private Conversation.ConversationType conversationType;
    private String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.icon_plugin_location);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.str_position);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        // Locates at once only when fine location is already granted; otherwise the kit's
        // permission flow calls back below.
        if (PermissionCheckUtil.checkPermissions(currentFragment.getActivity(), PERMISSIONS)) {
            locate(currentFragment.requireContext());
        } else {
            extension.requestPermissionForPluginResult(PERMISSIONS, REQUEST_LOCATION, this);
        }
    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode, String[] permissions, int[] grantResults) {
        // Rechecks the requested permissions instead of reading grantResults.
        if (PermissionCheckUtil.checkPermissions(fragment.getActivity(), permissions)) {
            locate(fragment.requireContext());
        } else {
            extension.showRequestPermissionFailedAlter(PermissionCheckUtil.getNotGrantedPermissionMsg(fragment.getActivity(), permissions, grantResults));
        }
        return true;
    }

    private void locate(Context context) {
        // A new client is made on each call, with the application context rather than the
        // fragment's.
        final LocationClient client = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        // Asks for address details along with the coordinates.
        option.setIsNeedAddress(true);
        client.setLocOption(option);
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // One fix is enough.
                client.stop();
                send(context, bdLocation);
            }
        });
        client.start();
    }

    private void send(Context context, BDLocation location) {
        // A null fix, or no recorded target, sends nothing.
        if (location == null || targetId == null) return;
        int type = location.getLocType();
        // Only GPS, network, offline and cached fixes are sent. Any other location type is dropped
        // without telling the user.
        if (type != BDLocation.TypeGpsLocation && type != BDLocation.TypeNetWorkLocation && type != BDLocation.TypeOffLineLocation && type != BDLocation.TypeCacheLocation) return;
        // The address field carries "latitude,longitude"; for example 1.5 and 2.25 give
        // "1.5,2.25".
        String coordinates = location.getLatitude() + "," + location.getLongitude();
        LocationGson gson = new LocationGson();
        gson.setLatitude(String.valueOf(location.getLatitude()));
        gson.setLongitude(String.valueOf(location.getLongitude()));
        // Without a location description, the card is named with the plain position string.
        gson.setName(TextUtils.isEmpty(location.getLocationDescribe()) ? context.getString(R.string.str_position) : location.getLocationDescribe());
        gson.setAddress(coordinates);
        // The visible text is the place name; the card data travels only in the extra.
        TextMessage message = new TextMessage(gson.getName());
        try {
            // content holds the LocationGson as a JSON string nested inside the extra, so a reader
            // parses twice.
            message.setExtra(new JSONObject().put("msgtype", MSGTYPE_LOCATION).put("content", new Gson().toJson(gson)).toString());
        } catch (JSONException e) {
            // If the extra cannot be built, the message is not sent.
            return;
        }
        // Sent with empty push texts and no callback, so success or failure is not reported here.
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, message), "", "", null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
