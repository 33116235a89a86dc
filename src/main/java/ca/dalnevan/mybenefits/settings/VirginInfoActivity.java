/*
 * Shows the about screen: a toolbar with a back button, and a body text with the installed app
 * version filled in. The version comes from PackageManager for this app's own package and is
 * placed into the localized body text.
 */
package ca.dalnevan.mybenefits.settings;

import app.shared.LocalizedStrings;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.base.BaseActivity;
import listeners.ToolbarClickListener;
import app.shared.AnalyticsTracker;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

public class VirginInfoActivity extends BaseActivity {

    public static final int DEFAULT_REQUEST_CODE = 0;

    @BindView(R.id.toolbar)
    VirginToolbarExtended toolbar;

    @BindView(R.id.versionView)
    TextView versionView;

    @BindView(R.id.background)
    ImageView background;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // setup precedes inflation and binding, as in the notification settings screen.
        setup(savedInstanceState);
        setContentView(R.layout.activity_about_virgin);
        ButterKnife.bind(this);

        toolbar.setTitle(LocalizedStrings.get("settings_menu_about_label"));
        toolbar.setBackButtonContentDescription(getString(R.string.back_btn_acess_desc));
        toolbar.updateButtonVisibility(false, true);
        toolbar.showBackButton();
        toolbar.setBackButtonOnClickListener(new ToolbarClickListener(this, 20));

        String versionName;
        try {
            // Flags 0 asks only for the basic package info, which carries versionName; if the
            // package lookup throws, versionView keeps the text set in its layout.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
            String body = LocalizedStrings.get("settings_about_body");
            // Only that exact token is replaced. For example, a body of "Version {App Version #}"
            // with versionName V reads "Version V", and a body without the token shows unchanged.
            body = body.replace("{App Version #}", versionName);
            versionView.setText(body);
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        AnalyticsTracker.trackPageView("settings", "about the app");
    }

    @Override
    public final void onResume() {
        handleResume();
    }

}
