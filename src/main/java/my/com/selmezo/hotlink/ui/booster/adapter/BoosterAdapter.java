/*
 * The adapter copies the booster list that the presenter exposes as LiveData into its own list and
 * redraws every row each time the data changes. The screen is the lifecycle owner, the place taps
 * are sent and the source of the presenter. The recycler view's clickable flag works as a gate: a
 * row tap goes on only while the flag is true. The listener handed over with each tap sets the
 * flag back to true.
 */
package my.com.selmezo.hotlink.ui.booster.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import my.com.selmezo.hotlink.databinding.ActivityUpsellBoosterBinding;
import my.com.selmezo.hotlink.model.Item;
import my.com.selmezo.hotlink.production.R;
import my.com.selmezo.hotlink.ui.booster.UpsellBoosterActivity;

/**
 * The boosters of the screen's presenter, one row each (name and description); it follows the
 * presenter's list while the screen lives. A tap hands the booster to the screen, and the list
 * takes clicks again once the screen has dealt with it.
 */
public class BoosterAdapter extends RecyclerView.Adapter<BoosterAdapter.BoosterViewHolder> {

    private final ActivityUpsellBoosterBinding binding;
    private final UpsellBoosterActivity screen;
    /**
     * This is the adapter's own copy of the data, cleared and refilled on each LiveData emission,
     * so positions stay stable between updates.
     */
    private final List<Item> boosters = new ArrayList<>();

    public BoosterAdapter(ActivityUpsellBoosterBinding binding, UpsellBoosterActivity screen) {
        this.binding = binding;
        this.screen = screen;
        binding.recyclerView.setClickable(true);
        // Observing with the screen as owner stops updates once it is destroyed. A null emission,
        // which means the boosters are not loaded yet, leaves zero rows.
        screen.getPresenter().getBoosters().observe(screen, items -> {
            boosters.clear();
            if (items != null) {
                boosters.addAll(items);
            }
            // The whole list is replaced, so every row is redrawn rather than diffed.
            notifyDataSetChanged();
        });
    }

    @NonNull
    @Override
    public BoosterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deals_filter_option, parent, false);
        return new BoosterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BoosterViewHolder holder, int position) {
        Item item = boosters.get(position);
        // For example, name "Social" with description "" shows "Social", while description "7
        // days" shows "Social" and "7 days" on two lines.
        holder.name.setText(item.getDescription().isEmpty() ? item.getName() : item.getName() + "\n" + item.getDescription());
        holder.itemView.setOnClickListener(v -> {
            if (binding.recyclerView.isClickable()) {
                // This lambda is the ItemClickListener; the presenter calls it once the claim ends
                // with a thank-you or an error.
                screen.onItemClicked(item, () -> binding.recyclerView.setClickable(true));
            }
        });
    }

    @Override
    public int getItemCount() {
        return boosters.size();
    }

    static class BoosterViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        BoosterViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.optionName);
        }
    }
}
