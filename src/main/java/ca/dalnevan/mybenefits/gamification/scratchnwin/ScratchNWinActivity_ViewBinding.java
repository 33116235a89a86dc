/*
 * Binds the activity's views by resource id and wires its three click handlers. The constructor
 * finds each required view in the given root, casts it to its field's type and assigns it to the
 * activity. The description strings name the field and method used in the error raised when a view
 * is missing or of the wrong type. Each ActivityClickListener index sits in the lookup whose
 * description names its method: 0 for onClickNext, 1 for onAccessibilityScratcherClick and 2 for
 * onClickClose.
 */
package ca.dalnevan.mybenefits.gamification.scratchnwin;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import clicklistener.ActivityClickListener;

import com.airbnb.lottie.LottieAnimationView;

import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout;

public class ScratchNWinActivity_ViewBinding implements Unbinder {
	
	public ScratchNWinActivity_ViewBinding(ScratchNWinActivity target, View source) {
		target.scratchCard = (ScratchCardLayout) Utils.findRequiredViewAsType(source, 2131362813, "field 'scratchCard'", ScratchCardLayout.class);

		View view;
		// The raw View is kept in view, so the click listener is attached to the same object that
		// becomes btnNext.
		view = Utils.findRequiredView(source, 2131362554, "field 'btnNext' and method 'onClickNext'");
		target.btnNext = (Button) Utils.castView(view, 2131362554, "field 'btnNext'", Button.class);
		view.setOnClickListener(new ActivityClickListener(target, 0));

		target.img1 = (ImageView) Utils.castView(Utils.findRequiredView(source, 2131362320, "field 'img1'"), 2131362320, "field 'img1'", ImageView.class);
		target.txtScratchStatus = (TextView) Utils.castView(Utils.findRequiredView(source, 2131363039, "field 'txtScratchStatus'"), 2131363039, "field 'txtScratchStatus'", TextView.class);
		target.txtvScratchCardInstruction = (TextView) Utils.castView(Utils.findRequiredView(source, 2131363048, "field 'txtvScratchCardInstruction'"), 2131363048, "field 'txtvScratchCardInstruction'", TextView.class);
		target.txtvScratchCardAttempts = (TextView) Utils.castView(Utils.findRequiredView(source, 2131363047, "field 'txtvScratchCardAttempts'"), 2131363047, "field 'txtvScratchCardAttempts'", TextView.class);
		target.frmlInfoView = (FrameLayout) Utils.castView(Utils.findRequiredView(source, 2131362248, "field 'frmlInfoView'"), 2131362248, "field 'frmlInfoView'", FrameLayout.class);
		target.frmlAttemptView = (FrameLayout) Utils.castView(Utils.findRequiredView(source, 2131362247, "field 'frmlAttemptView'"), 2131362247, "field 'frmlAttemptView'", FrameLayout.class);
		target.containerBonusChance = (ConstraintLayout) Utils.castView(Utils.findRequiredView(source, 2131362033, "field 'containerBonusChance'"), 2131362033, "field 'containerBonusChance'", ConstraintLayout.class);
		target.lottieWinning = (LottieAnimationView) Utils.castView(Utils.findRequiredView(source, 2131362426, "field 'lottieWinning'"), 2131362426, "field 'lottieWinning'", LottieAnimationView.class);
		target.frmlThankYou = (LinearLayout) Utils.castView(Utils.findRequiredView(source, 2131362249, "field 'frmlThankYou'"), 2131362249, "field 'frmlThankYou'", LinearLayout.class);
		target.imgvGameDummy = (ImageView) Utils.castView(Utils.findRequiredView(source, 2131362322, "field 'imgvGameDummy'"), 2131362322, "field 'imgvGameDummy'", ImageView.class);
		// The assignment inside the call reuses view, so the listener on the next line lands on
		// the accessibility button.
		target.accessibilityScratcher = (ImageButton) Utils.castView(view = Utils.findRequiredView(source, 2131361809, "field 'accessibilityScratcher' and method 'onAccessibilityScratcherClick'"), 2131361809, "field 'accessibilityScratcher'", ImageButton.class);
		view.setOnClickListener(new ActivityClickListener(target, 1));
		// The close view only gets a listener; no field stores it.
		view = Utils.findRequiredView(source, 2131361916, "method 'onClickClose'");
		view.setOnClickListener(new ActivityClickListener(target, 2));
	}
	
	/**
	 * Leaves the bound fields and listeners in place.
	 */
	@Override
	public void unbind() {
		
	}
	
}
