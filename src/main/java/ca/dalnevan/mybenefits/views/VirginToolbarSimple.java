/*
 * Toolbar that replaces Toolbar's built-in title with a bound TextView from its own layout. The
 * constructor inflates and binds the layout, clears the built-in title, sets the background,
 * zeroes the content insets and applies a font to the title. Every setTitle variant writes the
 * custom view and makes it visible.
 */
package ca.dalnevan.mybenefits.views;

import androidx.core.content.res.ResourcesCompat;
import com.bumptech.glide.c_2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;


public class VirginToolbarSimple extends Toolbar {
    @BindView(2131363014)
    TextView title;

    public VirginToolbarSimple(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View.inflate(getContext(), 2131558736, this);
        ButterKnife.bind(this, this);
        // An empty built-in title means Toolbar shows no title text of its own alongside the bound
        // one.
        super.setTitle("");
        setBackgroundResource(2131231303);
        // Reset the toolbar's content insets to zero
        setContentInsetsAbsolute(0, 0);
        this.title.setTypeface(ResourcesCompat.getFont(getContext(), 2131296299));
        c_2.s(this.title.getContext(), this.title, 2, null);
    }

    public void setNavigationIconId(int i) {
        super.setNavigationIcon(i);
    }

    @Override
    public void setNavigationOnClickListener(View.OnClickListener onClickListener) {
        // This always installs a fixed navigation icon, so call setNavigationIconId afterwards to
        // keep a different icon.
        super.setNavigationIcon(2131231365);
        super.setNavigationOnClickListener(onClickListener);
    }

    @Override
    public void setTitle(int i) {
        this.title.setText(getResources().getString(i));
        this.title.setVisibility(View.VISIBLE);
    }

    public void setTitleGravity(int i) {
        // The new params replace any earlier ones: full width (-1 is MATCH_PARENT), wrap-content
        // height, and the given gravity.
        Toolbar.LayoutParams p0 = new Toolbar.LayoutParams(-1, Toolbar.LayoutParams.WRAP_CONTENT);
        p0.gravity = i;
        this.title.setLayoutParams(p0);
    }

    public void setTitleWidth(int i) {
        // The argument is a dimension resource id, not a pixel value.
        this.title.setWidth(getResources().getDimensionPixelSize(i));
    }

    @Override
    public void setTitle(CharSequence charSequence) {
        this.title.setText(charSequence);
        this.title.setVisibility(View.VISIBLE);
    }

    /**
     * String arguments select this overload over the CharSequence override; both do the same work.
     */
    public void setTitle(String str) {
        this.title.setText(str);
        this.title.setVisibility(View.VISIBLE);
    }
}
