package creator;

import android.os.Parcel;
import android.os.Parcelable;

import view.state.OptInState;

/** Parcelable creator of the saved view states; kind 8 reads an OptInState. */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<OptInState> {

    public final int kind;

    public SavedStateCreator(int kind) {
        // kind is only stored; both create calls read an OptInState whatever its value.
        this.kind = kind;
    }

    @Override
    public OptInState createFromParcel(Parcel parcel, ClassLoader loader) {
        return new OptInState(parcel, loader);
    }

    @Override
    public OptInState createFromParcel(Parcel parcel) {
        // Used when no class loader is supplied; OptInState then gets null for it.
        return new OptInState(parcel, null);
    }

    @Override
    public OptInState[] newArray(int size) {
        return new OptInState[size];
    }
}
