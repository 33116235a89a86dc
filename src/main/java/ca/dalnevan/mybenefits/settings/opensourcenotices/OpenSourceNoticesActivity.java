/*
 * Shows a fixed list of open-source library names in a vertical list under a toolbar with a back
 * button. onCreate inflates the layout, binds the toolbar and recycler fields, and sets up the
 * toolbar. It then turns a fixed array of repository names into LicenseItem objects and hands them
 * to a LicenseArrayAdapter, which renders each name in one row.
 */
package ca.dalnevan.mybenefits.settings.opensourcenotices;

import app.shared.LocalizedStrings;
import app.shared.AnalyticsTracker;

import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

import java.util.ArrayList;

import licenses.LicenseItem;

import listeners.ToolbarClickListener;

public class OpenSourceNoticesActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.license_recycler_view)
    RecyclerView licenseRecyclerView;

    @BindView(R.id.open_source_notices_activity_toolbar)
    VirginToolbarExtended toolbar;

    @Override
    public final void onCreate(Bundle bundle) {
        setup(bundle);
        setContentView(R.layout.activity_open_source_notices);
        AnalyticsTracker.trackPageView("settings", "open source libraries");
        // Binding needs the content view set two lines above; run earlier, it would leave toolbar
        // and licenseRecyclerView null and the toolbar calls below would throw.
        ButterKnife.bind(this);
        this.toolbar.setTitle(LocalizedStrings.get(R.string.opensource_title, "opensource_title"));
        int i10 = 0;
        this.toolbar.updateButtonVisibility(false, true);
        this.toolbar.setActionButton(R.drawable.ic_arrow_button_back);
        this.toolbar.setActionButtonOnClickListener(new ToolbarClickListener(this, 22));
        String[] stringArray = {"chrisjenx/Calligraphy", "yarolegovich/DiscreteScrollView", "wasabeef/Blurry", "yqritc/Android-ScalableVideoView", "code-troopers/android-betterpickers", "robolectric/robolectric", "square/assertj-android", "mockito/mockito", "square/leakcanary", "square/spoon", "google/dagger", "JakeWharton/butterknife", "square/otto", "square/picasso", "square/okio", "square/okhttp", "square/retrofit", "urbanairship/android-library", "ReactiveX/RxJava", "ReactiveX/RxAndroid"};
        ArrayList arrayList = new ArrayList();
        // The bound of 20 equals the array length, so adding or removing a name means changing it
        // too, or the loop skips names or reads past the end.
        while (i10 < 20) {
            String str = stringArray[i10];
            LicenseItem licenseItem = new LicenseItem();
            licenseItem.name = str;
            arrayList.add(licenseItem);
            i10++;
        }
        LicenseArrayAdapter licenseArrayAdapter = new LicenseArrayAdapter();
        // The list is set before setAdapter, so the first layout already sees 20 items from
        // getItemCount.
        licenseArrayAdapter.licenses = arrayList;
        this.licenseRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.licenseRecyclerView.setItemAnimator(new DefaultItemAnimator());
        this.licenseRecyclerView.setAdapter(licenseArrayAdapter);
    }
}
