/*
 * Saved view state that adds an opted-in flag to the parent's state, writing it as an int after
 * the superclass data and reading it back in the same order.
 */
package view.state;

import creator.SavedStateCreator;

import androidx.customview.view.AbsSavedState;

import android.os.Parcel;
import android.os.Parcelable;

public final class OptInState extends AbsSavedState {

    public boolean optedIn;


    public OptInState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        // Any stored value other than 1 reads as false.
        optedIn = parcel.readInt() == 1;
    }

    public OptInState(Parcelable superState) {
        super(superState);
    }

    @Override public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(optedIn ? 1 : 0);
    }

    public static final Parcelable.Creator<OptInState> CREATOR = new SavedStateCreator(8);
}
