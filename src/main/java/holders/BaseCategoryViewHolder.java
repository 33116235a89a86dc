package holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * A row of the home list. The adapter calls resetState before every bind, because holders are
 * recycled and keep what their last bind set. The row's views are bound here, so a subclass can
 * use its bound fields right after super().
 */
public abstract class BaseCategoryViewHolder extends RecyclerView.ViewHolder {

    public BaseCategoryViewHolder(View itemView) {
        super(itemView);
        // Binding here, in the base constructor, is what makes bound fields ready once super()
        // returns.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Must undo everything a bind can set.
     */
    public abstract void resetState();
}
