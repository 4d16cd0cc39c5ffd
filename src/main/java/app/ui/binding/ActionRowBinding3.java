/*
 * Binds one list row to an FnfItemViewModel: three LiveData values (a phone number, a
 * button-enabled flag and a name) feed two text labels and the clickable state of an image button.
 * Two reusable listeners send clicks on the second row and on the button back to the view model.
 * Setters and LiveData callbacks only set bits in dirtyFlags under the object lock and request a
 * rebind. executeBindings later takes and clears those bits in one step, re-reads only the values
 * whose bits are set and writes only the views that depend on them. A view model change (0x8) or
 * invalidateAll (0x10) sets a bit that every mask includes, so everything is refreshed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.binding.adapters.ViewBindingAdapters;
import fnf.FnfItemViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
public class ActionRowBinding3
  extends SheetBinding
{
  /**
   * No included layouts and no id-to-slot map are supplied, so mapBindings fills the five view
   * slots without either.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  private static final SparseIntArray sparseViewIds = null;
  /**
   * Created on the first pass that has a view model and reused afterwards; bindTo retargets it to
   * the current view model.
   */
  private ActionClickListener primaryClickListener;
  private AlternateActionClickListener secondaryClickListener;
  // One bit per observed LiveData (0x1..0x4), 0x8 for the view model, 0x10 for a full rebind
  private long dirtyFlags = -1L;
  private final LinearLayout firstRow;
  private final LinearLayout secondRow;
  private final TextView firstLabel;
  private final TextView secondLabel;
  private final ImageButton actionButton;
  
  public ActionRowBinding3(DataBindingComponent paramComponent, View paramView)
  {
    // Collects the five bound views into an array whose slot order the private constructor relies
    // on.
    this(paramComponent, paramView, ViewDataBinding.mapBindings(paramComponent, paramView, 5, includedLayouts, sparseViewIds));
  }
  
  private ActionRowBinding3(DataBindingComponent paramComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The 3 is the number of LiveData slots, 0 to 2, that executeBindings registers and
    // onFieldChange dispatches on.
    super(paramComponent, paramView, 3);
    this.firstRow = ((LinearLayout)paramArrayOfObject[0]);
    this.firstRow.setTag(null);
    this.secondRow = ((LinearLayout)paramArrayOfObject[1]);
    this.secondRow.setTag(null);
    this.firstLabel = ((TextView)paramArrayOfObject[2]);
    this.firstLabel.setTag(null);
    this.secondLabel = ((TextView)paramArrayOfObject[3]);
    this.secondLabel.setTag(null);
    this.actionButton = ((ImageButton)paramArrayOfObject[4]);
    this.actionButton.setTag(null);
    setRootTag(paramView);
    // Replaces the initial -1 with only the full-rebind bit and schedules the first binding pass.
    invalidateAll();
  }
  
  /**
   * Handles slot 0, the phone number; only property id 0 sets bit 0x1 and reports a change, any
   * other id returns false and leaves the flags alone.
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
  
  /**
   * Slot 1, the button-enabled flag, marks bit 0x2.
   */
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
   * Slot 2, the name, marks bit 0x4.
   */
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
  
  @Override
  protected void executeBindings()
  {
    long l;
    // Takes the pending bits and clears them in one locked step, so a change arriving while views
    // are written sets a fresh bit for the next pass instead of being lost.
    synchronized (this)
    {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    FnfItemViewModel localViewModel = this.viewModel;
    boolean buttonEnabled = false;
    String name = null;
    String phoneNumber;
    ActionClickListener localActionClickListener;
    AlternateActionClickListener localAlternateActionClickListener;
    // Example: only the name changed, so l is 0x4; 0x1F catches it, 0x19, 0x18 and 0x1A miss it
    // and 0x1C hits it, so only the name is read and only firstLabel is written.
    if ((0x1FL & l) != 0L)
    {
      if ((l & 0x19L) != 0L)
      {
        LiveData liveData;
        if (localViewModel != null) {
          liveData = localViewModel.getPhoneNumber();
        } else {
          liveData = null;
        }
        // Re-registering on each read moves observation to the current view model's LiveData; with
        // no view model, null is passed for slot 0.
        updateLiveDataRegistration(0, liveData);
        if (liveData != null) {
          phoneNumber = (String)liveData.getValue();
        } else {
          phoneNumber = null;
        }
      }
      else
      {
        phoneNumber = null;
      }
      // Listeners are rebound only when the view model or full-rebind bit is set; without a view
      // model both stay null, so the row and button get no click handler.
      if ((l & 0x18L) != 0L && localViewModel != null)
      {
        ActionClickListener actionListener = this.primaryClickListener;
        if (actionListener == null)
        {
          actionListener = new ActionClickListener();
          this.primaryClickListener = actionListener;
        }
        localActionClickListener = actionListener.bindTo(localViewModel);
        AlternateActionClickListener alternateListener = this.secondaryClickListener;
        if (alternateListener == null)
        {
          alternateListener = new AlternateActionClickListener();
          this.secondaryClickListener = alternateListener;
        }
        localAlternateActionClickListener = alternateListener.bindTo(localViewModel);
      }
      else
      {
        localActionClickListener = null;
        localAlternateActionClickListener = null;
      }
      if ((l & 0x1AL) != 0L)
      {
        LiveData liveData;
        if (localViewModel != null) {
          liveData = localViewModel.getButtonEnabled();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(1, liveData);
        // safeUnbox turns a missing LiveData or a null value into false, so the button is not
        // clickable until the flag is true.
        buttonEnabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
      }
      if ((l & 0x1CL) != 0L)
      {
        LiveData liveData;
        if (localViewModel != null) {
          liveData = localViewModel.getName();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(2, liveData);
        if (liveData != null) {
          name = (String)liveData.getValue();
        }
      }
    }
    else
    {
      // With none of the five bits set nothing below is written, so these defaults only satisfy
      // definite assignment.
      name = null;
      localActionClickListener = null;
      localAlternateActionClickListener = null;
      phoneNumber = null;
    }
    if ((l & 0x18L) != 0L)
    {
      // The second row gets a plain listener while the action button goes through setSafeClick;
      // both target the current view model.
      this.secondRow.setOnClickListener(localActionClickListener);
      ViewBindingAdapters.setSafeClick(this.actionButton, localAlternateActionClickListener);
    }
    if ((l & 0x1CL) != 0L) {
      TextViewBindingAdapter.setText(this.firstLabel, name);
    }
    if ((l & 0x19L) != 0L) {
      TextViewBindingAdapter.setText(this.secondLabel, phoneNumber);
    }
    if ((l & 0x1AL) != 0L) {
      // The flag controls clickability only; the button's enabled state is not touched.
      this.actionButton.setClickable(buttonEnabled);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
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
      // Assigns rather than ORs: 0x10 is in every mask, so any pending bits it overwrites are
      // covered by the full rebind.
      this.dirtyFlags = 16L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Slot numbers match updateLiveDataRegistration: 0 phone number, 1 button enabled, 2 name;
    // other slots report no change.
    if (paramInt1 != 0)
    {
      if (paramInt1 != 1)
      {
        if (paramInt1 != 2) {
          return false;
        }
        return onFieldChange2((MutableLiveData)paramObject, paramInt2);
      }
      return onFieldChange1((MutableLiveData)paramObject, paramInt2);
    }
    return onFieldChange0((MutableLiveData)paramObject, paramInt2);
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    // 12 is the view model's variable id; any other id is rejected with false.
    if (12 == paramInt)
    {
      setViewModel((FnfItemViewModel)paramObject);
      return true;
    }
    return false;
  }
  
  @Override
  public void setViewModel(FnfItemViewModel paramFnfItemViewModel)
  {
    // The view model is stored before bit 0x8 is set, so the pass it requests reads the new model
    // and re-registers all three LiveData on it.
    this.viewModel = paramFnfItemViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  
  /**
   * Forwards clicks to onItemClicked of whichever view model the last bindTo set; the same
   * instance stays on the row across passes.
   */
  public static class ActionClickListener
    implements View.OnClickListener
  {
    private FnfItemViewModel viewModel;
    
    /**
     * Returns null for a null view model so the caller installs no listener, while the field still
     * takes the null.
     */
    public ActionClickListener bindTo(FnfItemViewModel paramFnfItemViewModel)
    {
      this.viewModel = paramFnfItemViewModel;
      if (paramFnfItemViewModel == null) {
        return null;
      }
      return this;
    }
    
    @Override
    public void onClick(View paramView)
    {
      this.viewModel.onItemClicked(paramView);
    }
  }
  
  /**
   * Same pattern as ActionClickListener, but it forwards to onRemoveClicked and is installed on
   * the action button.
   */
  public static class AlternateActionClickListener
    implements View.OnClickListener
  {
    private FnfItemViewModel viewModel;
    
    public AlternateActionClickListener bindTo(FnfItemViewModel paramFnfItemViewModel)
    {
      this.viewModel = paramFnfItemViewModel;
      if (paramFnfItemViewModel == null) {
        return null;
      }
      return this;
    }
    
    @Override
    public void onClick(View paramView)
    {
      this.viewModel.onRemoveClicked(paramView);
    }
  }
}
