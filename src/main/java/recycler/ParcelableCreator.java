package recycler;

import android.os.Parcel;
import android.os.Parcelable;

import app.benefits.state.BenefitsSavedState;

/**
 * Parcelable creator (kind 3: BenefitsSavedState).
 */
public final class ParcelableCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        // kind is not read here: every instance builds a BenefitsSavedState.
        return new BenefitsSavedState(parcel, classLoader);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // With no class loader given, null is passed on to BenefitsSavedState.
        return new BenefitsSavedState(parcel, null);
    }

    @Override
    public Object[] newArray(int size) {
        // The array type must be BenefitsSavedState[] so that typed array reads can store into it.
        return new BenefitsSavedState[size];
    }
}
