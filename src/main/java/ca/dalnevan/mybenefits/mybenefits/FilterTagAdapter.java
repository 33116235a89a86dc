/*
 * Binds a list of FilterOption tags to clickable text views, drawing each as selected or not
 * through font, background and an accessibility state description. The tags list is filled from
 * outside and read by adapter position. selectedPosition and lastSelectedPosition are shared with
 * FilterTagClickListener, which writes them on each click, while binding reads them and resets
 * both to -1 when they differ. Each bind attaches a new click listener, so toggling the tag and
 * calling the OfferActionListener happen there.
 */
package ca.dalnevan.mybenefits.mybenefits;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.res.ResourcesCompat;

import androidx.core.view.ViewCompat;

import androidx.core.content.ContextCompat;

import util.AnalyticsBundles;

import app.benefits.ui.FilterOption;
import app.benefits.ui.OfferActionListener;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;

public final class FilterTagAdapter extends RecyclerView.Adapter {
    /**
     * getItemCount is its size, and binding casts each entry to FilterOption, so an entry of
     * another type fails when its row is bound.
     */
    public final ArrayList tags;
    /**
     * Kept as Object; the click listener casts it back to OfferActionListener.
     */
    public final Object listener;
    /**
     * -1 means no earlier click; the click listener copies selectedPosition here after refreshing
     * the older row.
     */
    public int lastSelectedPosition;
    public int selectedPosition;

    public FilterTagAdapter(OfferActionListener listener) {
        this.tags = new ArrayList();
        this.lastSelectedPosition = -1;
        this.selectedPosition = -1;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.tags.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BenefitsFilterTagAdapter$FilterTagViewHolder viewHolder = (BenefitsFilterTagAdapter$FilterTagViewHolder) holder;
        FilterOption tag = (FilterOption) this.tags.get(viewHolder.getAdapterPosition());
        viewHolder.tagName.setText(tag.label);
        String selectedValue = viewHolder.tagName.getResources().getString(2131951646);
        String unselectedValue = viewHolder.tagName.getResources().getString(2131951652);
        // The spoken state comes from the tag's own flag, not from the position fields.
        ViewCompat.setStateDescription(viewHolder.tagName, !tag.selected.booleanValue() ? unselectedValue : selectedValue);
        Typeface selectedFont = ResourcesCompat.getFont(viewHolder.tagName.getContext(), 2131296271);
        Typeface defaultFont = ResourcesCompat.getFont(viewHolder.tagName.getContext(), 2131296270);
        if (!tag.selected) {
            viewHolder.tagName.setTypeface(defaultFont);
            TextView textView = viewHolder.tagName;
            textView.setBackground(ContextCompat.getDrawable(textView.getContext(), 2131230844));
        } else {
            viewHolder.tagName.setTypeface(selectedFont);
            TextView textView2 = viewHolder.tagName;
            textView2.setBackground(ContextCompat.getDrawable(textView2.getContext(), 2131230840));
        }
        int currentPosition = this.selectedPosition;
        int previousPosition = this.lastSelectedPosition;
        // Equal positions, including both at -1 on a new adapter, keep the styling taken from the
        // tag flag.
        if (currentPosition == previousPosition) {
            if (!tag.selected) {
                viewHolder.tagName.setTypeface(defaultFont);
                TextView textView3 = viewHolder.tagName;
                textView3.setBackground(ContextCompat.getDrawable(textView3.getContext(), 2131230844));
            } else {
                viewHolder.tagName.setTypeface(selectedFont);
                TextView textView4 = viewHolder.tagName;
                textView4.setBackground(ContextCompat.getDrawable(textView4.getContext(), 2131230840));
            }
        } else {
            // When the positions differ, both are reset to -1 and the older row is refreshed. The
            // check below then compares this row's position with -1, so a row with a valid
            // position gets the default font and background. Example: selected 2 and last 0 gives
            // notifyItemChanged(0), and this row is drawn unselected.
            this.selectedPosition = -1;
            this.lastSelectedPosition = -1;
            notifyItemChanged(previousPosition);
            if (viewHolder.getAdapterPosition() == this.selectedPosition) {
                TextView textView5 = viewHolder.tagName;
                textView5.setTypeface(ResourcesCompat.getFont(textView5.getContext(), 2131296271));
                TextView textView6 = viewHolder.tagName;
                textView6.setBackground(ContextCompat.getDrawable(textView6.getContext(), 2131230840));
            } else {
                TextView textView5 = viewHolder.tagName;
                textView5.setTypeface(ResourcesCompat.getFont(textView5.getContext(), 2131296270));
                TextView textView6 = viewHolder.tagName;
                textView6.setBackground(ContextCompat.getDrawable(textView6.getContext(), 2131230844));
            }
        }
        // A new listener on each bind captures this tag and holder, so a recycled view acts on the
        // tag last bound to it.
        viewHolder.tagName.setOnClickListener(new FilterTagClickListener(this, tag, viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AnalyticsBundles.inflate(parent, 2131558544, parent, false);
        BenefitsFilterTagAdapter$FilterTagViewHolder viewHolder = new BenefitsFilterTagAdapter$FilterTagViewHolder(view);
        // Fills tagName, which the next line and onBindViewHolder depend on.
        ButterKnife.bind(viewHolder, view);
        com.bumptech.glide.c_2.s(viewHolder.tagName.getContext(), viewHolder.tagName, 5, null);
        return viewHolder;
    }
}
