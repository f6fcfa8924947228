// Stand-in for a play-services internal: booleans in a Parcel as the ints 1 and 0.
package ads.identifier;

import android.os.Parcel;

public class ParcelCodec {
    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}
