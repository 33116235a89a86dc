/*
 * Builds a redeem control with three display states, switched by updateViewState: 1 is loading, 2
 * is error and 3 is redeem, as the inline markers name them. limitMode decides whether the error
 * state shows the error text or a limit button. showError clears it and showLimitMessage sets it.
 * The control starts in the loading state.
 */
package ca.dalnevan.mybenefits.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.dalnevan.mybenefits.R;

import util.StringUtils;

public class VirginRedemptionButton extends RelativeLayout {

    @BindView(2131362775)
    View loadingView;
    @BindView(2131362773)
    TextView errorView;
    @BindView(2131362772)
    Button redemptionButtonView;
    @BindView(2131362774)
    Button redemptionLimitButtonView;

    /**
     * Set by showLimitMessage and cleared by showError. showRedeemButton leaves it as is, so it
     * carries into later states.
     */
    public boolean limitMode;

    public VirginRedemptionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.component_button_virgin_redemption, this);
        ButterKnife.bind(this, this);
        updateViewState(1);
    }

    public final void showError(String message) {
        errorView.setText(message);
        limitMode = false;
        updateViewState(2);
    }

    public final void showLimitMessage(String limit) {
        // A null limit is ignored, with no change to the text, the mode or the state.
        if (limit != null) {
            redemptionLimitButtonView.setText(StringUtils.toDisplayText(limit));
            limitMode = true;
            updateViewState(2);
        }
    }

    public final void showRedeemButton(String text) {
        redemptionButtonView.setText(StringUtils.toDisplayText(text));
        updateViewState(3);
    }

    public final void updateViewState(int state) {
        // show and enable the views that belong to the given state

        loadingView.setVisibility(state == 1/*STATE_LOADING*/ ? VISIBLE : GONE);

        if (limitMode) {
            // The limit button shows in the loading and error states but is clickable only in
            // error. For example, state 1 shows it disabled.
            redemptionLimitButtonView.setVisibility(state == 2/*STATE_ERROR*/ || state == 1/*STATE_LOADING*/ ? VISIBLE :
                    GONE);
            redemptionLimitButtonView.setEnabled(state == 2/*STATE_ERROR*/);
        } else {
            errorView.setVisibility(state == 2/*STATE_ERROR*/ ? VISIBLE : GONE);
        }

        // The redeem button likewise shows, disabled, while loading and is enabled only in state
        // 3.
        redemptionButtonView.setVisibility(state == 3/*STATE_REDEEM*/ || state == 1/*STATE_LOADING*/ ? VISIBLE : GONE);
        redemptionButtonView.setEnabled(state == 3/*STATE_REDEEM*/);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Both buttons get the same listener, so a caller can tell them apart only by the clicked
        // view passed in.
        redemptionButtonView.setOnClickListener(l);
        redemptionLimitButtonView.setOnClickListener(l);
    }
}
