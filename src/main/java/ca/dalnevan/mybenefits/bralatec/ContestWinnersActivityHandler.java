/*
 * Applies the service's bus events to ContestWinnersActivity. An ErrorEvent hides the loading
 * state and closes the screen. A WinnerListEvent fills the header texts and the button label,
 * keeps only featured winner lists for the RecyclerView adapter, and copies the disclaimer and
 * see-more fields onto the activity. Both methods run only while the activity has the handler
 * registered.
 */
package ca.dalnevan.mybenefits.bralatec;

import adapters.ContestWinnersAdapter;

import ca.dalnevan.mybenefits.api.responses.virgin.mobileservice.bralatec.BralaTecListResponse;
import ca.dalnevan.mybenefits.api.responses.virgin.mobileservice.bralatec.WinnerList;

import com.bumptech.glide.c_2;

import java.util.ArrayList;

import com.squareup.otto.Subscribe;

import util.StringUtils;

import events.ErrorEvent;
import events.WinnerListEvent;

public final class ContestWinnersActivityHandler {
  public final ContestWinnersActivity activity;

  public ContestWinnersActivityHandler(final ContestWinnersActivity activity) {
    this.activity = activity;
  }

  @Subscribe
  public void onBralaTecFailure(final ErrorEvent error) {
    error.exception.getMessage();
    activity.hideLoading();
    // Any error, whether from the API or from the network call, closes the winners screen instead
    // of leaving it empty.
    activity.finish();
  }

  @Subscribe
  public void onBralaTecListSuccess(final WinnerListEvent winnerListEvent) {
    // Hidden first, so the loading state ends even on the early returns below.
    activity.hideLoading();
    // A missing event, response or inner response leaves the screen open with its layout defaults,
    // unlike missing data below, which closes it.
    if (winnerListEvent == null || winnerListEvent.response == null || winnerListEvent.response.response == null) {
      return;
    }
    if (winnerListEvent.response.response.bralaTecData == null) {
      activity.finish();
      return;
    }
    BralaTecListResponse.BralaTecData bralaTecData = winnerListEvent.response.response.bralaTecData;
    String title = bralaTecData.title.getDisplayString();
    // Each text is set only when it is non-empty, so an empty value keeps whatever the layout
    // already shows.
    if (StringUtils.isNotEmpty(title)) {
      activity.textView.setText(title);
    }
    String description = bralaTecData.description.getDisplayString();
    if (StringUtils.isNotEmpty(description)) {
      activity.detailTextView.setText(description);
    }
    String offerHeader = bralaTecData.offerListHeader.getDisplayString();
    if (StringUtils.isNotEmpty(offerHeader)) {
      c_2.s(activity.offerListHeaderTextView.getContext(), activity.offerListHeaderTextView, 2, offerHeader);
      activity.offerListHeaderTextView.setText(offerHeader);
    }
    String checkoutText = bralaTecData.pastWinnerHeading.getDisplayString();
    if (StringUtils.isNotEmpty(checkoutText)) {
      activity.checkoutTextView.setText(checkoutText);
    }
    String seeText = bralaTecData.seeMoreButtonText.getDisplayString();
    if (StringUtils.isNotEmpty(seeText)) {
      activity.button.setText(seeText);
    }
    // Stored even when it is empty.
    activity.seeMoreLink = bralaTecData.linkSeeMore.getDisplayString();
    if (bralaTecData.WinnerList != null && !bralaTecData.WinnerList.isEmpty()) {
      final ArrayList l = new ArrayList<>();
// iterate a list
      for (int i = 0; i < bralaTecData.WinnerList.size(); i++) {
// get a single object
        WinnerList winnerlist = bralaTecData.WinnerList.get(i);
        String featured = winnerlist.featured.getDisplayString();
        // Only an exact, case-sensitive "Y" counts: for featured values "Y", "N" and "y", only the
        // first list is kept.
        if (featured.equals("Y")) {
          l.add(winnerlist);
        }
      }
      // When no list is featured, the adapter is still set, with an empty list; when WinnerList is
      // null or empty, no adapter is set at all.
      final ContestWinnersAdapter contestWinnersAdapter = new ContestWinnersAdapter();
      contestWinnersAdapter.winners = l;
      // The activity is passed as the listener; it implements onWinnerListSelected.
      contestWinnersAdapter.listener = activity;
      activity.recyclerView.setAdapter(contestWinnersAdapter);
    }
    // Copied last, and only on this full path, for onWinnerListSelected to pass to the detail
    // screen.
    activity.disclaimer = bralaTecData.disclaimer;
    activity.disclaimerHeader = bralaTecData.disclaimerHeader;

  }

}
