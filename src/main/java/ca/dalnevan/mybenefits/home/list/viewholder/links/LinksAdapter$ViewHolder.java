/*
 * Holds one quick-link card and, on a click, logs an analytics event and opens the screen that
 * matches the link's id. LinksAdapter fills link and fragment in onBindViewHolder. The binding
 * class routes clicks on rootLayout to onCardClick through LinksClickListener, and clicks do
 * nothing until a fragment is set.
 */
package ca.dalnevan.mybenefits.home.list.viewholder.links;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ca.dalnevan.mybenefits.api.responses.virgin.mobileservice.homepage.User_Links;
import ca.dalnevan.mybenefits.bralatec.ContestWinnersActivity;
import ca.dalnevan.mybenefits.gamification.history.GameHistoryActivity;
import ca.dalnevan.mybenefits.home.HomeFragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import util.AnalyticsBundles;
import androidx.recyclerview.widget.RecyclerView;
import api.request.RequestUtils;

class LinksAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @BindView(2131362356)
    LinearLayout rootLayout;
    @BindView(2131363132)
    TextView winnerTextView;

    /**
     * Set together with fragment in LinksAdapter.onBindViewHolder. The fragment passed there may
     * be null, and onCardClick treats that as a reason to ignore the click.
     */
    public User_Links.Links link;
    public HomeFragment fragment;

    @OnClick
    public void onCardClick() {
        // The fragment supplies the Context for both analytics and starting the activity, so
        // without one there is nothing to act on.
        if (this.fragment == null) {
            return;
        }

        // Only the ids LINK1 and LINK3 are handled. Any other id falls through both branches, so
        // the click has no visible effect.
        if (link.link_id.equals("LINK1")) {

            // Analytics event - contest winners quick link
            Bundle bundle = AnalyticsBundles.bundleOf("ClickedOn", "HomeContestWinnersQuickLink");
            // The user id is set on the analytics instance before each event, so the event is
            // attributed to the current user.
            FirebaseAnalytics.getInstance(fragment.getActivity()).setUserId(RequestUtils.getUserId(fragment.getActivity()));

            FirebaseAnalytics.getInstance(fragment.getActivity()).logEvent("and_home_quick_link_contest_winner_click", bundle);

            Context activity = this.fragment.getActivity();
            activity.startActivity(new Intent(activity, ContestWinnersActivity.class));

        } else if (link.link_id.equals("LINK3")) {
            // Analytics event - winning history quick link
            Bundle bundle1 = AnalyticsBundles.bundleOf("ClickedOn", "HomeWinningHistoryQuickLink");
            FirebaseAnalytics.getInstance(fragment.getActivity()).setUserId(RequestUtils.getUserId(fragment.getActivity()));

            FirebaseAnalytics.getInstance(fragment.getActivity()).logEvent("and_home_quick_link_contest_winner_click", bundle1);

            // startActivity is called on the fragment's activity, so the new screen opens in that
            // activity's task.
            Context activity = this.fragment.getActivity();
            activity.startActivity(new Intent(activity, GameHistoryActivity.class));
        }
    }

    public LinksAdapter$ViewHolder(View view) { super(view); }
}
