/*
 * Concrete binding for one quick-link item. It reads an icon, a background colour and a click
 * handler from a QuickLinkViewModel, and watches three LiveData values for the title text, the
 * icon text shown in the subtitle view and a dot's visibility. setImageModel or a LiveData change
 * sets bits in dirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and refreshes only the views whose mask matches. The constructor locates six
 * views, clears their tags and calls invalidateAll, so the first pass binds everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import my.com.selmezo.hotlink.model.QuickLink;
import quicklink.QuickLinkViewModel;

public class ItemQuickLinkBinding extends ImageBinding3  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts STATIC_INCLUDE = null;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP = null;
    @NonNull
    private final android.view.View container;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final ImageView iconView;

    /**
     * The listener is created lazily on the first bind with a model and reused afterwards, so
     * rebinding does not allocate a new one.
     */
    private QuickLinkClickListener clickListener;

    // 0x1-0x4: observed live data fields 0-2, 0x8: view model, 0x10: full rebind
    private long dirtyFlags = -1L;

    public ItemQuickLinkBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, STATIC_INCLUDE, VIEW_ID_MAP));
    }

    private ItemQuickLinkBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local fields match the LiveData registration ids 0, 1 and 2 used in
        // executeBindings. Index 1 is the ImageView and index 0 the RelativeLayout given to the
        // superclass.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]


            , (android.widget.RelativeLayout) bindings[0]

            );
        this.imageView.setTag(null);
        this.container = (android.view.View) bindings[2];
        this.container.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[5];
        this.iconView.setTag(null);
        this.imageContainer.setTag(null);
        setRootTag(root);
        
        // This marks a full rebind (0x10), which every mask in executeBindings includes, so the
        // first pass binds all views.
        invalidateAll();
    }

    /**
     * Reached for local field 1, the reward-dot LiveData. A whole-value change (field id 0) sets
     * 0x2, which the 0x1a mask turns into a dot-visibility refresh. Returning true lets
     * ViewDataBinding schedule the rebind.
     */
    private boolean onChangeLinkTitle(androidx.lifecycle.MutableLiveData androidXMutableLiveDataR, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for local field 0, the title LiveData. It sets 0x1, which the 0x19 mask picks up to
     * reset the title text.
     */
    private boolean onChangeLinkIcon(androidx.lifecycle.MutableLiveData androidXMutableLiveDataR, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for local field 2, the icon-text LiveData. It sets 0x4, which the 0x1c mask picks up
     * to refresh the subtitle view. Other field ids return false, so no rebind follows.
     */
    private boolean onChangeLinkSubtitle(androidx.lifecycle.MutableLiveData androidXMutableLiveDataR, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLinkIcon((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeLinkTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeLinkSubtitle((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted, the same id setImageModel reports to
        // notifyPropertyChanged. A value of another type fails the cast with ClassCastException,
        // and any other id returns false.
        if (12 == variableId) {
            setImageModel((QuickLinkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageModel(@Nullable QuickLinkViewModel ImageModel) {
        // viewModel is the superclass field that executeBindings reads. A null model leaves the
        // icon, colour and listener at their defaults (null, 0, null) on the next pass.
        this.viewModel = ImageModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        // Setting 0x8 alone reaches the 0x18, 0x19, 0x1a and 0x1c masks, so a new model refreshes
        // every view and re-registers all three LiveData sources.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change arriving during binding
        // therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        QuickLink imageViewModelLinkIcon = null;
        QuickLinkClickListener imageModelOnClickListener = null;
        QuickLinkViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData viewModelTitle = null;
        String viewModelTitleGetValue = null;
        androidx.lifecycle.LiveData viewModelRewardDotVisible = null;
        int viewModelIconBackgroundColor = 0;
        boolean viewModelRewardDotVisibleGetValue = false;
        androidx.lifecycle.LiveData viewModelIconText = null;
        String viewModelIconTextGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {

                // Model-level values are read only for a new model or a full rebind. With flags
                // 0x1 alone, for example after a title change, 0x1 & 0x18 is 0, so this block and
                // the matching view update are skipped.
                if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    viewModelIconBackgroundColor = viewModel.getIconBackgroundColor();
                    imageModelOnClickListener = ((clickListener == null) ? (clickListener = new QuickLinkClickListener()) : clickListener).bind(viewModel);
                    imageViewModelLinkIcon = viewModel.getQuickLink();
                }

                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        viewModelTitle = viewModel.getTitle();
                    }
                    // This registers the current title LiveData under id 0, replacing any earlier
                    // source. Passing null when there is no model removes the observation.
                    updateLiveDataRegistration(0, viewModelTitle);
                    if (viewModelTitle != null) {
                        viewModelTitleGetValue = (String) viewModelTitle.getValue();
                    }
                }

                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        viewModelRewardDotVisible = viewModel.getRewardDotVisible();
                    }
                    updateLiveDataRegistration(1, viewModelRewardDotVisible);
                    // safeUnbox turns a missing model, LiveData or value into false.
                    viewModelRewardDotVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRewardDotVisible != null ? (Boolean) viewModelRewardDotVisible.getValue() : null);
                }

                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        viewModelIconText = viewModel.getIconText();
                    }
                    updateLiveDataRegistration(2, viewModelIconText);
                    if (viewModelIconText != null) {
                        viewModelIconTextGetValue = (String) viewModelIconText.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapters.bindImageOrResource(this.imageView, imageViewModelLinkIcon);
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(viewModelIconBackgroundColor));
            this.imageContainer.setOnClickListener(imageModelOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindingAdapters.setTextAndVisibilityString(this.subtitleText, viewModelIconTextGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBindingAdapters.setImageVisibility(this.iconView, viewModelRewardDotVisibleGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // This is true while any bit is set, including from construction until the first
        // executeBindings, since dirtyFlags starts at -1.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

        public static class QuickLinkClickListener implements android.view.View.OnClickListener{
                private QuickLinkViewModel viewModel;
        
        @Override
        public void onClick(android.view.View arg0)  { 
            this.viewModel.onClick(arg0);
        }
        public QuickLinkClickListener bind(QuickLinkViewModel ImageModel)  { 
            this.viewModel = ImageModel;
            // bind returns null for a null model. In executeBindings it is only reached with a
            // non-null model, so it always returns this listener there.
            return (viewModel == null) ? null : this;
        }
        }

}
