/*
 * Fills CategoryViewHolder's views by id and loads its divider drawable from the item view's
 * context, throwing when a required view is missing or of another type. CategoryViewHolder reads
 * dividerDrawable and categoryRecyclerView in its constructor, so this binding must run before
 * that body. unbind clears nothing.
 */
package ca.dalnevan.mybenefits.home.list.viewholder.category;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.R;

import butterknife.internal.Utils;

public class CategoryViewHolder_ViewBinding implements Unbinder {
  public CategoryViewHolder_ViewBinding(CategoryViewHolder target, View source) {
    target.categoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.categories_recyclerView, "field 'categoryRecyclerView'", RecyclerView.class);
    target.headerSpace = Utils.findRequiredView(source, R.id.header_space, "field 'headerSpace'");
    target.headerTextView = Utils.castView(Utils.findRequiredView(source, R.id.header_text_view, "field 'headerTextView'"), R.id.header_text_view, "field 'headerTextView'", TextView.class);
    target.seeAllBtn = Utils.castView(Utils.findRequiredView(source, R.id.seeall_btn, "field 'seeAllBtn'"), R.id.seeall_btn, "field 'seeAllBtn'", AppCompatImageButton.class);
    Context context = source.getContext();
    // ContextCompat resolves the drawable against the context's current theme.
    target.dividerDrawable = ContextCompat.getDrawable(context, R.drawable.offer_thumbnail_divider);
  }

  @Override
  public void unbind() {
  }
}
