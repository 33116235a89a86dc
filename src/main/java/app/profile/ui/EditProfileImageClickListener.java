package app.profile.ui;

import android.content.res.TypedArray;
import android.view.View;
import android.widget.LinearLayout;

import Z3.h;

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
        // Index 0 closes the screen. Any other index builds a new options dialog on each click,
        // replacing the one held by the activity.
        switch (index) {
            case 0:
                activity.finish();
                break;
            default:
                h dialog = new h(activity, 0);
                // Read a boolean flag for the dialog from its theme
                TypedArray array = dialog.getContext().getTheme().obtainStyledAttributes(new int[]{2130969084});
                dialog.v = array.getBoolean(0, false);
                // The TypedArray goes back after the single read; it must not be used after
                // recycle.
                array.recycle();
                // Stored before the lookups, because the following lines reach the dialog through
                // activity.optionsDialog.
                activity.optionsDialog = dialog;
                // The content view must be set before the three lookups, or they find no rows and
                // the listener calls below throw.
                dialog.setContentView(2131558482);
                activity.firstOption = (LinearLayout) activity.optionsDialog.findViewById(2131362092);
                activity.secondOption = (LinearLayout) activity.optionsDialog.findViewById(2131361965);
                activity.thirdOption = (LinearLayout) activity.optionsDialog.findViewById(2131362254);
                // The activity itself handles clicks on all three rows.
                activity.firstOption.setOnClickListener(activity);
                activity.secondOption.setOnClickListener(activity);
                activity.thirdOption.setOnClickListener(activity);
                com.bumptech.glide.c_2.s(activity, activity.firstOption, 3, null);
                com.bumptech.glide.c_2.s(activity, activity.secondOption, 3, null);
                com.bumptech.glide.c_2.s(activity, activity.thirdOption, 3, null);
                // The first row is made visible whatever the layout sets.
                activity.firstOption.setVisibility(View.VISIBLE);
                activity.optionsDialog.show();
                break;
        }
    }
}
