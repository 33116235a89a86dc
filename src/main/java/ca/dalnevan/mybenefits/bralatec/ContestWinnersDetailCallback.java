/*
 * Fills ContestWinnersDetailActivity when the shared DataCache delivers the cached WinnerList. The
 * winners go into a WinnerListAdapter, the title, description and image go to their views, and the
 * disclaimer extras from the starting intent are combined into one HTML line. onDataMissing does
 * nothing.
 */
package ca.dalnevan.mybenefits.bralatec;

import android.text.Html;
import android.text.TextUtils;

import ca.dalnevan.mybenefits.api.responses.virgin.mobileservice.bralatec.WinnerList;
import ca.dalnevan.mybenefits.models.Translation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

import app.shared.DataCallback;

import app.bralatec.WinnerListAdapter;

import util.StringUtils;


/**
 * Sets the view for winner detail title and image
 */
public final class ContestWinnersDetailCallback implements DataCallback {
  public final ContestWinnersDetailActivity detailActivity;

  public ContestWinnersDetailCallback(final ContestWinnersDetailActivity detailActivity) {
    this.detailActivity = detailActivity;
  }

  @Override
  public void onDataLoaded(final Object data) {
    // The cache is queried with WinnerList.class, so the data is expected to be that type;
    // anything else fails this cast.
    final WinnerList winnerList = (WinnerList) data;
    List<WinnerList.Winner> winners = winnerList.getWinners();
    final WinnerListAdapter adapter = new WinnerListAdapter();
    adapter.winners = winners;
    // The activity, as a WinnerClickListener, is passed as the adapter's listener.
    adapter.listener = detailActivity;

    detailActivity.recyclerView.setAdapter(adapter);
    String title = winnerList.title.getDisplayString();
    if (StringUtils.isNotEmpty(title)) {
      detailActivity.textView.setText(title);
    }
    String description = winnerList.description.getDisplayString();
    if (StringUtils.isNotEmpty(description)) {
      detailActivity.winnerTextView.setText(description);
    }
    String imageUrl = winnerList.imageURL.getDisplayString();
    if (StringUtils.isNotEmpty(imageUrl)) {
      ((RequestBuilder) Glide.with(detailActivity.imageView).load(imageUrl).centerCrop()).into(detailActivity.imageView);
    }
    // These keys match the extras put by ContestWinnersActivity.onWinnerListSelected; absent
    // extras read as null.
    Translation rawDisclaimer = (Translation) detailActivity.getIntent().getSerializableExtra("DISCLAIMER");
    Translation rawDisclaimer1 = (Translation) detailActivity.getIntent().getSerializableExtra("DISCLAIMER_HEADER");
    String disclaimer = "";
    String disclaimerHeader = "";
    if (rawDisclaimer != null) {
      disclaimer = rawDisclaimer.getDisplayString();
    }
    if (rawDisclaimer1 != null) {
      disclaimerHeader = rawDisclaimer1.getDisplayString();
      // The localized fallback header is used only when the header extra exists but its text is
      // empty; with no extra, the header stays empty.
      if (TextUtils.isEmpty(disclaimerHeader)) {
        disclaimerHeader = detailActivity.localizedStrings.getTranslation("menu_contest_winners_note_label");
      }
    }
    // When both are empty, the disclaimer view is left untouched.
    if (!StringUtils.isNotEmpty(disclaimer) && !StringUtils.isNotEmpty(disclaimerHeader)) {
      return;
    }
    // The header is bold, followed by a space and the disclaimer: "Note" and "Odds vary." give
    // <b>Note</b> Odds vary. Both strings are inserted unescaped, so any markup in them is
    // rendered too.
    final String disclaimerContent = "<b>" + disclaimerHeader + "</b> " + disclaimer;
    detailActivity.disclaimerTextView.setText(Html.fromHtml(disclaimerContent));
  }

  @Override
  public void onDataMissing() {
  }
}
