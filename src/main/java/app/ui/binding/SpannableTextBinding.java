/*
 * Binds three text views in a RelativeLayout to an InternetPassViewModel: the title from getTitle,
 * the body from getDescription and the subtitle from getPrice, each read from a LiveData. Slots 0
 * to 2 observe price, description and title with dirty bits 1, 2 and 4; a new view model sets 8
 * and invalidateAll sets 16. executeBindings takes and clears the bits under the lock, re-reads
 * only the dirty sources, and sets text only on the views whose group was dirty.
 */
package app.ui.binding;

import android.text.Spannable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.rateplan.ui.InternetPassViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
public class SpannableTextBinding extends SpannableBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;

    private final RelativeLayout rootLayout;
    private final TextView titleText;
    private long dirtyFlags;

    public SpannableTextBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots are mapped: 0 is the layout and 3 the title, while 1 and 2 go to the
        // superclass as its two text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private SpannableTextBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // 3 is the number of observable slots, one per LiveData registered in executeBindings.
        super(bindingComponent, root, 3
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeTitle(MutableLiveData<?> liveData, int fieldId) {
        // Slot 2 watches the title, so its change sets bit 4; as in the other handlers, only field
        // id 0 is accepted.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeBody(MutableLiveData<?> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeSubtitle(MutableLiveData<?> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot order matches the registrations: 0 price (subtitle), 1 description (body), 2 title;
        // an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSubtitle((MutableLiveData<?>) object, fieldId);
            case 1 :
                return onChangeBody((MutableLiveData<?>) object, fieldId);
            case 2 :
                return onChangeTitle((MutableLiveData<?>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Variable id 12 is the only one accepted; any other id returns false, and a value of
            // another type fails the cast.
            case 12 :
                setViewModel((InternetPassViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(InternetPassViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is part of all three group masks, so a new view model re-reads and re-sets
            // every text.
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets a change during this pass set
            // fresh bits and trigger a further pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InternetPassViewModel viewModel = this.viewModel;
        CharSequence viewModelSubtitleValue = null;
        CharSequence viewModelBodyValue = null;
        String viewModelTitleValue = null;

        // 31 is every bit; if none is set, nothing is read or applied.
        if ((dirtyFlags & 31) != 0) {

                // 25 = 16+8+1, so the price is re-read for its own change, a new view model or a
                // full refresh.
                if ((dirtyFlags & 25) != 0) {

                        LiveData<CharSequence> viewModelSubtitle = null;
                        if (viewModel != null) {
                            // read viewModel.getPrice()
                            viewModelSubtitle = viewModel.getPrice();
                        }
                        // Registering the current LiveData, or null, replaces the slot's previous
                        // observer, so an old view model's price no longer triggers rebinds.
                        updateLiveDataRegistration(0, viewModelSubtitle);


                        if (viewModelSubtitle != null) {
                            // read viewModel.getPrice().getValue()
                            viewModelSubtitleValue = viewModelSubtitle.getValue();
                        }
                }
                // 26 = 16+8+2 selects the description group.
                if ((dirtyFlags & 26) != 0) {

                        LiveData<CharSequence> viewModelBody = null;
                        if (viewModel != null) {
                            // read viewModel.getDescription()
                            viewModelBody = viewModel.getDescription();
                        }
                        updateLiveDataRegistration(1, viewModelBody);


                        if (viewModelBody != null) {
                            // read viewModel.getDescription().getValue()
                            viewModelBodyValue = viewModelBody.getValue();
                        }
                }
                // 28 = 16+8+4 selects the title group; the title is read as a String, while price
                // and description are CharSequence.
                if ((dirtyFlags & 28) != 0) {

                        LiveData<String> viewModelTitle = null;
                        if (viewModel != null) {
                            // read viewModel.getTitle()
                            viewModelTitle = viewModel.getTitle();
                        }
                        updateLiveDataRegistration(2, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.getTitle().getValue()
                            viewModelTitleValue = viewModelTitle.getValue();
                        }
                }
        }
                // A dirty group with a null view model or value passes null, clearing that view's
                // text; groups that were not dirty are left alone.
                if ((dirtyFlags & 28) != 0) {
                    TextViewBindingAdapter.setText(this.titleText, viewModelTitleValue);
                }
                if ((dirtyFlags & 26) != 0) {
                    TextViewBindingAdapter.setText(this.bodyText, viewModelBodyValue);
                }
                if ((dirtyFlags & 25) != 0) {
                    TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleValue);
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
                // Assigns bit 16 alone, which is in every mask, replacing the constructor's -1 and
                // any pending bits.
                this.dirtyFlags = 16L;
        }
        requestRebind();
    }
}
