/*
 * Binds a list row to a WelviZoItemViewModel. Five LiveData values (background color, title,
 * description, promo label and promo flag) and the view model's plain getters drive the label,
 * title, description and arrow views and the row's click handler. A LiveData change reaches
 * onFieldChange and sets one bit in dirtyFlags, setViewModel sets 0x20 and invalidateAll sets
 * 0x40. requestRebind then leads to executeBindings, which takes and clears those bits under the
 * object lock and rewrites only views whose mask overlaps them. Each pass re-registers the
 * LiveData it reads, so later changes route back to onFieldChange under the same slot ids.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingAdapters;
import app.welvizo.WelviZoItemViewModel;
import app.plan.usecase.WelviZoItem;

public class PlanDetailBinding2 extends ListItemBinding3 {


    /**
     * Both are null, so mapBindings finds views only through their binding tags: there are no
     * included layouts and no views located by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final ConstraintLayout infoLayout;
    private final LinearLayout container;

    // values
    private long dirtyFlags = -1L;

    //listener
    private ViewClickListener clickListener;


    public PlanDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree into a 7-slot array, and the private constructor
        // below hands out slots 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PlanDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields and matches localFieldId 0 to 4 in
        // onFieldChange; slots 3, 1, 6, 5 and 4 go to the superclass.
        super(bindingComponent, root, 5,
                (TextView) bindings[3],
                (LinearLayout) bindings[1],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (ImageView) bindings[4]);

        // bind
        this.labelText.setTag(null);
        // Clearing each tag removes the marker mapBindings matched on; from here on the views are
        // reached through fields.
        this.itemLayout.setTag(null);
        // Slots 0 and 2 are kept in this class's own fields because the superclass constructor
        // does not take them.
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.infoLayout = (ConstraintLayout) bindings[2];
        this.infoLayout.setTag(null);
        this.valueText.setTag(null);
        this.detailText.setTag(null);
        this.arrowIcon.setTag(null);


        // setRootTag links this binding to its root view so the binding can be looked up from that
        // view.
        setRootTag(root);

        // This replaces the initial -1 with 0x40 and schedules the first pass, so every view is
        // written once before any LiveData has changed.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Every refresh mask in executeBindings contains 0x40,
            // so this bit alone forces a full rebind whatever other bits were set.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used with updateLiveDataRegistration: 0 tint, 1 title, 2
        // description, 3 promo label, 4 show-promo. Id n sets bit 1 << n, so id 4 gives 0x10.
        // Unknown ids return false, and no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeFlag1((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeFlag2((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeFlag4((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeFlag8((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onChangeFlag10((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFlag1(androidx.lifecycle.MutableLiveData flag1, int fieldId) {
        // LiveData changes arrive with field id 0. Any other id is ignored and returns false, so
        // the binding stays clean.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag2(androidx.lifecycle.MutableLiveData flags2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag4(androidx.lifecycle.MutableLiveData flags4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag8(androidx.lifecycle.MutableLiveData flag8, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag10(androidx.lifecycle.MutableLiveData flag10, int fieldId) {
        // 0x10 is the highest LiveData bit, which leaves 0x20 for setViewModel and 0x40 for
        // invalidateAll.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {

        // Only variable id 12 is applied, through setViewModel, and a value of another class fails
        // the cast. Other ids return false to report that nothing was set.
        if (12 == variableId) {
            setViewModel((WelviZoItemViewModel) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(WelviZoItemViewModel viewModel) {
        // Bit 0x20 makes the next pass fetch every LiveData again from the new model and rebuild
        // the drawables and click listener. notifyPropertyChanged(12) informs observers of this
        // binding that the view model changed.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock. A change flagged while this pass runs
        // sets a fresh bit and schedules another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        //initiate values
        String title = null;
        androidx.lifecycle.LiveData viewModelTitle = null;
        String viewModelValueString = null;
        androidx.lifecycle.LiveData viewModelValue = null;
        String viewModelDetailString = null;
        androidx.lifecycle.LiveData viewModelDetail = null;
        WelviZoItem viewModelWelviZoItem = null;
        androidx.lifecycle.LiveData viewModelTint = null;
        androidx.lifecycle.LiveData viewModelShowPromo = null;
        ViewClickListener javaLangObjectNullViewModelToOnClickListener = null;
        Drawable viewModelIconDrawable = null;
        WelviZoItemViewModel viewModel = this.viewModel;
        Drawable viewModelSelectedIconDrawable = null;
        int colorInt = 0;
        boolean flag = false;

        // live data
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    viewModelTint = viewModel.getBackgroundColor();
                }
                // Registering under slot 0 replaces the LiveData watched there, so after a view
                // model swap the old model's tint no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelTint);

                // safeUnbox turns a missing LiveData or a null value into 0, so labelText then
                // gets color 0 instead of a NullPointerException.
                colorInt = ViewDataBinding.safeUnbox(viewModelTint != null ? (Integer) viewModelTint.getValue() : null);
            }

            // The item, drawables and listener come from plain getters, not LiveData, so they are
            // read again only when the view model is set or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    viewModelWelviZoItem = viewModel.getWelviZoItem();
                    viewModelSelectedIconDrawable = viewModel.getSelectedIconDrawable();

                    // One listener instance is kept and pointed at the current model. If viewModel
                    // is null, the local stays null and itemLayout's click handler is cleared
                    // below.
                    if (clickListener == null) {
                        clickListener = new ViewClickListener();
                    }
                    javaLangObjectNullViewModelToOnClickListener = clickListener
                            .withViewModel(viewModel);
                    viewModelIconDrawable = viewModel.getIconDrawable();
                }

            }


            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                updateLiveDataRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    title = (String) viewModelTitle.getValue();
                }
            }

            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    viewModelValue = viewModel.getDescription();
                }
                updateLiveDataRegistration(2, viewModelValue);

                if (viewModelValue != null) {
                    viewModelValueString = (String) viewModelValue.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    viewModelDetail = viewModel.getPromoLabel();
                }
                updateLiveDataRegistration(3, viewModelDetail);

                if (viewModelDetail != null) {
                    viewModelDetailString = (String) viewModelDetail.getValue();
                }
            }


            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    viewModelShowPromo = viewModel.getShowPromo();
                }
                updateLiveDataRegistration(4, viewModelShowPromo);

                // A missing show-promo LiveData or a null value unboxes to false.
                flag = ViewDataBinding.safeUnbox(viewModelShowPromo != null ? (Boolean) viewModelShowPromo.getValue() : null);
            }
        }


        if ((dirtyFlags & 0x60L) != 0) {
            // backgrounds, click and item image
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(labelText, viewModelIconDrawable);
            itemLayout.setOnClickListener(javaLangObjectNullViewModelToOnClickListener);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(infoLayout, viewModelSelectedIconDrawable);
            ViewBindingAdapters.bindImageOrResource(arrowIcon, viewModelWelviZoItem);
        }
        // labelText is written by four branches: background under 0x60, promo text under 0x68,
        // color under 0x61 and visibility under 0x70. A promo text change therefore leaves its
        // color and visibility untouched.
        if ((dirtyFlags & 0x68L) != 0) {
            // promo label
            androidx.databinding.adapters.TextViewBindingAdapter.setText(labelText, viewModelDetailString);
        }

        if ((dirtyFlags & 0x61L) != 0) {
            // label text color
            labelText.setTextColor(colorInt);
        }

        if ((dirtyFlags & 0x70L) != 0) {
            // promo label visibility
            ViewBindingAdapters.setVisibilityInvisibleIf(labelText, flag);
        }

        if ((dirtyFlags & 0x64L) != 0) {
            // description
            androidx.databinding.adapters.TextViewBindingAdapter.setText(valueText, viewModelValueString);
        }

        if ((dirtyFlags & 0x62L) != 0) {
            // title
            androidx.databinding.adapters.TextViewBindingAdapter.setText(detailText, title);
        }

    }

    /*
     * Listeners
     * */

    public static class ViewClickListener implements View.OnClickListener {

        private WelviZoItemViewModel viewModel;

        /**
         * For a null model this returns null instead of the listener, so the result can go
         * straight to setOnClickListener to clear the handler.
         */
        public ViewClickListener withViewModel(WelviZoItemViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the click to onItemClick of the model last passed to withViewModel.
            viewModel.onItemClick(view);
        }
    }


}
