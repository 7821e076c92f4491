// Stand-in for the RongCloud IM SDK (IMLib), not the real SDK: base of every message body.
// Subclasses carry @MessageTag, a (byte[]) decode constructor and encode(); parcels carry the encoded bytes.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {

    public MessageContent() {
    }

    public MessageContent(byte[] data) {
    }

    public abstract byte[] encode();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }
}
