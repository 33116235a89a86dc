/*
 * Binds WelcomeActivity's five view fields from a source view and attaches one click listener each
 * to the setup and skip buttons.
 */
package ca.dalnevan.mybenefits.welcome;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.R;

import com.yqritc.scalablevideoview.ScalableVideoView;

import butterknife.internal.Utils;

import listeners.ViewClickListener;

public class WelcomeActivity_ViewBinding implements Unbinder {

    /**
     * Each lookup goes through ButterKnife's required-view helpers, which throw
     * IllegalStateException with the given description if the id is missing or has the wrong type.
     */
    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        target.video = (ScalableVideoView) Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", ScalableVideoView.class);
        View view1 = Utils.findRequiredView(source, R.id.setup_button, "field 'setupButton' and method 'onSetupButtonClick'");
        target.setupButton = (TextView) Utils.castView(view1, R.id.setup_button, "field 'setupButton'", TextView.class);
        // The shared listener class is told the two buttons apart by index: 0 for setup, and 1 for
        // skip below.
        view1.setOnClickListener(new ViewClickListener(target, 0));
        View view2 = Utils.findRequiredView(source, R.id.skip_button, "field 'skipButton' and method 'onSkipButtonClick'");
        target.skipButton = (TextView) Utils.castView(view2, R.id.skip_button, "field 'skipButton'", TextView.class);
        view2.setOnClickListener(new ViewClickListener(target, 1));
        target.welcomeTitle = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.welcome_title, "field 'welcomeTitle'"), R.id.welcome_title, "field 'welcomeTitle'", TextView.class);
        target.txtvWifiMessage = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.txtvWifiMessage, "field 'txtvWifiMessage'"), R.id.txtvWifiMessage, "field 'txtvWifiMessage'", TextView.class);
    }

    /**
     * The binding keeps no references, so there is nothing to release.
     */
    @Override
    public void unbind() {
    }
}
