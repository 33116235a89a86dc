/*
 * Shows a promo code screen that hosts a single PromoCodeFragment and decides where the back
 * button leads. createIntent and launchFromOffer pack the offer's code, URLs, barcode and button
 * texts into intent extras. onCreate records the saved state and passes the intent to
 * handleIntent. handleIntent copies those extras into the fragment's arguments and adds the
 * fragment only on a fresh start. The previousScreen value it reads is what onBackPressed later
 * switches on.
 */
package ca.dalnevan.mybenefits.promo;

import app.ui.base.BaseActivity;

import app.contest.ui.Venue;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.home.AllOffersActivity;
import ca.dalnevan.mybenefits.home.HomeTabActivity;
import ca.dalnevan.mybenefits.models.RedeemedOffer;
import ca.dalnevan.mybenefits.offerdetails.OfferDetailsListActivity;
import ca.dalnevan.mybenefits.regionalisation.FilterResultsActivity;
import ca.dalnevan.mybenefits.brataDex.PromoCodeFragment;

import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

import util.StringUtils;

public class PromoCodeActivity extends BaseActivity {
				/**
				 * Screen code from the launching intent. It is 0 when the extra is absent, which
				 * leads to the default back path.
				 */
				public int previousScreen;
				/**
				 * Must be assigned before handleIntent runs, because it decides whether the
				 * fragment is added.
				 */
				public Bundle savedState;
				public Intent intent;

				/**
				 * Each argument lands under its own extra key. For example, bprmId is stored as
				 * "bprm-id-intent" and becomes "bprm-id" when handleIntent builds the fragment
				 * arguments.
				 */
				public static Intent createIntent(Activity activity,
						String offerId,
						String couponCode,
						String uniqueofferurl,
						String uniqueofferurlcfr,
						String displayuniqueurlflag,
						String barcodevalue,
						String barcodeflag,
						String uniqueurlbuttontexteng,
						String uniqueurlbuttontextcfr,
						String bprmId,
						String fromScreen,
						int previousScreen) {
								return new Intent(activity, PromoCodeActivity.class)
									.putExtra("offer-id", offerId)
									.putExtra("coupon-code", couponCode)
									.putExtra("bprm-id-intent", bprmId)
									.putExtra("uniqueofferurl", uniqueofferurl)
									.putExtra("uniqueofferurlcfr", uniqueofferurlcfr)
									.putExtra("displayuniqueurlflag", displayuniqueurlflag)
									.putExtra("barcodevalue", barcodevalue)
									.putExtra("barcodeflag", barcodeflag)
									.putExtra("uniqueurlbuttontexteng", uniqueurlbuttontexteng)
									.putExtra("uniqueurlbuttontextcfr", uniqueurlbuttontextcfr)
									.putExtra("from-screen", fromScreen)
									.putExtra("previous-screen", previousScreen);
				}

				/**
				 * Adds the offer's contest city on top of createIntent's extras, so handleIntent
				 * skips the venue fallback whenever the offer carries a non-empty city.
				 */
				public static void launchFromOffer(Activity activity, RedeemedOffer offer, String fromScreen, int previousScreen) {
								activity.startActivity(createIntent(
											activity,
											offer.offerid,
											offer.promocode,
											offer.uniqueofferurl,
											offer.uniqueofferurlcfr,
											offer.displayuniqueurlflag,
											offer.barcodevalue,
											offer.barcodeflag,
											offer.uniqueurlbuttontexteng,
											offer.uniqueurlbuttontextcfr,
											offer.bprmid,
											fromScreen,
											previousScreen
											).putExtra("contest-city-intent", offer.contestcity));
				}

				/**
				 * "venue-intent" and "featured-area" are never set by createIntent or
				 * launchFromOffer. They stay null unless a caller adds them to the intent.
				 */
				public final void handleIntent(Intent intent) {
								String offerId = intent.getStringExtra("offer-id");
								String couponCode = intent.getStringExtra("coupon-code");
								String bprmId = intent.getStringExtra("bprm-id-intent");
								String uniqueOfferUrl = intent.getStringExtra("uniqueofferurl");
								String uniqueOfferUrlCfr = intent.getStringExtra("uniqueofferurlcfr");
								String displayUniqueUrlFlag = intent.getStringExtra("displayuniqueurlflag");
								String barcodeValue = intent.getStringExtra("barcodevalue");
								String barcodeFlag = intent.getStringExtra("barcodeflag");
								this.previousScreen = intent.getIntExtra("previous-screen", 0);
								String uniqueUrlButtonTextEng = intent.getStringExtra("uniqueurlbuttontexteng");
								String uniqueUrlButtonTextCfr = intent.getStringExtra("uniqueurlbuttontextcfr");
								Venue venue = (Venue) intent.getSerializableExtra("venue-intent");
								String contestCity = intent.getStringExtra("contest-city-intent");

								// Fall back to the venue's city when no contest city was passed
								if (StringUtils.isEmpty(contestCity) && venue != null) {
												contestCity = venue.city;
								}

								String featuredArea = intent.getStringExtra("featured-area");
								String fromScreen = intent.getStringExtra("from-screen");

								// On recreation the fragment manager restores the existing
								// "promo-code" fragment. Adding it again would stack a second copy
								// in the same container.
								if (savedState == null) {
												FragmentTransaction ft = getFragmentManager().beginTransaction();

												int previousScreen = this.previousScreen;
												int mode = PromoCodeFragment.DEFAULT_MODE;

												Bundle args = new Bundle();

												// Argument keys differ from the intent keys for the
												// bprm id, the contest city and the venue. Any
												// change on either side must keep this mapping in
												// step.
												args.putString("offer-id", offerId);
												args.putString("coupon-code", couponCode);
												args.putString("bprm-id", bprmId);
												args.putString("uniqueofferurl", uniqueOfferUrl);
												args.putString("uniqueofferurlcfr", uniqueOfferUrlCfr);
												args.putString("displayuniqueurlflag", displayUniqueUrlFlag);
												args.putString("barcodevalue", barcodeValue);
												args.putString("barcodeflag", barcodeFlag);
												args.putString("uniqueurlbuttontexteng", uniqueUrlButtonTextEng);
												args.putString("uniqueurlbuttontextcfr", uniqueUrlButtonTextCfr);
												args.putString("contest-city", contestCity);
												args.putInt("previous-screen", previousScreen);
												args.putSerializable("venue-extra", venue);
												args.putString("featured-area", featuredArea);
												args.putString("from-screen", fromScreen);

												Fragment f = new PromoCodeFragment();
												f.setArguments(args);

												// commit() is asynchronous, so the fragment is
												// attached only after this method has returned.
												ft.add(R.id.fragment_container, f, "promo-code").commit();
								}
				}

				@Override
				public final void onBackPressed() {
								// Chooses the back destination from the screen code the caller
								// passed: 1 home, 3 nearby, 4 all offers, 5 back to the screen below, 6
								// offer detail list, 7 filter results, anything else the normal
								// back stack.
								int pm = previousScreen;

								// Each nesting level peels off one code and returns after its
								// navigation. Exactly one branch runs per press, and codes outside
								// 1 and 3 to 7 reach the innermost super call.
								if (pm != 1) {
												if (pm != 3) {
																if (pm != 4) {
																				if (pm != 5) {
																								if (pm != 6) {
																												if (pm != 7) {
																																super.onBackPressed();
																																return;
																												}

																												startActivity(new Intent(this, FilterResultsActivity.class));

																												return;
																								}

																								startActivity(new Intent(this, OfferDetailsListActivity.class));

																								return;
																				}

																				// Code 5 ends up exactly like the default: plain
																				// back-stack navigation.
																				super.onBackPressed();

																				return;
																}

																startActivity(new Intent(this, AllOffersActivity.class));

																return;
												}

												// The nearby screen gets a fixed point parsed from
												// the string below. If parsing throws, the exception
												// is swallowed and openNearby is still called, with
												// a null LatLng.
												LatLng latLng = null;

												try {
																// The split leaves a leading space on the second
																// part. Double.parseDouble accepts it because it
																// ignores surrounding whitespace.
																String string = "55.585901, -105.750596";
																String[] splitString = string.split(",");
																double latitude = Double.parseDouble(splitString[0]);
																double longitude = Double.parseDouble(splitString[1]);

																latLng = new LatLng(latitude, longitude);
												} catch (Exception e) {
												}

												HomeTabActivity.openNearby(this, null, null, null, null, null, false, latLng);

												return;
								}

								HomeTabActivity.startHome(this);
				}

				@Override
				public final void onCreate(Bundle savedInstanceState) {
								setup(savedInstanceState);

								setContentView(R.layout.activity_single_fragment);

								// Assigned after setup and setContentView but before handleIntent,
								// which reads it to decide whether to add the fragment.
								savedState = savedInstanceState;

								intent = getIntent();

								handleIntent(getIntent());
				}

				@Override
				public final void onNewIntent(Intent intent) {
								super.onNewIntent(this.intent);

								Objects.toString(this.intent);
								handleIntent(this.intent);
				}
}
