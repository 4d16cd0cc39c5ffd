/*
 * The list and the ticked row both come from the presenter on every bind, with no copy kept here.
 * The presenter's getFilters builds the list the first time it is called while a view is attached.
 * A tap first records the filter in the presenter and then redraws every row, so the tick moves to
 * the new filter.
 */
package my.com.selmezo.hotlink.ui.deals.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.shared.lib.databinding.ActivityDealFilterBinding;
import app.core.shared.lib.ui.SectionAnalytics;
import my.com.selmezo.hotlink.model.StateFilter;
import my.com.selmezo.hotlink.production.R;

/**
 * One row per filter of the screen's presenter, the filter in force ticked; a tap is tracked and
 * goes to the presenter.
 */
public class DealFilterAdapter extends RecyclerView.Adapter<DealFilterAdapter.FilterViewHolder> {

    private final DealFilterPresenter presenter;
    private final DealFilterView view;
    private final SectionAnalytics analytics;

    public DealFilterAdapter(ActivityDealFilterBinding binding, DealFilterView view, SectionAnalytics analytics) {
        // The presenter is read from the binding once, at construction.
        this.presenter = binding.getPresenter();
        this.view = view;
        this.analytics = analytics;
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deals_filter_option, parent, false);
        return new FilterViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        StateFilter filter = presenter.getFilters().get(position);
        holder.name.setText(filter.getName());
        // A row is ticked when its filter equals the current filter state, and a null state ticks
        // none. INVISIBLE rather than GONE keeps the tick's space so names stay aligned.
        holder.selected.setVisibility(filter.equals(presenter.getFilterState().get()) ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            analytics.trackEvent(view.getScreenName(), filter.getName());
            presenter.onFilterClicked(filter);
            // Every row is redrawn because both the old and the new ticked row change. This
            // happens even when the presenter had no view to notify.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // Before a view is attached this returns 0, and the list stays empty until a later call
        // with the view.
        return presenter.getFilters().size();
    }

    static class FilterViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView selected;

        FilterViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.optionName);
            selected = itemView.findViewById(R.id.optionSelected);
        }
    }
}
