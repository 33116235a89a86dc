/*
 * Click handler for the profile image screen: index 0 closes the activity, and any other index
 * opens a bottom sheet offering delete, camera and gallery. The sheet's three option rows are
 * stored on the activity and register the activity itself as their click listener, so the choice
 * is handled there.
 */
package app.profile.ui;

import android.content.res.TypedArray;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ca.dalnevan.mybenefits.profile.EditProfileImageActivity;

public final class EditProfileImageClickListener implements View.OnClickListener {
    public final int index;
    public final EditProfileImageActivity activity;

    public EditProfileImageClickListener(EditProfileImageActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EditProfileImageActivity activity = this.activity;
        switch (index) {
            case 0:
                activity.finish();
                break;
            default:
                // A fresh dialog is built on each click and replaces whatever the activity held in
                // loadingDialog before.
                BottomSheetDialog dialog = new BottomSheetDialog(activity, 0);
                // Reads the dialog theme's edge-to-edge flag (BottomSheetDialog applies it itself)
                TypedArray array = dialog.getContext().getTheme().obtainStyledAttributes(new int[]{2130969084});
                array.getBoolean(0, false);
                array.recycle();
                // Stored before the lookups, because the following lines reach the dialog through
                // activity.loadingDialog.
                activity.loadingDialog = dialog;
                // The content view must be set before the findViewById calls below, otherwise the
                // option rows would not be found.
                dialog.setContentView(2131558482);
                activity.deleteOptionLayout = (LinearLayout) activity.loadingDialog.findViewById(2131362092);
                activity.cameraOptionLayout = (LinearLayout) activity.loadingDialog.findViewById(2131361965);
                activity.galleryOptionLayout = (LinearLayout) activity.loadingDialog.findViewById(2131362254);
                activity.deleteOptionLayout.setOnClickListener(activity);
                activity.cameraOptionLayout.setOnClickListener(activity);
                activity.galleryOptionLayout.setOnClickListener(activity);
                com.bumptech.glide.c_2.s(activity, activity.deleteOptionLayout, 3, null);
                com.bumptech.glide.c_2.s(activity, activity.cameraOptionLayout, 3, null);
                com.bumptech.glide.c_2.s(activity, activity.galleryOptionLayout, 3, null);
                // Only the delete row's visibility is set here; the camera and gallery rows keep
                // what the layout gives them.
                activity.deleteOptionLayout.setVisibility(View.VISIBLE);
                activity.loadingDialog.show();
                break;
        }
    }
}
