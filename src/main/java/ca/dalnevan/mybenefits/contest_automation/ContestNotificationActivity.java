/*
 * Screen listing contest notifications. onCreate starts ContestAutomationRequestService, sets up
 * the toolbar buttons and builds a NotificationFyiAdapter whose row listener is a
 * ContestNotificationPresenter bound to this activity. It then gives the list a vertical layout
 * and an ItemTouchHelper driven by ContestSwipeDeleteCallback. The event handler is registered
 * with the event bus in onResume and removed in onPause, so it only sees events while the screen
 * is resumed. The clear-all action opens showDeleteDialog with position -1, meaning every
 * notification; other positions mean one row.
 */
package ca.dalnevan.mybenefits.contest_automation;

import androidx.recyclerview.widget.ItemTouchHelper;

import androidx.core.content.res.ResourcesCompat;

import androidx.core.view.ViewCompat;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DialogDismissListener;
import app.shared.AppComponent;
import app.shared.DataCache;
import app.contest.ui2.ContestDeleteDialogClickListener;
import app.contest.ui2.ContestItemClickListener;
import app.contest.ui2.ContestNotificationEventHandler;
import app.contest.ui2.ContestSwipeDeleteCallback;
import app.ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.contest_automation.models.Notification;
import ca.dalnevan.mybenefits.contest_automation.notificationItem.NotificationFYIViewHolder;
import ca.dalnevan.mybenefits.contest_automation.notificationItem.NotificationFyiAdapter;
import ca.dalnevan.mybenefits.contest_automation.service.ContestAutomationRequestService;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

import com.bumptech.glide.c_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import accessibility.AccessibilityText;

import app.events.EventBus;

public class ContestNotificationActivity extends BaseActivity {

    /**
     * Holds a reference to this activity; its time on the bus is bounded by onResume and onPause.
     */
    public final ContestNotificationEventHandler notificationListener = new ContestNotificationEventHandler(this);

    /**
     * Assigned in onCreate from the application component; onResume and onPause rely on it, which
     * the lifecycle order guarantees.
     */
    public EventBus eventBus;
    /**
     * Adjusted by ContestNotificationPresenter when a row's read state flips; the toolbar text
     * button is hidden whenever it drops below 1.
     */
    public int unreadCount = 0;
    public NotificationFyiAdapter notificationAdapter;
    public ArrayList<Notification> notifications = new ArrayList<>();
    /**
     * Taken in onCreate, once the activity has a base Context.
     */
    public FirebaseAnalytics analytics2;
    public final String screenTitle = "";
    public NotificationFYIViewHolder fyiViewHolder = null;
    public static final int NO_FLAG = 0;

    /**
     * Passes -1 instead of a row index, which showDeleteDialog treats as deleting all
     * notifications.
     */
    @OnClick({2131362010})
    public void clearAllNotification() {
        this.showDeleteDialog(this, -1);
    }

    /**
     * These fields stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.clear_all_view)
    LinearLayout clearAllNotificationView;
    @BindView(R.id.empty_text_view)
    LinearLayout emptyNotificationTV;
    @BindView(R.id.notification_heading)
    TextView notificationHeading;
    @BindView(R.id.notification_recycler_view)
    RecyclerView notificationRecyclerView;
    @BindView(R.id.toolbar)
    VirginToolbarExtended toolbar;

    @Override
    public final void onCreate(Bundle bundle) {
        setup(bundle);
        analytics2 = FirebaseAnalytics.getInstance(this);
        setContentView(2131558431);
        // Binding must follow setContentView: Butter Knife looks the views up in the inflated
        // layout and throws for a required view it cannot find.
        ButterKnife.bind(this);
        showLoadingIfNeeded();
        AppComponent component = VirginApplication.getComponent(this);
        // The provider result is cast to EventBus; the same bus is later used to register and
        // unregister notificationListener.
        this.eventBus = (EventBus) component.preferences.get();
        DataCache cache = (DataCache) component.dataCache.get();
        int defaultValue = ContestAutomationRequestService.DEFAULT_VALUE;
        // Starts the request service again on every creation of the activity, including recreation
        // after a configuration change.
        startService(new Intent(this, ContestAutomationRequestService.class));
        this.toolbar.updateButtonVisibility(false, false);
        this.toolbar.setActionButton(2131230865);
        this.toolbar.setActionButtonContentDesc(getString(2131951687));
        this.toolbar.setTitle(getString(2131952193));
        this.toolbar.setTextButton(getString(2131951987));
        this.toolbar.getTextButton().setTextColor(getColor(2131100772));
        this.toolbar.getTextButton().setTextSize(10);
        this.toolbar.getTextButton().setAllCaps(false);
        // One listener class serves both toolbar buttons, told apart by the second argument: 0 for
        // the text button, 1 for the action button.
        this.toolbar.setTextButtonOnClickListener(new ContestItemClickListener(this, 0));
        this.toolbar.setActionButtonOnClickListener(new ContestItemClickListener(this, 1));
        ContestNotificationPresenter presenter = new ContestNotificationPresenter(this);
        NotificationFyiAdapter adapter = new NotificationFyiAdapter();
        // Fields are set directly: the list starts empty, the category is "All" and both item
        // flags start false.
        adapter.notifications = new ArrayList<>();
        adapter.selectedCategory = "All";
        adapter.hasUnreadItems = false;
        adapter.hasVisibleItems = false;
        // Row events go to the presenter, which changes this activity's views and unreadCount.
        adapter.listener = presenter;
        adapter.recyclerView = this.notificationRecyclerView;
        adapter.activity = this;
        adapter.unreadTypeface = ResourcesCompat.getFont(this, 2131296271);
        adapter.readTypeface = ResourcesCompat.getFont(this, 2131296270);
        this.notificationAdapter = adapter;
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        this.notificationRecyclerView.setLayoutManager(layoutManager);
        this.notificationRecyclerView.setAdapter(this.notificationAdapter);
        ContestSwipeDeleteCallback contestSwipeDeleteCallback = new ContestSwipeDeleteCallback(this);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(contestSwipeDeleteCallback);
        // Attach the swipe helper to the list; attaching it again to the same list does nothing.
        itemTouchHelper.attachToRecyclerView(this.notificationRecyclerView);
        c_2.s(this, this.clearAllNotificationView, 3, "Clear all notifications");
        TextView textView = this.notificationHeading;
        String n = c_2.n(this, 2);
        ViewCompat.setAccessibilityDelegate(textView, new AccessibilityText(n, 6));
    }

    @Override
    public final void onPause() {
        pause();
        // Mirrors the registration in onResume, so each resume adds one registration and each
        // pause removes it.
        this.eventBus.unregister(this.notificationListener);
    }

    @Override
    public final void onResume() {
        resume();
        this.eventBus.register(this.notificationListener);
    }


    /**
     * listPosition -1 selects the delete-all wording, any other value the single-item wording; the
     * position goes unchanged to ContestDeleteDialogClickListener on the yes button.
     */
    public final void showDeleteDialog(ContestNotificationActivity notificationActivity, int listPosition) {
        Dialog dialog = new Dialog(notificationActivity);
        ContestNotificationActivity notificationActivity2 = this;
        // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before setContentView, or
        // the dialog throws.
        dialog.requestWindowFeature(1);
        // Not cancelable, so back presses and outside taps leave it open.
        dialog.setCancelable(false);
        dialog.setContentView(2131558526);
        TextView textView = (TextView) dialog.findViewById(R.id.remove_notification);
        if (listPosition == -1) {
            c_2.a(notificationActivity2, "Delete all notifications");
            textView.setText(notificationActivity2.getString(2131952191));
        } else {
            c_2.a(notificationActivity2, "Delete notification");
            textView.setText(notificationActivity2.getString(2131952192));
        }
        Button dialog_yes = (Button) dialog.findViewById(R.id.dialog_yes);
        Button dialog_no = (Button) dialog.findViewById(R.id.dialog_no);
        dialog_yes.setOnClickListener(new ContestDeleteDialogClickListener(notificationActivity2, listPosition, dialog));
        dialog_no.setOnClickListener(new DialogDismissListener(dialog));
        dialog.show();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full screen width, height fitted to the
        // content.
        dialog.getWindow().setLayout(-1, -2);
    }
}
