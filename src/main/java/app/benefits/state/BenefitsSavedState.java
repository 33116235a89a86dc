/*
 * Saves and restores a paged view's state: the current page index, the page count and the nested
 * pager's own saved state. They are written after the superclass state and read back from a parcel
 * in that same order.
 */
package app.benefits.state;

import recycler.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class BenefitsSavedState extends View.BaseSavedState {

    public int pageIndex;
    public int pageCount;
    public Parcelable pagerState;

    public static final Parcelable.Creator<BenefitsSavedState> CREATOR = new ParcelableCreator(3);

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.pageIndex);
        parcel.writeInt(this.pageCount);
        parcel.writeParcelable(this.pagerState, flags);
    }

    /**
     * The fields are read back in the same order in which they were written above.
     */
    public BenefitsSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.pageIndex = parcel.readInt();
        this.pageCount = parcel.readInt();
        // Uses this class's loader when no loader is passed, so the nested Parcelable can still be
        // unmarshalled.
        this.pagerState = parcel.readParcelable(classLoader != null ? classLoader : BenefitsSavedState.class.getClassLoader());
    }

    public BenefitsSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
