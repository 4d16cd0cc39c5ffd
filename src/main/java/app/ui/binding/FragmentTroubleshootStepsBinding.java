/*
 * Shows one troubleshooting step from TroubleshootStepsViewModel, together with an included
 * navigation binding that gets the same model. Only the current step index is observed. When it
 * changes, executeBindings re-reads the step and rebuilds its text and action cards. Listeners and
 * the included binding's model change only when the item is replaced or fully refreshed. The
 * included binding shares this binding's invalidation, pending state, lifecycle owner and
 * execution, so both always render together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import app.R;
import app.binding.adapters.ViewBindingAdapters;
import my.com.selmezo.hotlink.model.LorviZoModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import troubleshoot.TroubleshootActionViewModel;
import troubleshoot.TroubleshootStepsViewModel;

/**
 * Binding of fragment_troubleshoot_steps: maps its tagged views into the fields of ToolbarBinding3 and binds the item
 * (TroubleshootStepsViewModel): the current step's header, description and actions (an action item each, in the
 * container), the step buttons of the included navigation layout, close, "it helped" and "still not working".
 */
public class FragmentTroubleshootStepsBinding extends ToolbarBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the eight binding slots; it places
        // layout_troubleshoot_navigation_buttons, which sits under the root at index 0, into slot
        // 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"layout_troubleshoot_navigation_buttons"}, new int[] {3}, new int[] {R.layout.layout_troubleshoot_navigation_buttons});
        sViewsWithIds = null;
    }
    // 0x1 currentStep, 0x2 item, 0x4 a full rebind
    private long mDirtyFlags = -1L;

    public FragmentTroubleshootStepsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, close button, container, included navigation binding, and four
        // text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentTroubleshootStepsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData: the item's currentStep (id 0).
        super(bindingComponent, root, 1
            , (ImageButton) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (BaseProductBinding) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        this.closeButton.setTag(null);
        this.container.setTag(null);
        // Marks the included navigation binding as contained in this one, so it is driven from
        // here.
        setContainedBinding(this.toolbar);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.actionView.setTag(null);
        this.hintView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so a full refresh redraws the navigation
        // buttons too.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are still pending while the included navigation binding has its own unapplied
        // changes.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (12 == variableId) {
            setItem((TroubleshootStepsViewModel) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable TroubleshootStepsViewModel item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of variable 12; bit 0x2 then rebinds both the text and the listeners.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData observers follow the same
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is currentStep, the only LiveData registered here.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final TroubleshootStepsViewModel item = mItem;
        // Mask 0x7 includes the currentStep bit, because getStep is re-read whenever the step
        // index moves.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Integer> currentStep = item != null ? item.getCurrentStep() : null;
            updateLiveDataRegistration(0, currentStep);
            LorviZoModel.LorviZo.TroubleshootSteps step = item != null ? item.getStep() : null;
            TextViewBindingAdapter.setText(this.titleView, step != null ? step.getStepHeaderLabel() : null);
            ViewBindingAdapters.setTextAndVisibilityString(this.subtitleView,
                step != null && step.getDescriptionLabel() != null ? String.join("\n", step.getDescriptionLabel()) : null);
            // Action cards are rebuilt on the same bits as the step text, so cards always match
            // the step shown.
            bindActions(step);
        }
        // Mask 0x6 leaves out currentStep, so stepping through the list keeps the same listeners
        // and toolbar model.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setViewModel(item);
            this.closeButton.setOnClickListener(item == null ? null : item::onCloseClicked);
            ViewBindingAdapters.setSafeClick(this.actionView, item == null ? null : item::onSubmitClicked);
            ViewBindingAdapters.setSafeClick(this.hintView, item == null ? null : item::onContactClicked);
        }
        // Runs any pending bindings on the included navigation binding after this binding's own
        // views are written.
        executeBindingsOn(toolbar);
    }

    /**
     * One action item (layout_troubleshoot_action_item) per action of the step, one under the other in the container.
     */
    private void bindActions(@Nullable LorviZoModel.LorviZo.TroubleshootSteps step) {
        // The container is emptied first, so each rebuild replaces the old cards instead of adding
        // more.
        this.container.removeAllViews();
        // The first card anchors to the parent; each later card anchors to the id of the card just
        // added.
        int above = ConstraintLayout.LayoutParams.PARENT_ID;
        int position = 0;
        // A null step or a null action list gives an empty loop, which leaves the container empty.
        for (LorviZoModel.LorviZo.TroubleshootSteps.LorviZoAction action : step != null && step.getAction() != null ? step.getAction() : java.util.Collections.<LorviZoModel.LorviZo.TroubleshootSteps.LorviZoAction>emptyList()) {
            ProductBinding card = ProductBinding.inflate(LayoutInflater.from(this.container.getContext()), this.container, false);
            // Positions count from 0 in list order, one for each action.
            card.setViewModel(new TroubleshootActionViewModel(this.container.getContext(), action, position++));
            // The card is bound right away, before it is attached, so it does not appear empty for
            // a frame.
            card.executePendingBindings();
            View view = card.getRoot();
            // A generated id gives the next card a view to anchor below.
            view.setId(View.generateViewId());
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            // With three actions, the first card is topToTop of the parent, the second topToBottom
            // of the first, and the third topToBottom of the second.
            if (above == ConstraintLayout.LayoutParams.PARENT_ID) params.topToTop = above; else params.topToBottom = above;
            this.container.addView(view, params);
            above = view.getId();
        }
    }
}
