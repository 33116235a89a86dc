/*
 * Custom LinearLayout that shows an icon, a fill image and a label, reading the label and both
 * images from XML attributes with drawable defaults. The fill starts fully clipped. Clicks go to
 * an internal ButtonClickListener, which animates the fill and then calls the listener stored
 * through setOnClickListener. That listener reads and updates the public fill fields, so the two
 * classes share this state.
 */
package ca.dalnevan.mybenefits.personalization;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.views.ClippableImageView;

import app.geo.ThemeAttrs;

import support.ClipEvaluator;

public class PersonalizationButton extends LinearLayout {
  @BindView(R.id.button_icon) ImageView buttonIcon;
  @BindView(R.id.button_fill) ClippableImageView buttonFill;
  @BindView(R.id.text_view) TextView textView;

  public View.OnClickListener clickListener;
  public ObjectAnimator fillAnimator = null;
  /**
   * True while the fill is hidden, meaning the next click fills it.
   */
  public boolean filled = true;
  /**
   * iconBottom and clipTop are computed on the first click and reused after that, so they assume
   * the icon's size does not change.
   */
  public boolean firstClick = true;
  public float clipPercentage;
  public int iconBottom;
  public int clipTop;

  public final String label;
  public final int fillImageRes;
  public final int iconImageRes;
  public final ClipEvaluator rectEvaluator;

  @Override
  public void setOnClickListener(OnClickListener l) {
    clickListener = l;
  }

  public void setClipPercentage(float clipPercentage) {
    this.clipPercentage = clipPercentage;
  }

  public PersonalizationButton(Context context, AttributeSet attrs) {
    super(context, attrs);

    setOrientation(VERTICAL);
    setClickable(true);

    View.inflate(getContext(), R.layout.view_personalization_button, this);
    ButterKnife.bind(this, this);

    TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs,
            ThemeAttrs.attrsThree, 0, 0);
    try {
      label = a.getString(2);
      // Indices refer to positions in ThemeAttrs.attrsThree: 2 is the label, 0 the fill image and
      // 1 the icon.
      fillImageRes = a.getResourceId(0, R.drawable.round_little_flower);
      iconImageRes = a.getResourceId(1, R.drawable.round_exclam);
    } finally {
      // Recycled in finally so the TypedArray is released even when a read throws.
      a.recycle();
    }

    textView.setText(label);
    buttonIcon.setImageResource(iconImageRes);
    buttonFill.setImageResource(fillImageRes);
    rectEvaluator = new ClipEvaluator(this);

    super.setOnClickListener(new ButtonClickListener(this));
  }

  @Override
  public final void onFinishInflate() {
    super.onFinishInflate();
    // An empty rect clips away the whole fill, which matches filled starting true before the first
    // click.
    Rect rect = new Rect(0, 0, 0, 0);
    buttonFill.setClipBounds(rect);
  }

  public void setButtonText(String buttonText) {
    textView.setText(buttonText);
  }

  public String getButtonText() {
    return textView.getText().toString();
  }
}
