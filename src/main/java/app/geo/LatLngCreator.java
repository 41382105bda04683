/*
 * Parcelable.Creator that rebuilds a LatLng from a SafeParcel-encoded parcel, taking field 2 as
 * latitude and field 3 as longitude; newArray supplies LatLng arrays.
 */
package app.geo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;

public final class LatLngCreator implements Parcelable.Creator {
    public LatLngCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.s(parcel);
        // A coordinate whose field never appears in the parcel is passed to LatLng as 0.0.
        double latitude = 0.0D;
        double longitude = 0.0D;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the field id; any id other
            // than 2 or 3 is handed to SafeParcelReader.r.
            switch ((char) header) {
                case 2:
                    latitude = SafeParcelReader.readDouble(parcel, header);
                    break;
                case 3:
                    longitude = SafeParcelReader.readDouble(parcel, header);
                    break;
                default:
                    SafeParcelReader.r(parcel, header);
                    break;
            }
        }

        SafeParcelReader.j(parcel, end);
        LatLng latLng = new LatLng(latitude, longitude);
        return latLng;
    }

    @Override
    public final Object[] newArray(int size) {
        return new LatLng[size];
    }
}
