/*
 * Rows are drawn straight from the presenter's category list, which is read on every bind and
 * count, so the adapter keeps no copy. A change to that list shows only after the adapter is told
 * to redraw. The tap handler fires the analytics event before it calls the presenter.
 */
package my.com.selmezo.hotlink.ui.deals.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.shared.lib.databinding.ActivityDealCategoryBinding;
import app.core.shared.lib.ui.SectionAnalytics;
import my.com.selmezo.hotlink.model.DealCategory;
import my.com.selmezo.hotlink.production.R;

/**
 * One row per category of the screen's presenter, with its deal count when it has one; a tap is
 * tracked and goes to the presenter.
 */
public class DealCategoryAdapter extends RecyclerView.Adapter<DealCategoryAdapter.CategoryViewHolder> {

    private final SectionAnalytics analytics;
    private final DealCategoryPresenter presenter;

    public DealCategoryAdapter(SectionAnalytics analytics, ActivityDealCategoryBinding binding) {
        this.analytics = analytics;
        // The presenter is read from the binding only once, so the binding must carry it before
        // the adapter is built.
        this.presenter = binding.getPresenter();
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deals_filter_option, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        DealCategory category = presenter.getCategories().get(position);
        // For example, count 12 gives "Food (12)", and a count of 0 or below gives just "Food".
        holder.name.setText(category.getCount() > 0
                ? category.getName() + " (" + category.getCount() + ")"
                : category.getName());
        holder.itemView.setOnClickListener(v -> {
            // Tracking needs the screen name, so it is skipped while no view is attached. The
            // click still reaches the presenter, which ignores it without a view.
            if (presenter.getView() != null) {
                analytics.trackEvent(presenter.getView().getScreenName(), category.getName());
            }
            presenter.onCategoryClicked(category);
        });
    }

    @Override
    public int getItemCount() {
        return presenter.getCategories().size();
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        CategoryViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.optionName);
        }
    }
}
