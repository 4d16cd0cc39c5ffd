/*
 * Binds a voucher detail layout to a VoucherDetailViewModel: fourteen LiveData slots, 0 to 13,
 * supply strings, Spannable texts, counts and flags that set text, visibility, click handling and
 * an image on views held here and in DetailRowBinding. Setters and LiveData callbacks only OR a
 * bit into dirtyFlags under the lock and request a rebind. executeBindings takes and clears the
 * bits, re-reads only the LiveData whose own bit, the view-model bit 0x4000 or the full-rebind bit
 * 0x8000 is set, and then writes only the dependent views. Two lazily created listeners send
 * play-button clicks to onViewClick and action-button clicks to onUseVoucher.
 */
package app.ui.binding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.binding.adapters.ViewBindingAdapters;
import app.resources2.ResourceIds;
import app.voucherdetail.VoucherDetailViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
public class PlaybackControlsBinding
  extends DetailRowBinding
{
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Maps the layout ids of four views to array slots 15 to 18; those views go to the superclass,
   * but their tags are not cleared below.
   */
  private static final SparseIntArray sparseViewIds = new SparseIntArray();
  private final RelativeLayout root;
  private final ImageButton playButton;
  private final TextView tncText;
  private final ProgressBar loadingSpinner;
  private final ProgressBar progressBar;
  /**
   * Created on the first pass with a view model and reused afterwards; bindTo only changes the
   * view model it forwards to.
   */
  private PrimaryClickListener primaryClickListener;
  private SecondaryClickListener secondaryClickListener;
  // One bit per observed LiveData (0x1..0x2000), 0x4000 for the view model, 0x8000 for a full rebind
  private long dirtyFlags = -1L;
  
  static
  {
    sparseViewIds.put(ResourceIds.contentLayout, 15);
    sparseViewIds.put(ResourceIds.detailsLayout, 16);
    sparseViewIds.put(ResourceIds.divider, 17);
    sparseViewIds.put(ResourceIds.labelText, 18);
  }
  
  public PlaybackControlsBinding(DataBindingComponent paramComponent, View paramView)
  {
    // 19 slots in all: 0 to 14 hold the views whose tags the constructor clears, 15 to 18 the
    // id-mapped ones.
    this(paramComponent, paramView, ViewDataBinding.mapBindings(paramComponent, paramView, 19, includedLayouts, sparseViewIds));
  }
  
  private PlaybackControlsBinding(DataBindingComponent paramComponent, View paramView, Object[] paramArrayOfObject)
  {
    // 14 is the number of LiveData slots registered in executeBindings; the array positions follow
    // the order of the superclass constructor's view parameters.
    super(paramComponent, paramView, 14, (Button)paramArrayOfObject[13], (TextView)paramArrayOfObject[8], (View)paramArrayOfObject[17], (TextView)paramArrayOfObject[9], (ImageView)paramArrayOfObject[2], (TextView)paramArrayOfObject[10], (TextView)paramArrayOfObject[5], (TextView)paramArrayOfObject[4], (TextView)paramArrayOfObject[18], (RelativeLayout)paramArrayOfObject[12], (RelativeLayout)paramArrayOfObject[16], (RelativeLayout)paramArrayOfObject[15], (TextView)paramArrayOfObject[6], (TextView)paramArrayOfObject[3]);
    this.actionButton.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.iconImage.setTag(null);
    this.priceText.setTag(null);
    this.originalPriceText.setTag(null);
    this.discountText.setTag(null);
    this.headerLayout.setTag(null);
    this.root = ((RelativeLayout)paramArrayOfObject[0]);
    this.root.setTag(null);
    this.playButton = ((ImageButton)paramArrayOfObject[1]);
    this.playButton.setTag(null);
    this.tncText = ((TextView)paramArrayOfObject[11]);
    this.tncText.setTag(null);
    this.loadingSpinner = ((ProgressBar)paramArrayOfObject[14]);
    this.loadingSpinner.setTag(null);
    this.progressBar = ((ProgressBar)paramArrayOfObject[7]);
    this.progressBar.setTag(null);
    this.valueText.setTag(null);
    this.captionText.setTag(null);
    setRootTag(paramView);
    // Replaces the initial -1 with only 0x8000 and schedules the first pass, which reads all
    // fourteen values.
    invalidateAll();
  }
  
  /**
   * Each onFieldChangeN serves slot N and ORs in bit 1 << N; here slot 0 is isExpired. Only
   * property id 0 marks the bit; other ids return false and leave the flags unchanged.
   */
  private boolean onFieldChange0(MutableLiveData paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onFieldChange1(MutableLiveData paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Slot 10, the title, marks 0x400, which in turn drives valueText.
   */
  private boolean onFieldChange10(MutableLiveData paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x400L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onFieldChange11(MutableLiveData paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x800L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onFieldChange12(MutableLiveData paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x1000L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Slot 13, the CTA text, marks 0x2000, the highest per-field bit.
   */
  private boolean onFieldChange13(MutableLiveData paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x2000L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onFieldChange2(MutableLiveData paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onFieldChange3(MutableLiveData paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x8L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onFieldChange4(MutableLiveData paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onFieldChange5(MutableLiveData paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x20L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onFieldChange6(MutableLiveData paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x40L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onFieldChange7(MutableLiveData paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x80L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onFieldChange8(MutableLiveData paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x100L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Slot 9, the terms text, marks 0x200.
   */
  private boolean onFieldChange9(MutableLiveData paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x200L;
        return true;
      }
    }
    return false;
  }
  
  @Override
  protected void executeBindings()
  {
    long l;
    // Pending bits are read and cleared in one locked step, so a LiveData change arriving mid-pass
    // is kept for the next pass.
    synchronized (this)
    {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    VoucherDetailViewModel localViewModel = this.viewModel;
    int expiredVisibility;
    boolean headerVisible;
    PrimaryClickListener localPrimaryClickListener;
    SecondaryClickListener localSecondaryClickListener;
    int claimCount;
    String note;
    String status;
    String statusLabel;
    String expiryText;
    int transactionId;
    String imageUrl;
    String ctaText;
    int usedVisibility;
    Spannable tnc;
    Spannable description;
    String title;
    // 0xFFFF covers the fourteen field bits plus 0x4000 and 0x8000; each test below is 0xC000 plus
    // one field's bit, for example 0xC001 for isExpired.
    if ((0xFFFFL & l) != 0L)
    {
      long l1 = l & 0xC001L;
      if (l1 != 0L)
      {
        LiveData liveData;
        if (localViewModel != null) {
          liveData = localViewModel.isExpired();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(0, liveData);
        boolean expired = ViewDataBinding.safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
        if (l1 != 0L) {
          // Sets 0x80000 when expired or 0x40000 when not, in the local copy l only; these bits
          // lie above 0xFFFF and dirtyFlags itself is not changed.
          l |= expired ? 524288L : 262144L;
        }
        // 8 is View.GONE and 0 is View.VISIBLE; a null or false isExpired unboxes to false, so
        // originalPriceText is hidden.
        if (!expired) {
          expiredVisibility = 8;
        } else {
          expiredVisibility = 0;
        }
      }
      else
      {
        expiredVisibility = 0;
      }
      if ((l & 0xC002L) != 0L)
      {
        LiveData liveData;
        if (localViewModel != null) {
          liveData = localViewModel.getNote();
        } else {
          liveData = null;
        }
        // Re-registering on each read moves observation of slot 1 to the current view model's
        // note, or passes null when there is no view model.
        updateLiveDataRegistration(1, liveData);
        if (liveData != null) {
          note = (String)liveData.getValue();
        } else {
          note = null;
        }
      }
      else
      {
        note = null;
      }
      if ((l & 0xC004L) != 0L)
      {
        LiveData liveData;
        if (localViewModel != null) {
          liveData = localViewModel.getStatusLabel();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(2, liveData);
        if (liveData != null) {
          statusLabel = (String)liveData.getValue();
        } else {
          statusLabel = null;
        }
      }
      else
      {
        statusLabel = null;
      }
      if ((l & 0xC008L) != 0L)
      {
        LiveData liveData;
        if (localViewModel != null) {
          liveData = localViewModel.isHistoryVoucher();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(3, liveData);
        // The inner safeUnbox turns a missing or null isHistoryVoucher into false, and negating it
        // gives true, so the header shows unless the voucher is marked as history.
        headerVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null));
      }
      else
      {
        headerVisible = false;
      }
      if ((l & 0xC010L) != 0L)
      {
        LiveData liveData;
        if (localViewModel != null) {
          liveData = localViewModel.getStatus();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(4, liveData);
        if (liveData != null) {
          status = (String)liveData.getValue();
        } else {
          status = null;
        }
      }
      else
      {
        status = null;
      }
      // Listeners are rebound only on a view model change or full rebind; with a null view model
      // both stay null and the buttons get no click handler.
      if ((l & 0xC000L) != 0L && localViewModel != null)
      {
        PrimaryClickListener primary = this.primaryClickListener;
        if (primary == null)
        {
          primary = new PrimaryClickListener();
          this.primaryClickListener = primary;
        }
        localPrimaryClickListener = primary.bindTo(localViewModel);
        SecondaryClickListener secondary = this.secondaryClickListener;
        if (secondary == null)
        {
          secondary = new SecondaryClickListener();
          this.secondaryClickListener = secondary;
        }
        localSecondaryClickListener = secondary.bindTo(localViewModel);
      }
      else
      {
        localPrimaryClickListener = null;
        localSecondaryClickListener = null;
      }
      if ((l & 0xC020L) != 0L)
      {
        LiveData liveData;
        if (localViewModel != null) {
          liveData = localViewModel.getClaimCount();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(5, liveData);
        // A missing LiveData or null count unboxes to 0.
        claimCount = ViewDataBinding.safeUnbox(liveData != null ? (Integer)liveData.getValue() : null);
      }
      else
      {
        claimCount = 0;
      }
      if ((l & 0xC040L) != 0L)
      {
        LiveData liveData;
        if (localViewModel != null) {
          liveData = localViewModel.getTransactionId();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(6, liveData);
        transactionId = ViewDataBinding.safeUnbox(liveData != null ? (Integer)liveData.getValue() : null);
      }
      else
      {
        transactionId = 0;
      }
      long l2 = l & 0xC080L;
      if (l2 != 0L)
      {
        LiveData liveData;
        if (localViewModel != null) {
          liveData = localViewModel.isUsed();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(7, liveData);
        boolean used = ViewDataBinding.safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
        if (l2 != 0L) {
          // Same local-only marking as for isExpired: 0x20000 when used, 0x10000 when not; used
          // shows discountText, otherwise it is gone.
          l |= used ? 131072L : 65536L;
        }
        if (!used) {
          usedVisibility = 8;
        } else {
          usedVisibility = 0;
        }
      }
      else
      {
        usedVisibility = 0;
      }
      if ((l & 0xC100L) != 0L)
      {
        LiveData liveData;
        if (localViewModel != null) {
          liveData = localViewModel.getExpiryText();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(8, liveData);
        if (liveData != null) {
          expiryText = (String)liveData.getValue();
        } else {
          expiryText = null;
        }
      }
      else
      {
        expiryText = null;
      }
      if ((l & 0xC200L) != 0L)
      {
        LiveData liveData;
        if (localViewModel != null) {
          liveData = localViewModel.getTnc();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(9, liveData);
        if (liveData != null) {
          tnc = (Spannable)liveData.getValue();
        } else {
          tnc = null;
        }
      }
      else
      {
        tnc = null;
      }
      if ((l & 0xC400L) != 0L)
      {
        LiveData liveData;
        if (localViewModel != null) {
          liveData = localViewModel.getTitle();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(10, liveData);
        if (liveData != null) {
          title = (String)liveData.getValue();
        } else {
          title = null;
        }
      }
      else
      {
        title = null;
      }
      if ((l & 0xC800L) != 0L)
      {
        LiveData liveData;
        if (localViewModel != null) {
          liveData = localViewModel.getImageUrl();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(11, liveData);
        if (liveData != null) {
          imageUrl = (String)liveData.getValue();
        } else {
          imageUrl = null;
        }
      }
      else
      {
        imageUrl = null;
      }
      // 0xD000 is 0xC000 plus the description bit 0x1000; 0xE000 below adds 0x2000 for the CTA
      // text.
      if ((l & 0xD000L) != 0L)
      {
        LiveData liveData;
        if (localViewModel != null) {
          liveData = localViewModel.getDescription();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(12, liveData);
        if (liveData != null) {
          description = (Spannable)liveData.getValue();
        } else {
          description = null;
        }
      }
      else
      {
        description = null;
      }
      if ((l & 0xE000L) != 0L)
      {
        LiveData liveData;
        if (localViewModel != null) {
          liveData = localViewModel.getCtaText();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(13, liveData);
        if (liveData != null) {
          ctaText = (String)liveData.getValue();
        } else {
          ctaText = null;
        }
      }
      else
      {
        ctaText = null;
      }
    }
    else
    {
      // With no bit in 0xFFFF set no view is written, so these defaults only satisfy definite
      // assignment.
      usedVisibility = 0;
      tnc = null;
      title = null;
      transactionId = 0;
      ctaText = null;
      expiredVisibility = 0;
      statusLabel = null;
      headerVisible = false;
      expiryText = null;
      localPrimaryClickListener = null;
      localSecondaryClickListener = null;
      claimCount = 0;
      imageUrl = null;
      description = null;
      status = null;
      note = null;
    }
    if ((l & 0xE000L) != 0L) {
      // The CTA text is written into the action button, which the superclass holds as a Button.
      TextViewBindingAdapter.setText(this.actionButton, ctaText);
    }
    if ((l & 0xC040L) != 0L)
    {
      // Both adapters receive the same transaction id, so the action button and the loading
      // spinner are updated in the same pass.
      ViewBindingAdapters.setVisibilityGoneIfPositive(this.actionButton, transactionId);
      ViewBindingAdapters.setVisibilityVisibleIfPositive(this.loadingSpinner, transactionId);
    }
    if ((l & 0xC000L) != 0L)
    {
      // Action-button clicks go to onUseVoucher through setSafeClick; play-button clicks go to
      // onViewClick through a plain listener.
      ViewBindingAdapters.setSafeClick(this.actionButton, localSecondaryClickListener);
      this.playButton.setOnClickListener(localPrimaryClickListener);
    }
    if ((l & 0xC004L) != 0L) {
      TextViewBindingAdapter.setText(this.titleText, statusLabel);
    }
    if ((l & 0xC100L) != 0L) {
      TextViewBindingAdapter.setText(this.subtitleText, expiryText);
    }
    if ((l & 0xC800L) != 0L) {
      ViewBindingAdapters.loadImageUrlOrHide(this.iconImage, imageUrl);
    }
    if ((l & 0xD000L) != 0L) {
      // The Spannable description is passed as a CharSequence, so its spans reach priceText.
      TextViewBindingAdapter.setText(this.priceText, description);
    }
    if ((l & 0xC010L) != 0L)
    {
      // The status string goes to both originalPriceText and discountText, while their
      // visibilities come from isExpired and isUsed below; a status change alone (0x10) rewrites
      // only these two texts.
      TextViewBindingAdapter.setText(this.originalPriceText, status);
      TextViewBindingAdapter.setText(this.discountText, status);
    }
    if ((l & 0xC001L) != 0L) {
      this.originalPriceText.setVisibility(expiredVisibility);
    }
    if ((l & 0xC080L) != 0L) {
      this.discountText.setVisibility(usedVisibility);
    }
    if ((l & 0xC008L) != 0L) {
      // headerVisible is true unless the voucher is a history voucher.
      ViewBindingAdapters.setVisibilityFromBool(this.headerLayout, headerVisible);
    }
    if ((l & 0xC200L) != 0L) {
      TextViewBindingAdapter.setText(this.tncText, tnc);
    }
    if ((l & 0xC020L) != 0L) {
      ViewBindingAdapters.setVisibilityVisibleIfPositive(this.progressBar, claimCount);
    }
    if ((l & 0xC400L) != 0L) {
      TextViewBindingAdapter.setText(this.valueText, title);
    }
    if ((l & 0xC002L) != 0L) {
      // The note is passed as a plain string to an adapter that sets both text and visibility of
      // captionText.
      ViewBindingAdapters.setTextAndVisibilityString(this.captionText, note);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Any set bit, including the initial -1, means a pass is still owed.
      if (this.dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigns 0x8000 rather than ORing it; every mask includes that bit, so the bits it
      // overwrites are re-read anyway.
      this.dirtyFlags = 32768L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Slot numbers match updateLiveDataRegistration in executeBindings; an unknown slot reports no
    // change.
    switch (paramInt1)
    {
    default: 
      return false;
    case 13: 
      return onFieldChange13((MutableLiveData)paramObject, paramInt2);
    case 12: 
      return onFieldChange12((MutableLiveData)paramObject, paramInt2);
    case 11: 
      return onFieldChange11((MutableLiveData)paramObject, paramInt2);
    case 10: 
      return onFieldChange10((MutableLiveData)paramObject, paramInt2);
    case 9: 
      return onFieldChange9((MutableLiveData)paramObject, paramInt2);
    case 8: 
      return onFieldChange8((MutableLiveData)paramObject, paramInt2);
    case 7: 
      return onFieldChange7((MutableLiveData)paramObject, paramInt2);
    case 6: 
      return onFieldChange6((MutableLiveData)paramObject, paramInt2);
    case 5: 
      return onFieldChange5((MutableLiveData)paramObject, paramInt2);
    case 4: 
      return onFieldChange4((MutableLiveData)paramObject, paramInt2);
    case 3: 
      return onFieldChange3((MutableLiveData)paramObject, paramInt2);
    case 2: 
      return onFieldChange2((MutableLiveData)paramObject, paramInt2);
    case 1: 
      return onFieldChange1((MutableLiveData)paramObject, paramInt2);
    case 0: 
      return onFieldChange0((MutableLiveData)paramObject, paramInt2);
    }
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    // 12 is the view model's variable id; any other id is rejected with false.
    if (12 == paramInt)
    {
      setViewModel((VoucherDetailViewModel)paramObject);
      return true;
    }
    return false;
  }
  
  public void setViewModel(VoucherDetailViewModel paramVoucherDetailViewModel)
  {
    // The model is stored before 0x4000 is set, so the requested pass reads the new model and
    // moves all fourteen registrations onto its LiveData.
    this.viewModel = paramVoucherDetailViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 0x4000L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  
  /**
   * Forwards play-button clicks to onViewClick of the view model from the last bindTo; bindTo
   * returns null for a null model so no listener is installed.
   */
  public static class PrimaryClickListener
    implements View.OnClickListener
  {
    private VoucherDetailViewModel viewModel;
    
    public PrimaryClickListener bindTo(VoucherDetailViewModel paramVoucherDetailViewModel)
    {
      this.viewModel = paramVoucherDetailViewModel;
      if (paramVoucherDetailViewModel == null) {
        return null;
      }
      return this;
    }
    
    @Override
    public void onClick(View paramView)
    {
      this.viewModel.onViewClick(paramView);
    }
  }
  
  /**
   * Forwards action-button clicks to onUseVoucher; its bindTo follows the same null rule as
   * PrimaryClickListener.
   */
  public static class SecondaryClickListener
    implements View.OnClickListener
  {
    private VoucherDetailViewModel viewModel;
    
    public SecondaryClickListener bindTo(VoucherDetailViewModel paramVoucherDetailViewModel)
    {
      this.viewModel = paramVoucherDetailViewModel;
      if (paramVoucherDetailViewModel == null) {
        return null;
      }
      return this;
    }
    
    @Override
    public void onClick(View paramView)
    {
      this.viewModel.onUseVoucher(paramView);
    }
  }
}
