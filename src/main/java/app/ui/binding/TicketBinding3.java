/*
 * Binds a TicketItem to a ticket layout: six string LiveData values from the item fill an icon,
 * the ticket image and four text views. Each LiveData is registered under a local id from 0 to 5,
 * and a value change comes back through onFieldChange, which sets that id's bit in dirtyFlags so a
 * rebind is scheduled. executeBindings takes and clears the bits, re-reads only the LiveData whose
 * masks match and writes each value to its view. setModel and invalidateAll set bits that every
 * mask includes, so they refresh all six views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.binding.adapters.ViewBindingAdapters;
import app.resources2.ResourceIds;
import app.spinwheel.TicketItem;
import androidx.databinding.adapters.TextViewBindingAdapter;
import my.com.selmezo.maxishotlinkui.util.CustomTicketView;

public class TicketBinding3 extends  TicketBinding2{

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        // No layouts are included here; only ticket_background is found by id rather than by tag,
        // and it lands in slot 7 of the 8-slot array.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ResourceIds.ticket_background, 7);
    }

    @Nullable
    private final FrameLayout rootLayout;
    /**
     * Bits 0 to 5 (values 1 to 32) follow the LiveData ids, bit 6 (64) marks a new model and bit 7
     * (128) a full invalidation; all access is under synchronized(this).
     */
    private long dirtyFlags;

    public TicketBinding3(@NonNull DataBindingComponent component,@NonNull  View rootLayout) {
        this(component, rootLayout, ViewDataBinding.mapBindings(component, rootLayout, 8, includedLayouts, viewIdMap));
    }

    private TicketBinding3(DataBindingComponent component, View rootLayout, Object[] binds) {
        // The 6 is the count of LiveData slots the base class tracks, matching ids 0 to 5 below.
        super(
            component,
            rootLayout,
            6,
            (ImageView) binds[4],
            (View) binds[7],
            (CustomTicketView) binds[1],
            (TextView) binds[3],
            (TextView) binds[2],
            (TextView) binds[6],
            (TextView) binds[5]
        );

        // Starts fully dirty; invalidateAll then replaces the value with 128, which every mask
        // includes, so the first pass binds everything.
        this.dirtyFlags = -1L;
        this.ticketIcon.setTag((Object) null);
        this.rootLayout = (FrameLayout) binds[0];
        this.rootLayout.setTag((Object) null);
        this.ticketView.setTag((Object) null);
        this.codeText.setTag((Object) null);
        this.nameText.setTag((Object) null);
        this.dateText.setTag((Object) null);
        this.priceText.setTag((Object) null);
        this.setRootTag(rootLayout);
        this.invalidateAll();
    }

    /**
     * Like the other handlers, this accepts only field id 0 (a LiveData value change), sets its
     * bit under the lock and returns true. Here id 3 is getImageUrl, with bit 8 reaching the mask
     * 200.
     */
    private boolean onChangeViewModelField3(MutableLiveData<String> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Id 0 is getChanceText; bit 1 reaches the mask 193 for priceText.
     */
    private boolean onChangeViewModelField0(MutableLiveData<String> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Id 4 is getIconText; bit 16 reaches the mask 208 for ticketIcon.
     */
    private boolean onChangeViewModelField4(MutableLiveData<String> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
             this.dirtyFlags |= 16L;
        }
        return true;
    }

    /**
     * Id 1 is getTypeText; bit 2 reaches the mask 194 for codeText.
     */
    private boolean onChangeViewModelField1(MutableLiveData<String> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Id 5 is getTitleText; bit 32 reaches the mask 224 for nameText.
     */
    private boolean onChangeViewModelField5(MutableLiveData<String> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
             this.dirtyFlags |= 32L;
        }
        return true;
    }

    /**
     * Id 2 is getSubtitleText; bit 4 reaches the mask 196 for dateText.
     */
    private boolean onChangeViewModelField2(MutableLiveData<String> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int fieldId, @Nullable Object data, int field) {
        switch (fieldId) {
            case 0:
                return onChangeViewModelField0((MutableLiveData<String>) data, field);
            case 1:
                return onChangeViewModelField1((MutableLiveData<String>) data, field);
            case 2:
                return onChangeViewModelField2((MutableLiveData<String>) data, field);
            case 3:
                return onChangeViewModelField3((MutableLiveData<String>) data, field);
            case 4:
                return onChangeViewModelField4((MutableLiveData<String>) data, field);
            case 5:
                return onChangeViewModelField5((MutableLiveData<String>) data, field);
            default:
                 return false;

        }
    }


    @Override
    public boolean setVariable(int fieldId, @Nullable Object data) {
        if (12 == fieldId) {
            setModel((TicketItem) data);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable TicketItem ticketItem) {
        this.model = ticketItem;
        synchronized (this) {
             this.dirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        String name = null;
        String price = null;
        String code = null;
        String date = null;
        String ticketImage = null;
        String iconUrl = null;

        long dirtyFlags;
        // Copies and clears the bits in one locked step, so changes arriving during the pass wait
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        TicketItem ticketItem = this.model;
        // 255 covers bits 0 to 7, and each mask is 192 plus one bit. For example, a new title
        // value sets 32 through onFieldChange(5), only 224 = 128 + 64 + 32 matches, and just
        // nameText is refreshed.
        if ((dirtyFlags & 255) != 0) {
            if ((dirtyFlags & 193) != 0) {
                LiveData<String> priceData = ticketItem != null ? ticketItem.getChanceText() : null;
                this.updateLiveDataRegistration(0, (LiveData<?>) priceData);
                if (priceData != null) {
                    price = priceData.getValue();
                }
            }
            if ((dirtyFlags & 194) != 0) {
                LiveData<String> codeData = ticketItem != null ? ticketItem.getTypeText() : null;
                this.updateLiveDataRegistration(1, (LiveData<?>) codeData);
                if (codeData != null) {
                    code = codeData.getValue();
                }
            }
            if ((dirtyFlags & 196) != 0) {
                LiveData<String> dateData = ticketItem != null ? ticketItem.getSubtitleText() : null;
                this.updateLiveDataRegistration(2, (LiveData<?>) dateData);
                if (dateData != null) {
                    date = dateData.getValue();
                }
            }
            if ((dirtyFlags & 200) != 0) {
                LiveData<String> ticketImageData = ticketItem != null ? ticketItem.getImageUrl() : null;
                this.updateLiveDataRegistration(3, (LiveData<?>) ticketImageData);
                if (ticketImageData != null) {
                    ticketImage = ticketImageData.getValue();
                }
            }
            if ((dirtyFlags & 208) != 0) {
                LiveData<String> iconUrlData = ticketItem != null ? ticketItem.getIconText() : null;
                this.updateLiveDataRegistration(4, (LiveData<?>) iconUrlData);
                if (iconUrlData != null) {
                    iconUrl = iconUrlData.getValue();
                }
            }
            if ((dirtyFlags & 224) != 0) {
                LiveData<String> nameData = ticketItem != null ? ticketItem.getTitleText() : null;
                this.updateLiveDataRegistration(5, (LiveData<?>) nameData);
                if (nameData != null) {
                    name = nameData.getValue();
                }
            }
        }
        // The view receiving each value differs from its getter name: chance text goes to
        // priceText, type text to codeText, subtitle text to dateText, icon text to ticketIcon and
        // title text to nameText.
        if ((dirtyFlags & 208) != 0) {
            ViewBindingAdapters.loadImageUrlOrHide(this.ticketIcon,iconUrl);
        }
        if ((dirtyFlags & 200) != 0) {
            ViewBindingAdapters.setTicketImage(this.ticketView,ticketImage);
        }
        if ((dirtyFlags & 194) != 0) {
            TextViewBindingAdapter.setText(this.codeText,code);
        }
        if ((dirtyFlags & 224) != 0) {
            TextViewBindingAdapter.setText(this.nameText,name);
        }
        if ((dirtyFlags & 196) != 0) {
            TextViewBindingAdapter.setText(this.dateText,date);
        }
        if ((dirtyFlags & 193) != 0) {
            TextViewBindingAdapter.setText(this.priceText,price);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
          return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag that forces every binding to be re-evaluated
            this.dirtyFlags = 128L;
        }
        this.requestRebind();
    }
}
