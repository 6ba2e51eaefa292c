/*
 * Holds a message's version, path, payload bytes and source node id, and writes them to a parcel
 * as fields 2 to 5, which MessageEventParcelCreator reads back by the same ids.
 */
package wearable.message;

import android.os.Parcel;
import android.os.Parcelable;

public final class MessageEventParcel extends b7.a_2 implements u7.n_2 {
    public static final Parcelable.Creator<MessageEventParcel> CREATOR = new MessageEventParcelCreator();
    private final int version;
    private final String path;
    private final byte[] data;
    private final String sourceNodeId;

    public MessageEventParcel(int version, String path, byte[] data, String sourceNodeId) {
        this.version = version;
        this.path = path;
        this.data = data;
        this.sourceNodeId = sourceNodeId;
    }

    @Override
    public final byte[] getData() {
        // Returns the stored array itself, so changes the caller makes to it show up in this
        // object.
        return this.data;
    }

    public final String getSourceNodeId() {
        return this.sourceNodeId;
    }

    @Override
    public final String q() {
        return this.path;
    }

    @Override
    public final String toString() {
        int version = this.version;
        String path = this.path;
        byte[] data = this.data;
        // Leaves out the node id and prints only the payload length: version 1, path "/a" and 3
        // bytes give MessageEventParcelable[1,/a, size=3], and a null payload gives size=null.
        return "MessageEventParcelable[" + version + "," + path + ", size="
                + (data == null ? "null" : Integer.valueOf(data.length)).toString() + "]";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = b7.c_2.a(parcel);
        b7.c_2.u(parcel, 2, this.version);
        b7.c_2.E(parcel, 3, this.path, false);
        b7.c_2.l(parcel, 4, this.data, false);
        b7.c_2.E(parcel, 5, this.sourceNodeId, false);
        b7.c_2.b(parcel, headerStart);
    }
}
