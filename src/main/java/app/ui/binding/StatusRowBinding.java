/*
 * Concrete data binding that connects a RewardViewModel to a banner row: five LiveData values
 * drive three texts and several icon and text visibilities, and two of the texts write edits back
 * into the view model. Each observed LiveData owns one registration slot (0 to 4) and one dirty
 * bit (1, 2, 4, 8, 16); bit 32 marks a new view model and bit 64 a full invalidation. Change
 * callbacks only set bits under the object's lock and return true so a rebind is scheduled.
 * executeBindings then snapshots and clears the bits, re-reads only the values whose bits are set
 * and updates the matching views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.adapters.ViewBindingAdapters;
import app.resources2.ResourceIds;
import app.rewards.RewardViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
public class StatusRowBinding extends BannerBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the bannerLayout resource id to binding index 7 so mapBindings finds that view by id;
     * the other indices come from the layout's binding tags.
     */
    private static final SparseIntArray viewIds;
    private final FrameLayout rootLayout3;
    private final TextView titleText;
    private final TextView subtitleText;
    private final ImageView iconImage;
    private InverseBindingListener titleListener;
    private InverseBindingListener subtitleListener;
    /**
     * The -1 start value is replaced with 64 by the invalidateAll call at the end of the
     * constructor, before any binding pass runs.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks root and fills an 8-entry array; indices 0 to 7 are then split between the
     * superclass and this class's own fields.
     */
    public StatusRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private StatusRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData registration slots used in executeBindings; indices 2, 1, 6
        // and 7 go to the superclass constructor and the rest are kept here.
        super(bindingComponent, root, 5, (ImageView) bindings[2], (ImageView) bindings[1], (TextView) bindings[6], (RelativeLayout) bindings[7]);
        // Fires when titleText's text changes and copies it into getIconText, which
        // executeBindings also shows in titleText, closing the two-way loop. The watcher is
        // attached in executeBindings. A null view model or null LiveData drops the edit.
        this.titleListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String value = TextViewBindingAdapter.getTextString(StatusRowBinding.getStatusText(StatusRowBinding.this));
                RewardViewModel viewModel = StatusRowBinding.this.viewModel;
                if (viewModel != null) {
                    MutableLiveData<String> iconText = viewModel.getIconText();
                    if (iconText != null) {
                        iconText.setValue(value);
                    }
                }
            }
        };
        // Same pattern for labelText: its text is written into getDesc, which labelText in turn
        // displays.
        this.subtitleListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String value = TextViewBindingAdapter.getTextString(StatusRowBinding.this.labelText);
                RewardViewModel viewModel = StatusRowBinding.this.viewModel;
                if (viewModel != null) {
                    MutableLiveData<String> desc = viewModel.getDesc();
                    if (desc != null) {
                        desc.setValue(value);
                    }
                }
            }
        };
        // Clearing the tags removes the binding markers mapBindings used to find these views;
        // index 7 was found by resource id and has no such tag to clear.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.rootLayout3 = (FrameLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.iconImage = (ImageView) bindings[5];
        this.iconImage.setTag(null);
        this.labelText.setTag(null);
        // setRootTag ties root to this binding, and invalidateAll queues the first full pass, so
        // every field must already be assigned here.
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Static accessor that lets the anonymous listener read the private titleText field.
     */
    static TextView getStatusText(StatusRowBinding binding) {
        return binding.titleText;
    }

    /**
     * Slot 1 (getDesc) handler. Only property id 0, the id LiveData observers report, marks bit 2
     * and reports the binding as dirty.
     */
    private boolean onSubtitleChanged(MutableLiveData<String> data, int id) {
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onLabelChanged(MutableLiveData<Boolean> data, int id) {
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onBadgeChanged(MutableLiveData<Boolean> data, int id) {
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(MutableLiveData<String> data, int id) {
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onIconChanged(MutableLiveData<String> data, int id) {
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Routes a LiveData change by the slot given to updateLiveDataRegistration: 0 is getIconText,
     * 1 getDesc, 2 getHasDeal, 3 getHasVoucher and 4 getShortTitle. Example: a new desc value
     * arrives as slot 1 with id 0 and sets bit 2. The next executeBindings then matches only the
     * 0x62 masks and refreshes labelText alone.
     */
    @Override
    protected boolean onFieldChange(int id, Object object, int id2) {
        switch (id) {
            case 0:
                return onTitleChanged((MutableLiveData<String>) object, id2);
            case 1:
                return onSubtitleChanged((MutableLiveData<String>) object, id2);
            case 2:
                return onLabelChanged((MutableLiveData<Boolean>) object, id2);
            case 3:
                return onBadgeChanged((MutableLiveData<Boolean>) object, id2);
            case 4:
                return onIconChanged((MutableLiveData<String>) object, id2);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int n, Object o) {
        if (12 == n) {
            setViewModel((RewardViewModel) o);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(RewardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String text = null;
        String text2 = null;
        String text3 = null;
        boolean hasDeal = false;
        boolean hasVoucher = false;
        // Snapshot and clear under the lock, so changes arriving during the pass set fresh bits
        // and cause another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RewardViewModel viewModel = this.viewModel;
        // 0x7F covers all seven bits. Each mask below is the value's own bit plus 32 and 64, for
        // example 0x61 = 1 + 32 + 64 for getIconText.
        if ((0x7F & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData<String> iconText = null;
                if (viewModel != null) {
                    iconText = viewModel.getIconText();
                }
                // Registering a null LiveData drops whatever was observed in slot 0, so a null
                // view model stops further change callbacks for that slot.
                updateLiveDataRegistration(0, iconText);
                if (iconText != null) {
                    text2 = iconText.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                LiveData<String> desc = null;
                if (viewModel != null) {
                    desc = viewModel.getDesc();
                }
                updateLiveDataRegistration(1, desc);
                if (desc != null) {
                    text3 = desc.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                LiveData<Boolean> hasDeal2 = null;
                if (viewModel != null) {
                    hasDeal2 = viewModel.getHasDeal();
                }
                updateLiveDataRegistration(2, hasDeal2);
                // safeUnbox turns a missing LiveData or a null value into false.
                hasDeal = ViewDataBinding.safeUnbox(hasDeal2 != null ? hasDeal2.getValue() : null);
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                LiveData<Boolean> hasVoucher2 = null;
                if (viewModel != null) {
                    hasVoucher2 = viewModel.getHasVoucher();
                }
                updateLiveDataRegistration(3, hasVoucher2);
                hasVoucher = ViewDataBinding.safeUnbox(hasVoucher2 != null ? hasVoucher2.getValue() : null);
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                LiveData<String> shortTitle = null;
                if (viewModel != null) {
                    shortTitle = viewModel.getShortTitle();
                }
                updateLiveDataRegistration(4, shortTitle);
                if (shortTitle != null) {
                    text = shortTitle.getValue();
                }
            }
        }
        // The same hasVoucher flag goes to three different adapters, so each view follows its own
        // adapter's rule for that one value.
        if ((dirtyFlags & 0x68L) != 0L) {
            ViewBindingAdapters.setImageVisibility(this.leftIcon, hasVoucher);
            ViewBindingAdapters.setVisibilityGoneIf(this.titleText, hasVoucher);
            ViewBindingAdapters.setVisibilityFromBool(this.subtitleText, hasVoucher);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            ViewBindingAdapters.setImageVisibility(this.rightIcon, hasDeal);
            ViewBindingAdapters.setImageVisibility(this.iconImage, hasDeal);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, text2);
        }
        // Text watchers are attached only when bit 64 is set, as after construction, not on
        // ordinary value changes.
        if ((dirtyFlags & 64L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.titleText, null, null, null, this.titleListener);
            TextViewBindingAdapter.setTextWatcher(this.labelText, null, null, null, this.subtitleListener);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, text);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(this.labelText, text3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        this.requestRebind();
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(ResourceIds.bannerLayout, 7);
    }
}
