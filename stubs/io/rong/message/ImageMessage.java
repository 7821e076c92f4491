// Stand-in for the RongCloud IM SDK (message types), not the real SDK: an image message (thumbnail and local uri).
package io.rong.message;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MessageContent {
    private Uri thumUri;
    private Uri localUri;

    public ImageMessage(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            thumUri = o.has("thumUri") ? Uri.parse(o.getString("thumUri")) : null;
            localUri = o.has("localUri") ? Uri.parse(o.getString("localUri")) : null;
        } catch (JSONException ignored) {
        }
    }

    private ImageMessage(Uri thumUri, Uri localUri) {
        this.thumUri = thumUri;
        this.localUri = localUri;
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        return new ImageMessage(thumUri, localUri);
    }

    /**
     * Encodes just the two uris as JSON, while the real SDK's image message also sends the
     * thumbnail itself, base64 encoded, in its content field.
     */
    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            o.putOpt("thumUri", thumUri == null ? null : thumUri.toString());
            o.putOpt("localUri", localUri == null ? null : localUri.toString());
        } catch (JSONException ignored) {
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }
}
