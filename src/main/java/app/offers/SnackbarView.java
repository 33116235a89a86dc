package app.offers;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class SnackbarView extends LinearLayout {
    public TextView titleView;
    public TextView subtitleView;
    public View closeButton;
    public SnackbarListener measureListener;

    public SnackbarView(Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This runs on every measure pass. The snackbar is laid out at the container's top and
        // rests on its bottom edge, at the container's height less its own, unless it is already
        // there. For example, in a 1000 px container with height 120 px, it goes to 880 over 150 ms.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (measureListener != null) {
            // The measured listener must be a SnackbarHostAdapter; any other SnackbarListener
            // fails this cast.
            SnackbarController controller = ((SnackbarHostAdapter) measureListener).controller;
            float startY = controller.snackbarView.getTranslationY();
            float endY = controller.container.getMeasuredHeight() - controller.snackbarView.getMeasuredHeight();
            if (startY != endY) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(controller.snackbarView, "translationY", startY, endY);
                animator.setDuration(150);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.start();
            }
        }
    }

    public void setTitle(String text) {
        // Null or empty text keeps the previous title; any other text is parsed as HTML.
        if (!TextUtils.isEmpty(text)) {
            titleView.setText(Html.fromHtml(text));
        }
    }

    public void setSubtitle(String text) {
        // Null or empty text keeps the previous subtitle.
        if (!TextUtils.isEmpty(text)) {
            subtitleView.setText(Html.fromHtml(text));
        }
    }

    public void setCloseClickListener(View.OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }

    public void setSnackbarClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void setOnMeasuredListener(SnackbarListener listener) {
        // Held here: nothing else keeps the listener, and a weak hold could lose it to any
        // collection before the view is measured.
        this.measureListener = listener;
    }
}
