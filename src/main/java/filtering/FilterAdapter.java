package filtering;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.regionalisation.FiltersActivity;

import filters.BenefitFilter;
import filters.ProvinceFilter;

import java.util.ArrayList;

// The province or benefit chips of the filters screen. Index 0 is "All": picking it clears the
// others, picking another clears it, and clearing the last one picks it again.
public final class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList filters;
    public FiltersActivity activity;

    public FilterAdapter() {
    }

    public FilterAdapter(ArrayList filters, FiltersActivity activity) {
        this.filters = filters;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // After the no-argument constructor, filters is null and the list shows nothing.
        return filters == null ? 0 : filters.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_tag, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        TextView tag = holder.itemView.findViewById(R.id.tag_name);
        tag.setText(nameAt(position));
        tag.setSelected(isSelected(position));
        // Reads the holder's position at click time rather than position, which is stale once
        // items move.
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            // NO_POSITION (-1) means the item is being removed or rebound, so the click is
            // dropped.
            if (index < 0) {
                return;
            }
            // Computed before any change; only the branch for chips other than All uses it.
            boolean selected = !isSelected(index);
            // Tapping All always selects it, even when it is already selected, and clears every
            // other chip.
            if (index == 0) {
                for (int i = 0; i < filters.size(); i++) {
                    setSelected(i, i == 0);
                }
            } else {
                setSelected(index, selected);
                boolean any = false;
                for (int i = 1; i < filters.size(); i++) {
                    any |= isSelected(i);
                }
                // For example, with chips 1 and 3 on, clearing 3 leaves 1 on, so All stays off.
                // Clearing 1 as well turns All back on.
                setSelected(0, !any);
            }
            // A full refresh is needed because both All and the tapped chip may change.
            notifyDataSetChanged();
            activity.updateResetButtonState();
        });
    }

    private String nameAt(int i) {
        Object filter = filters.get(i);
        // Anything that is not a ProvinceFilter is cast to BenefitFilter, so the list must hold
        // only these two types.
        return filter instanceof ProvinceFilter ? ((ProvinceFilter) filter).name : ((BenefitFilter) filter).name;
    }

    private boolean isSelected(int i) {
        Object filter = filters.get(i);
        return filter instanceof ProvinceFilter ? ((ProvinceFilter) filter).selected : ((BenefitFilter) filter).selected;
    }

    private void setSelected(int i, boolean selected) {
        Object filter = filters.get(i);
        if (filter instanceof ProvinceFilter) {
            ((ProvinceFilter) filter).selected = selected;
        } else {
            ((BenefitFilter) filter).selected = selected;
        }
    }
}
