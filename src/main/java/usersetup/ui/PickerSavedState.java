/*
 * Saved view state for a picker. After the superclass state it writes the selected and visible
 * indexes, two id arrays and a page count to a parcel.
 */
package usersetup.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class PickerSavedState extends View.BaseSavedState {
   public static final Parcelable.Creator<PickerSavedState> CREATOR = new androidx.fragment.app.b_2(13);
   public int[] buttonIds;
   public int selectedIndex;
   public int visibleIndex;
   public int[] textIds;
   public int pageCount;

   public PickerSavedState(Parcelable superState) {
      super(superState);
   }

   public PickerSavedState(Parcel parcel) {
      super(parcel);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      parcel.writeInt(this.selectedIndex);
      parcel.writeInt(this.visibleIndex);
      parcel.writeIntArray(this.buttonIds);
      parcel.writeIntArray(this.textIds);
      parcel.writeInt(this.pageCount);
   }
}
