/*
 * Binds a card item layout to a ShopItemViewModel. Four LiveData properties of the view model fill
 * a thumbnail and three text views, and the card itself gets a click listener that forwards to the
 * view model. Setting the view model, or a change in any observed LiveData, ORs a bit into
 * pendingFlags and asks for a rebind. executeBindings later takes those bits and refreshes only
 * the views they cover. pendingFlags is shared by observer callbacks, the setter and the binding
 * pass, so each read and write of it inside the methods happens under a lock on this.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import app.binding.adapters.ViewBindingAdapters;
import shop.item.ShopItemViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
public class CardItemBinding8 extends CardItemBinding7  {

    
    /**
     * There are no included layouts and no views looked up by id, so all five mapped views come
     * from the tag scan in mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = null;
    }
    
    private final androidx.cardview.widget.CardView cardView;
    private final android.widget.ImageView thumbnailImage;
    private final android.widget.TextView detailText;
    private final android.widget.TextView subtitleText;
    private final android.widget.TextView titleText;
    /**
     * Bit layout: 0x1 is the imageUrl value, 0x2 category, 0x4 title, 0x8 description, 0x10 a new
     * content object and 0x20 full invalidation. The field starts at -1 (all bits set) until the
     * constructor's invalidateAll replaces it with 0x20.
     */
    private long pendingFlags = -1;
    /**
     * Cached across passes. It is created on the first pass that has non-null content and then
     * rebound to the current content on each pass that rebuilds the listener.
     */
    private CardClickHandler clickHandler;
    
    public CardItemBinding8(androidx.databinding.DataBindingComponent binder, View view) {
        // Asks for an array of five view slots, indices 0 to 4, which the private constructor
        // unpacks.
        this(binder, view, androidx.databinding.ViewDataBinding.mapBindings(binder, view, 5, includes, viewsWithIds));
    }
    
    private CardItemBinding8(androidx.databinding.DataBindingComponent binder, View view, Object[] bindings) {
        // The 4 is the number of observed local fields (ids 0 to 3). It must match the cases in
        // onFieldChange and the ids passed to updateLiveDataRegistration.
        super(binder, view, 4
        );
        // Slots are 0 card, 1 thumbnail, 2 title text, 3 subtitle text and 4 detail text. Each
        // view's tag is cleared once the view has been located.
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.thumbnailImage = (android.widget.ImageView) bindings[1];
        this.thumbnailImage.setTag(null);
        this.detailText = (android.widget.TextView) bindings[4];
        this.detailText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(view);
        // Marks everything dirty, so the first pass fills every view even if setContent is never
        // called; in that case every value is null.
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                // Returns true while any bit is set, including the initial 0x20 until the first
                // pass clears it.
                if (pendingFlags != 0) {
                    return true;
                }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x20 by itself satisfies every mask tested in
                // executeBindings, so the other bits add nothing.
                pendingFlags = 32;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 imageUrl, 1 category, 2
        // title, 3 description. Any other id returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveDataA((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeLiveDataB((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeLiveDataC((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeLiveDataD((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveDataA(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        // Only fieldId 0, the LiveData's own value change, marks the property dirty. Returning
        // true lets the base binding schedule a rebind; the three handlers below follow the same
        // pattern with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveDataB(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveDataC(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveDataD(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 12 is accepted. Any other id returns false and leaves content
        // unchanged, and a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (12 == variableId) {
            setContent((ShopItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setContent(ShopItemViewModel ContentVal ) {
        this.content = ContentVal;
        synchronized(this) {
            // The bit is set before requestRebind so that the pass it schedules sees the new
            // content. notifyPropertyChanged(12) informs callbacks registered on this binding.
            pendingFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the bits under the lock. A change that arrives during
            // the pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        java.lang.String contentDetailGetValue = null;
        java.lang.String contentSubtitleGetValue = null;
        java.lang.String contentImageUrlGetValue = null;
        java.lang.String contentTitleGetValue = null;
        ShopItemViewModel content = this.content;
        CardClickHandler contentOnItemClickViewImpl = null;
        androidx.lifecycle.LiveData contentDetail = null;
        androidx.lifecycle.LiveData contentSubtitle = null;
        androidx.lifecycle.LiveData contentImageUrl = null;
        androidx.lifecycle.LiveData contentTitle = null;
    
        // 0x3f covers all six bits. For example, if only the category LiveData fires, dirtyFlags
        // is 0x2: it passes this guard, but below only the 0x32 blocks match, so only titleText is
        // reset.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x38 combines full invalidation (0x20), new content (0x10) and the description bit
            // (0x08). The other property blocks use the same form: 0x34 for title, 0x31 for
            // imageUrl and 0x32 for category.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (content != null) {
                        // read content.description
                        contentDetail = content.getDescription();
                    }
                // Points local field 3 at the current description LiveData. With null content it
                // passes null, which drops the earlier observer, and the detail text is then set
                // to null.
                updateLiveDataRegistration(3, contentDetail);


                if (contentDetail != null) {
                        // read content.description.getValue()
                        contentDetailGetValue = (java.lang.String) contentDetail.getValue();
                }
            }
            // subtitleText is filled from content.getTitle(), and further down titleText is filled
            // from content.getCategory().
            if ((dirtyFlags & 0x34L) != 0) {

                    if (content != null) {
                        // read content.title
                        contentSubtitle = content.getTitle();
                    }
                updateLiveDataRegistration(2, contentSubtitle);


                if (contentSubtitle != null) {
                        // read content.title.getValue()
                        contentSubtitleGetValue = (java.lang.String) contentSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (content != null) {
                        // read content.imageUrl
                        contentImageUrl = content.getImageUrl();
                    }
                updateLiveDataRegistration(0, contentImageUrl);


                if (contentImageUrl != null) {
                        // read content.imageUrl.getValue()
                        contentImageUrlGetValue = (java.lang.String) contentImageUrl.getValue();
                }
            }
            // The listener is rebuilt only for new content or full invalidation. With null content
            // it stays null, so the card adapter receives null.
            if ((dirtyFlags & 0x30L) != 0) {
                if (content != null) {
                    contentOnItemClickViewImpl = this.clickHandler;
                    if (contentOnItemClickViewImpl == null) {
                        contentOnItemClickViewImpl = new CardClickHandler();
                        this.clickHandler = contentOnItemClickViewImpl;
                    }
                    // For non-null content, bindViewModel returns the same cached handler, now
                    // pointing at this content.
                    contentOnItemClickViewImpl = contentOnItemClickViewImpl.bindViewModel(content);
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (content != null) {
                        // read content.category
                        contentTitle = content.getCategory();
                    }
                updateLiveDataRegistration(1, contentTitle);


                if (contentTitle != null) {
                        // read content.category.getValue()
                        contentTitleGetValue = (java.lang.String) contentTitle.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The ViewBindingAdapters click adapter receives the handler, or null when content is
            // null.
            ViewBindingAdapters.setSafeClick(this.cardView, contentOnItemClickViewImpl);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The URL passed is null when content is null, when it has no imageUrl LiveData, or
            // when that LiveData holds no value.
            ViewBindingAdapters.loadImageUrlOrHide(this.thumbnailImage, contentImageUrlGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.detailText, contentDetailGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, contentSubtitleGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, contentTitleGetValue);
        }
    }
    /**
     * On a click, forwards the tapped view to onItemClick of the view model most recently passed
     * to bindViewModel.
     */
    public static class CardClickHandler implements android.view.View.OnClickListener {
        private ShopItemViewModel value;
        public CardClickHandler bindViewModel(ShopItemViewModel value) {
            this.value = value;
            // A null view model yields a null return, so no handler is installed for it.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onItemClick(arg0); 
        }
    }

    
}
