/*
 * A full-screen frame that shows a loading indicator, a retry button and a message read from the
 * activity's formatted text for key onboard_auth_msg. The constructor inflates the layout and
 * binds the four fields through ButterKnife. With showLoader false, the message is hidden and the
 * progress bar is centred on its own against a different background.
 */
package ca.dalnevan.mybenefits.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.dalnevan.mybenefits.R;

public class CheckingNumberView extends FrameLayout {

    @BindView(R.id.progress)
    VirginLoadingView progressBar;

    @BindView(R.id.btn_retry)
    View retryBtn;

    @BindView(R.id.text_view)
    TextView textView;

    @BindView(R.id.parent)
    RelativeLayout parent;

    public CheckingNumberView(BaseActivity activity, boolean showLoader) {
        super(activity);
        setBackgroundResource(2131099835);
        inflate(getContext(), 2131558498, this);
        // Binding must follow inflation, because the ViewBinding looks the ids up under this view
        // and throws if any of them is missing.
        ButterKnife.bind(this, this);

        ((BaseActivity) getContext()).setFormattedText(textView, "onboard_auth_msg");

        if (!showLoader) {
            textView.setVisibility(GONE);
            RelativeLayout.LayoutParams progressParam = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
            // The cast works only because the progress bar sits in a RelativeLayout, and the
            // changed params must be set back for the new rule to apply.
            progressParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            progressBar.setLayoutParams(progressParam);
            parent.setBackgroundResource(2131100770);
        }
    }
}
