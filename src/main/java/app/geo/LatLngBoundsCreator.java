/*
 * Parcelable.Creator that rebuilds a LatLngBounds from a SafeParcel-encoded parcel. It reads field
 * 2 as the southwest LatLng and field 3 as the northeast one, each through LatLng.CREATOR.
 * newArray supplies LatLngBounds arrays.
 */
package app.geo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class LatLngBoundsCreator implements Parcelable.Creator {
    public LatLngBoundsCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.s(parcel);
        Object southwest = null;
        Object northeast = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the field id, so a header of
            // 0x00100002 selects case 2.
            switch ((char) header) {
                case 2:
                    southwest = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    northeast = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                default:
                    SafeParcelReader.r(parcel, header);
                    break;
            }
        }

        SafeParcelReader.j(parcel, end);
        return new LatLngBounds((LatLng) southwest, (LatLng) northeast);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LatLngBounds[size];
    }
}
