/*
 * Toolbar that inflates its own layout and binds a title, a subtitle, a back button, an action
 * button, and a trailing slot that shows either an image button or a text button. textMode records
 * which of the two the slot uses. setTextButton and setImageButton switch it, showing one button
 * and hiding the other, and updateButtonVisibility reads it to restore the right one. The
 * remaining setters pass text, images, content descriptions and click listeners through to the
 * bound views.
 */
package ca.dalnevan.mybenefits.views;

import androidx.core.view.ViewCompat;
import util.StringUtils;
import com.bumptech.glide.c_2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

public class VirginToolbarExtended extends Toolbar {
    /**
     * True after setTextButton and false after setImageButton; it decides which trailing button
     * updateButtonVisibility may show.
     */
    public boolean textMode;
    /**
     * Each id is resolved by ButterKnife.bind in the constructor, so every one must exist in the
     * inflated layout.
     */
    @BindView(2131363008)
    ImageButton actionButton;
    @BindView(2131361916)
    public ImageView btnBack;
    @BindView(2131363009)
    ImageButton imageButton;
    @BindView(2131363010)
    TextView subtitleTextView;
    @BindView(2131363013)
    TextView textButton;
    @BindView(2131363014)
    TextView titleTextView;

    public VirginToolbarExtended(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.textMode = false;
        // The layout must be inflated into the toolbar before binding, because binding searches
        // the toolbar's children for the ids.
        View.inflate(getContext(), 2131558735, this);
        ButterKnife.bind(this, this);
        c_2.s(this.btnBack.getContext(), this.btnBack, 3, getContext().getString(2131951687));
        c_2.s(this.textButton.getContext(), this.textButton, 3, null);
    }

    public final void setTextButtonTextAlt() {
        // Only the accessibility state description changes; the visible text stays as
        // setTextButton left it.
        ViewCompat.setStateDescription(this.textButton, getResources().getString(2131952608));
    }

    public final void setTextButtonTextDefault() {
        ViewCompat.setStateDescription(this.textButton, getResources().getString(2131952166));
    }

    public final void setTextButtonTextPrimary() {
        ViewCompat.setStateDescription(this.textButton, getResources().getString(2131952607));
    }

    public final void showBackButton() {
        // GONE removes the action button from layout entirely, so the back button takes the slot.
        this.actionButton.setVisibility(View.GONE);
        this.btnBack.setVisibility(View.VISIBLE);
    }

    // Only the button matching the current mode (text or image) is shown, unless z2 hides both
    public final void updateButtonVisibility(boolean z, boolean z2) {
        // 8 and 0 are View.GONE and View.VISIBLE. Example: with textMode true, z false and z2
        // false, the image button is gone, the text button is visible and the action button is
        // visible.
        this.imageButton.setVisibility((z2 || this.textMode) ? 8 : 0);
        this.textButton.setVisibility((z2 || !this.textMode) ? 8 : 0);
        this.actionButton.setVisibility(z ? 8 : 0);
    }

    public ImageButton getImageButton() {
        return this.imageButton;
    }

    public TextView getTextButton() {
        return this.textButton;
    }

    public void setActionButton(int resourceId) {
        // Showing the button here undoes a hide from updateButtonVisibility.
        this.actionButton.setImageResource(resourceId);
        this.actionButton.setVisibility(View.VISIBLE);
    }

    public void setActionButtonContentDesc(String str) {
        this.actionButton.setContentDescription(str);
    }

    public void setActionButtonOnClickListener(View.OnClickListener onClickListener) {
        this.actionButton.setOnClickListener(onClickListener);
    }

    public void setBackButtonContentDescription(String str) {
        this.btnBack.setContentDescription(str);
    }

    public void setBackButtonOnClickListener(View.OnClickListener onClickListener) {
        this.btnBack.setOnClickListener(onClickListener);
    }

    public void setImageButton(int resourceId) {
        this.imageButton.setImageResource(resourceId);
        this.imageButton.setVisibility(View.VISIBLE);
        this.textButton.setVisibility(View.GONE);
        this.textMode = false;
    }

    public void setImageButtonContentDesc(String str) {
        this.imageButton.setContentDescription(str);
    }

    public void setImageButtonOnClickListener(View.OnClickListener onClickListener) {
        this.imageButton.setOnClickListener(onClickListener);
    }

    public void setSubtitle(String str) {
        this.subtitleTextView.setText(str);
        // Null or empty text hides the subtitle. The padding below is applied either way, and the
        // float dimension is truncated to int.
        this.subtitleTextView.setVisibility(StringUtils.isNotEmpty(str) ? 0 : 8);
        int dimension = (int) getContext().getResources().getDimension(2131167187);
        setPadding(0, dimension, 0, dimension);
    }

    public void setTextButton(String str) {
        this.textButton.setText(str);
        this.textButton.setVisibility(View.VISIBLE);
        this.imageButton.setVisibility(View.GONE);
        this.textMode = true;
    }

    public final void showTextButton() {
        // textMode is left unchanged and the image button is not hidden, so both buttons can end
        // up visible.
        this.textButton.setVisibility(View.VISIBLE);
    }

    public void setTextButtonEnabled(boolean z) {
        this.textButton.setEnabled(z);
    }

    public void setTextButtonOnClickListener(View.OnClickListener onClickListener) {
        this.textButton.setOnClickListener(onClickListener);
    }

    /**
     * This overloads rather than overrides Toolbar.setTitle(CharSequence). String arguments land
     * here and write the bound title view; other CharSequence arguments reach Toolbar's own title.
     */
    public void setTitle(String str) {
        // Null or empty text hides the title but leaves its previous text in place.
        if (StringUtils.isNotEmpty(str)) {
            c_2.s(this.titleTextView.getContext(), this.titleTextView, 2, null);
            this.titleTextView.setText(str);
            this.titleTextView.setVisibility(View.VISIBLE);
            return;
        }
        this.titleTextView.setVisibility(View.GONE);
    }

    /**
     * Same as the resource-id overload, but takes a ready drawable.
     */
    public void setActionButton(Drawable drawable) {
        this.actionButton.setImageDrawable(drawable);
        this.actionButton.setVisibility(View.VISIBLE);
    }
}
