/*
 * Keeps a purchase detail layout in step with a PurchaseViewModel through Android data binding.
 * The constructor pulls a 65-slot view array out of the layout once and holds each view in a
 * field. After that, every change passes through one 64-bit dirty mask: setViewModel and
 * invalidateAll set control bits, and each observed LiveData, registered under a slot from 0 to
 * 42, sets its own bit through onFieldChange. The base class then schedules executeBindings. That
 * method snapshots and clears the mask, re-reads only the LiveData whose bits are set, derives
 * values that depend on several inputs, and writes only to the views whose inputs changed. Clicks
 * travel the other way, through small cached listener objects that forward to the view model.
 */
package app.ui.binding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;

import app.binding.adapters.ViewBindingAdapters;
import app.resources2.ColorRes;
import app.resources2.ResourceIds;
import app.usecase.PurchaseViewModel;
import html.HtmlBindingAdapter;
import my.com.selmezo.hotlink.model.ValidityPassV2;
import my.com.selmezo.maxishotlinkui.util.LockableNestedScrollView;
import state.ItemListState;

public class PassDetailBinding extends DetailScreenBinding2 {

  /**
   * No included layouts are declared, so mapBindings receives null for the include table.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Lets mapBindings place views found by resource ID into slots 47 to 64 of the 65-slot array.
   * For example, summaryLayout goes into slot 47, and the constructor later reads it back as
   * bindings[47].
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Built once when the class loads, and shared by every instance.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.summaryLayout, 47);
    sViewsWithIds.put(ResourceIds.ruleSection, 48);
    sViewsWithIds.put(ResourceIds.summaryTitleText, 49);
    sViewsWithIds.put(ResourceIds.captionText, 50);
    sViewsWithIds.put(ResourceIds.summaryLabelText, 51);
    sViewsWithIds.put(ResourceIds.headerImage, 52);
    sViewsWithIds.put(ResourceIds.contentBarrier, 53);
    sViewsWithIds.put(ResourceIds.divider, 54);
    sViewsWithIds.put(ResourceIds.summaryValueText, 55);
    sViewsWithIds.put(ResourceIds.detailIcon, 56);
    sViewsWithIds.put(ResourceIds.labelText, 57);
    sViewsWithIds.put(ResourceIds.footerLabelText, 58);
    sViewsWithIds.put(ResourceIds.iconBackground, 59);
    sViewsWithIds.put(ResourceIds.footerText, 60);
    sViewsWithIds.put(ResourceIds.buttonRow, 61);
    sViewsWithIds.put(ResourceIds.footerNoteText, 62);
    sViewsWithIds.put(ResourceIds.footerLayout, 63);
    sViewsWithIds.put(ResourceIds.guideline, 64);
  }

  // ── Cached click listeners, re-bound to the current view model ──────────────
  @Nullable private ActionButtonClickListener mActionButtonClickListener;
  @Nullable private SecondaryButtonClickListener mSecondaryButtonClickListener;
  @Nullable private DismissTutorialClickListener mDismissTutorialClickListener;
  /**
   * This cached listener is rebound under a wider mask than the others in executeBindings: a
   * change to accepted also rebinds it, not only a change of view model.
   */
  @Nullable private AgreementClickListener mAgreementClickListener;
  @Nullable private DismissSelectionClickListener mDismissSelectionClickListener;
  @Nullable private ViewClickListener mViewClickListener;
  @Nullable private BackClickListener mBackClickListener;
  @Nullable private LinkClickListener mLinkClickListener;
  @Nullable private ExpiryClickListener mExpiryClickListener;

  /**
   * Bits 0 to 42 mirror the LiveData registration slots, bit 43 marks a new view model, and bit 44
   * marks a full invalidation. The field starts as all ones, but the constructor's invalidateAll
   * replaces that with bit 44 alone before any bind runs. After construction, every read and write
   * of this field happens inside synchronized (this).
   */
  private long mDirtyFlags = -1L;

  /**
   * These views are held only by this class; the others used here, such as backButton and
   * itemList, are inherited from the superclass.
   */
  @NonNull private final ConstraintLayout mRootLayout;
  @NonNull private final ProgressBar mProgressBar;
  @NonNull private final RecyclerView mRecyclerView;
  @NonNull private final ConstraintLayout mContentLayout;
  @NonNull private final TextView mTitleText;
  @NonNull private final ImageView mImageView;
  @NonNull private final TextView mSubtitleText;
  @NonNull private final View mDividerView;
  @NonNull private final ImageView mIconView;
  @NonNull private final TextView mLabelText;
  @NonNull private final Button mActionButton;
  @NonNull private final View mFooterView;
  @NonNull private final ImageView mBadgeView;

  /**
   * Maps the view tree under root into a 65-slot array once, then hands it to the private
   * constructor, which casts each slot to its view type.
   */
  public PassDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
  }

  /**
   * The 43 passed up matches registration slots 0 to 42 used by updateLiveDataRegistration. Each
   * slot index here must agree with the layout and with sViewsWithIds: bindings[53], for example,
   * must really be a Barrier, or the cast throws during construction.
   */
  private PassDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 43,
        (ImageButton) bindings[2],
        (Barrier) bindings[53],
        (RelativeLayout) bindings[25],
        (TextView) bindings[27],
        (Button) bindings[17],
        (TextView) bindings[40],
        (Button) bindings[42],
        (CheckBox) bindings[26],
        (TextView) bindings[22],
        (ConstraintLayout) bindings[63],
        (ConstraintLayout) bindings[29],
        (LinearLayout) bindings[36],
        (Guideline) bindings[64],
        (ImageView) bindings[52],
        (ImageView) bindings[56],
        (ImageView) bindings[20],
        (TextView) bindings[24],
        (LinearLayout) bindings[61],
        (ConstraintLayout) bindings[47],
        (RelativeLayout) bindings[59],
        (LinearLayout) bindings[48],
        (LinearLayout) bindings[11],
        (ConstraintLayout) bindings[12],
        (LottieAnimationView) bindings[19],
        (TextView) bindings[38],
        (TextView) bindings[37],
        (LinearLayout) bindings[3],
        (ProgressBar) bindings[41],
        (RelativeLayout) bindings[18],
        (RecyclerView) bindings[33],
        (LockableNestedScrollView) bindings[1],
        (TextView) bindings[30],
        (TextView) bindings[57],
        (TextView) bindings[7],
        (TextView) bindings[8],
        (TextView) bindings[9],
        (TextView) bindings[50],
        (TextView) bindings[6],
        (TextView) bindings[60],
        (TextView) bindings[58],
        (TextView) bindings[49],
        (TextView) bindings[10],
        (TextView) bindings[62],
        (TextView) bindings[31],
        (TextView) bindings[32],
        (TextView) bindings[55],
        (TextView) bindings[51],
        (TextView) bindings[13],
        (TextView) bindings[44],
        (TextView) bindings[39],
        (TextView) bindings[45],
        (View) bindings[54]
    );

    // Clears the tag each of these views carried in the layout, now that the view is held in a
    // field and the tag is no longer needed to find it.
    this.backButton.setTag(null);
    this.headerLayout.setTag(null);
    this.titleText.setTag(null);
    this.primaryButton.setTag(null);
    this.subtitleText.setTag(null);
    this.secondaryButton.setTag(null);
    this.agreeCheckBox.setTag(null);
    this.hintText.setTag(null);
    this.footerLayout.setTag(null);
    this.buttonRow.setTag(null);
    this.rightIcon.setTag(null);
    this.badgeText.setTag(null);
    this.detailRowTwo.setTag(null);
    this.summaryLayout.setTag(null);
    this.loadingAnimation.setTag(null);

    // The root is slot 0. The other privately held views come from slots 4, 5, 14, 15, 16, 21, 23,
    // 28, 34, 35, 43 and 46.
    mRootLayout = (ConstraintLayout) bindings[0];
    mRootLayout.setTag(null);
    mProgressBar = (ProgressBar) bindings[14];
    mProgressBar.setTag(null);
    mRecyclerView = (RecyclerView) bindings[15];
    mRecyclerView.setTag(null);
    mContentLayout = (ConstraintLayout) bindings[16];
    mContentLayout.setTag(null);
    mTitleText = (TextView) bindings[21];
    mTitleText.setTag(null);
    mImageView = (ImageView) bindings[23];
    mImageView.setTag(null);
    mSubtitleText = (TextView) bindings[28];
    mSubtitleText.setTag(null);
    mDividerView = (View) bindings[34];
    mDividerView.setTag(null);
    mIconView = (ImageView) bindings[35];
    mIconView.setTag(null);
    mLabelText = (TextView) bindings[4];
    mLabelText.setTag(null);
    mActionButton = (Button) bindings[43];
    mActionButton.setTag(null);
    mFooterView = (View) bindings[46];
    mFooterView.setTag(null);
    mBadgeView = (ImageView) bindings[5];
    mBadgeView.setTag(null);

    this.valueText.setTag(null);
    this.labelText.setTag(null);
    this.actionRow.setTag(null);
    this.progressBar.setTag(null);
    this.bottomBar.setTag(null);
    this.itemList.setTag(null);
    this.scrollView.setTag(null);
    this.infoText1.setTag(null);
    this.infoText3.setTag(null);
    this.infoText4.setTag(null);
    this.infoText5.setTag(null);
    this.infoText7.setTag(null);
    this.infoText11.setTag(null);
    this.infoText13.setTag(null);
    this.infoText14.setTag(null);
    this.infoText17.setTag(null);
    this.infoText18.setTag(null);
    this.infoText19.setTag(null);
    this.infoText20.setTag(null);

    // setRootTag links the root view to this binding. invalidateAll then sets bit 44 and requests
    // the first rebind, so every view is written once even if no LiveData ever changes.
    setRootTag(root);
    invalidateAll();
  }

  // ── Per-field observers: mark the field's dirty bit on change ───────────────

  private boolean onChangeViewModelHeaderText(MutableLiveData observable, int fieldId) {
    // Slot 0 maps to bit 0x1. Only field id 0 sets the bit; any other id returns false, so no
    // rebind is requested. Every onChange method below follows the same pattern, with slot n
    // setting bit 1 << n. For example, slot 19 sets 0x80000 and slot 42 sets 0x40000000000.
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x1L; } return true; }
    return false;
  }

  private boolean onChangeViewModelAgreementVisible(MutableLiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x2L; } return true; }
    return false;
  }

  private boolean onChangeViewModelLoading(MutableLiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x4L; } return true; }
    return false;
  }

  private boolean onChangeViewModelSubDescription(MutableLiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x8L; } return true; }
    return false;
  }

  private boolean onChangeViewModelTypeLabel(MutableLiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x10L; } return true; }
    return false;
  }

  private boolean onChangeViewModelTitle(MutableLiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x20L; } return true; }
    return false;
  }

  /**
   * Takes a MediatorLiveData to match the cast in onFieldChange case 6; the bit is set in the same
   * way as for the other slots.
   */
  private boolean onChangeViewModelActionButtonVisible(androidx.lifecycle.MediatorLiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x40L; } return true; }
    return false;
  }

  private boolean onChangeViewModelDisclaimerHidden(MutableLiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x80L; } return true; }
    return false;
  }

  private boolean onChangeViewModelActionButtonText(MutableLiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x100L; } return true; }
    return false;
  }

  private boolean onChangeViewModelContentTitle(MutableLiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x200L; } return true; }
    return false;
  }

  private boolean onChangeViewModelProgress(MutableLiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x400L; } return true; }
    return false;
  }

  private boolean onChangeViewModelPassType(MutableLiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x800L; } return true; }
    return false;
  }

  private boolean onChangeViewModelAccepted(MutableLiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x1000L; } return true; }
    return false;
  }

  private boolean onChangeViewModelStatusText(MutableLiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x2000L; } return true; }
    return false;
  }

  private boolean onChangeViewModelDescription(MutableLiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x4000L; } return true; }
    return false;
  }

  private boolean onChangeViewModelHtmlContent(MutableLiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x8000L; } return true; }
    return false;
  }

  /**
   * Slots 16, 17, 31, 35 and 37 arrive as plain LiveData and the rest as MutableLiveData, but the
   * handling is the same for all of them.
   */
  private boolean onChangeViewModelAlternateDetailsVisible(LiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x10000L; } return true; }
    return false;
  }

  private boolean onChangeViewModelValiditySource(LiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x20000L; } return true; }
    return false;
  }

  private boolean onChangeViewModelPendingCount(MutableLiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x40000L; } return true; }
    return false;
  }

  private boolean onChangeViewModelPlanItems(MutableLiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x80000L; } return true; }
    return false;
  }

  private boolean onChangeViewModelOverlayVisible(MutableLiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x100000L; } return true; }
    return false;
  }

  /**
   * Slot 21 watches the inner holder kept inside the slot 17 source, not a getter on the view
   * model directly.
   */
  private boolean onChangeViewModelValiditySourceValue(MutableLiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x200000L; } return true; }
    return false;
  }

  private boolean onChangeViewModelBannerVisible(MutableLiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x400000L; } return true; }
    return false;
  }

  private boolean onChangeViewModelSubtitle(MutableLiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x800000L; } return true; }
    return false;
  }

  /**
   * Request count has no view of its own. Its bit only feeds the progress-bar visibility, together
   * with pending count in slot 18.
   */
  private boolean onChangeViewModelRequestCount(MutableLiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x1000000L; } return true; }
    return false;
  }

  private boolean onChangeViewModelInfo(MutableLiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x2000000L; } return true; }
    return false;
  }

  private boolean onChangeViewModelStatusHighlighted(MutableLiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x4000000L; } return true; }
    return false;
  }

  private boolean onChangeViewModelAnimationVisible(MutableLiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x8000000L; } return true; }
    return false;
  }

  private boolean onChangeViewModelStatusNote(MutableLiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x10000000L; } return true; }
    return false;
  }

  private boolean onChangeViewModelExpiryVisible(MutableLiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x20000000L; } return true; }
    return false;
  }

  private boolean onChangeViewModelNoteDetail(MutableLiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x40000000L; } return true; }
    return false;
  }

  private boolean onChangeViewModelHtmlVisible(LiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x80000000L; } return true; }
    return false;
  }

  private boolean onChangeViewModelListState(MutableLiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x100000000L; } return true; }
    return false;
  }

  private boolean onChangeViewModelValidityPass(MutableLiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x200000000L; } return true; }
    return false;
  }

  private boolean onChangeViewModelSecondaryButtonText(MutableLiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x400000000L; } return true; }
    return false;
  }

  /**
   * List-hidden shares a mask with the list state in executeBindings, so toggling it re-reads the
   * list state before visibility is derived.
   */
  private boolean onChangeViewModelListHidden(LiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x800000000L; } return true; }
    return false;
  }

  private boolean onChangeViewModelAgreementText(MutableLiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x1000000000L; } return true; }
    return false;
  }

  private boolean onChangeViewModelNoteVisible(LiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x2000000000L; } return true; }
    return false;
  }

  /**
   * Availability feeds two masks in executeBindings: one for the secondary button and one for the
   * disclaimer, because both visibilities depend on it.
   */
  private boolean onChangeViewModelPassOptionAvailable(MutableLiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x4000000000L; } return true; }
    return false;
  }

  private boolean onChangeViewModelInfoVisible(MutableLiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x8000000000L; } return true; }
    return false;
  }

  private boolean onChangeViewModelFootnote(MutableLiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x10000000000L; } return true; }
    return false;
  }

  private boolean onChangeViewModelExpiryClickable(MutableLiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x20000000000L; } return true; }
    return false;
  }

  private boolean onChangeViewModelLinkText(MutableLiveData observable, int fieldId) {
    if (fieldId == 0) { synchronized (this) { this.mDirtyFlags |= 0x40000000000L; } return true; }
    return false;
  }

  // ── onFieldChange dispatcher (localFieldId = registration index) ────────────

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot that was passed to updateLiveDataRegistration, so each case must
    // cast to the type registered in that slot. A true result tells the base class the change
    // matters, and it schedules a rebind; unknown slots return false.
    switch (localFieldId) {
      case 0:  return onChangeViewModelHeaderText((MutableLiveData) object, fieldId);
      case 1:  return onChangeViewModelAgreementVisible((MutableLiveData) object, fieldId);
      case 2:  return onChangeViewModelLoading((MutableLiveData) object, fieldId);
      case 3:  return onChangeViewModelSubDescription((MutableLiveData) object, fieldId);
      case 4:  return onChangeViewModelTypeLabel((MutableLiveData) object, fieldId);
      case 5:  return onChangeViewModelTitle((MutableLiveData) object, fieldId);
      case 6:  return onChangeViewModelActionButtonVisible((androidx.lifecycle.MediatorLiveData) object, fieldId);
      case 7:  return onChangeViewModelDisclaimerHidden((MutableLiveData) object, fieldId);
      case 8:  return onChangeViewModelActionButtonText((MutableLiveData) object, fieldId);
      case 9:  return onChangeViewModelContentTitle((MutableLiveData) object, fieldId);
      case 10: return onChangeViewModelProgress((MutableLiveData) object, fieldId);
      case 11: return onChangeViewModelPassType((MutableLiveData) object, fieldId);
      case 12: return onChangeViewModelAccepted((MutableLiveData) object, fieldId);
      case 13: return onChangeViewModelStatusText((MutableLiveData) object, fieldId);
      case 14: return onChangeViewModelDescription((MutableLiveData) object, fieldId);
      case 15: return onChangeViewModelHtmlContent((MutableLiveData) object, fieldId);
      case 16: return onChangeViewModelAlternateDetailsVisible((LiveData) object, fieldId);
      case 17: return onChangeViewModelValiditySource((LiveData) object, fieldId);
      case 18: return onChangeViewModelPendingCount((MutableLiveData) object, fieldId);
      case 19: return onChangeViewModelPlanItems((MutableLiveData) object, fieldId);
      case 20: return onChangeViewModelOverlayVisible((MutableLiveData) object, fieldId);
      case 21: return onChangeViewModelValiditySourceValue((MutableLiveData) object, fieldId);
      case 22: return onChangeViewModelBannerVisible((MutableLiveData) object, fieldId);
      case 23: return onChangeViewModelSubtitle((MutableLiveData) object, fieldId);
      case 24: return onChangeViewModelRequestCount((MutableLiveData) object, fieldId);
      case 25: return onChangeViewModelInfo((MutableLiveData) object, fieldId);
      case 26: return onChangeViewModelStatusHighlighted((MutableLiveData) object, fieldId);
      case 27: return onChangeViewModelAnimationVisible((MutableLiveData) object, fieldId);
      case 28: return onChangeViewModelStatusNote((MutableLiveData) object, fieldId);
      case 29: return onChangeViewModelExpiryVisible((MutableLiveData) object, fieldId);
      case 30: return onChangeViewModelNoteDetail((MutableLiveData) object, fieldId);
      case 31: return onChangeViewModelHtmlVisible((LiveData) object, fieldId);
      case 32: return onChangeViewModelListState((MutableLiveData) object, fieldId);
      case 33: return onChangeViewModelValidityPass((MutableLiveData) object, fieldId);
      case 34: return onChangeViewModelSecondaryButtonText((MutableLiveData) object, fieldId);
      case 35: return onChangeViewModelListHidden((LiveData) object, fieldId);
      case 36: return onChangeViewModelAgreementText((MutableLiveData) object, fieldId);
      case 37: return onChangeViewModelNoteVisible((LiveData) object, fieldId);
      case 38: return onChangeViewModelPassOptionAvailable((MutableLiveData) object, fieldId);
      case 39: return onChangeViewModelInfoVisible((MutableLiveData) object, fieldId);
      case 40: return onChangeViewModelFootnote((MutableLiveData) object, fieldId);
      case 41: return onChangeViewModelExpiryClickable((MutableLiveData) object, fieldId);
      case 42: return onChangeViewModelLinkText((MutableLiveData) object, fieldId);
      default: return false;
    }
  }

  /**
   * Stores the new model and sets bit 43, which every main section mask in executeBindings
   * contains. The next pass therefore re-reads every LiveData from the new model and re-registers
   * each slot against it. Property id 12 is the same id that setVariable accepts.
   */
  public void setViewModel(@Nullable PurchaseViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) { mDirtyFlags |= 0x80000000000L; }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // Only variable id 12 is handled, and it goes to setViewModel; any other id returns false, and
    // the value is left unused.
    if (12 == variableId) {
      setViewModel((PurchaseViewModel) value);
      return true;
    }
    return false;
  }

  /**
   * Runs in three phases: read dirty LiveData into locals, derive values that combine several
   * inputs, then write to views. A read can add bits above 44 to the local dirtyFlags, for example
   * bit 48 when accepted is true, and later steps test those bits to decide whether a second
   * LiveData needs reading. These extra bits live only in the local copy and are never stored back
   * into mDirtyFlags.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Snapshot and clear under the lock. A LiveData that fires during this pass sets its bit again
    // in mDirtyFlags and is handled in a later pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // Read once for the whole pass. A setViewModel during the pass sets bit 43 again, so its model
    // is applied on the next pass.
    PurchaseViewModel viewModel = this.viewModel;

    DismissTutorialClickListener dismissTutorialClickListener;
    String contentTitle;
    boolean listNotEmpty;
    boolean passOptionAvailable;
    LiveData passOptionAvailableData;
    Boolean passOptionAvailableValue;
    String headerTextValue;
    Spannable subDescription;
    ViewClickListener viewClickListener;
    BackClickListener backClickListener;
    Spannable title;
    List planItems;
    int selectedPosition;
    boolean actionButtonVisible;
    boolean notAccepted;
    Spannable statusTextValue;
    Spannable description;
    String htmlContent;
    boolean alternateDetailsVisible;
    boolean detailsVisible;
    String validityTextValue;
    ItemListState listState;
    ExpiryClickListener expiryClickListener;
    boolean bannerVisible;
    String info;
    Spannable statusNote;
    boolean expiryVisible;
    Spannable noteDetail;
    boolean htmlVisible;
    boolean expiryClickable;
    String secondaryButtonText;
    boolean noteVisible;
    boolean infoVisible;
    String footnote;
    LinkClickListener linkClickListener;
    boolean agreementVisible;
    boolean loading;
    boolean disclaimerNotHidden;
    String actionButtonText;
    Boolean accepted;
    int progress;
    boolean hasPending;
    boolean scrollEnabled;
    boolean animationVisible;
    SecondaryButtonClickListener secondaryButtonClickListener;
    boolean agreementChecked;
    String typeLabel;
    ActionButtonClickListener actionButtonClickListener;
    DismissSelectionClickListener dismissSelectionClickListener;
    boolean acceptedValue;
    String subtitle;
    AgreementClickListener agreementClickListener;
    String linkTextValue;
    String agreementTextValue;
    boolean overlayVisible;
    String passType;

    // 0x1fffffffffff covers bits 0 to 44, which are all the bits mDirtyFlags can carry. Each read
    // inside tests its own slot bit together with bits 43 and 44. A new model or invalidateAll
    // therefore re-reads everything, while one LiveData change re-reads only its own slot.
    // Example: a change in slot 3 leaves 0x8, which among the reads here matches only the
    // subDescription test 0x180000000008.
    if ((0x1fffffffffffL & dirtyFlags) != 0L) {
      // Example: after setViewModel the snapshot is 0x80000000000. That passes this test and every
      // other 0x18 section test, so all slots are re-read against the new model.
      if ((dirtyFlags & 0x180000000001L) != 0L) {
        LiveData data = viewModel != null ? viewModel.getHeaderText() : null;
        // Points slot 0 at the LiveData returned now and replaces any earlier registration in that
        // slot. With no view model, null is registered, which leaves the slot without a source.
        updateLiveDataRegistration(0, data);
        headerTextValue = data != null ? (String) data.getValue() : null;
      } else {
        headerTextValue = null;
      }
      if ((dirtyFlags & 0x180000000002L) != 0L) {
        LiveData data = viewModel != null ? viewModel.getAgreementVisible() : null;
        updateLiveDataRegistration(1, data);
        // safeUnbox turns a null Boolean into false, so a LiveData with no value reads as not
        // visible instead of throwing.
        agreementVisible = safeUnbox(data != null ? (Boolean) data.getValue() : null);
      } else {
        agreementVisible = false;
      }
      if ((dirtyFlags & 0x180000000004L) != 0L) {
        LiveData data = viewModel != null ? viewModel.getLoading() : null;
        updateLiveDataRegistration(2, data);
        loading = safeUnbox(data != null ? (Boolean) data.getValue() : null);
      } else {
        loading = false;
      }
      if ((dirtyFlags & 0x180000000008L) != 0L) {
        LiveData data = viewModel != null ? viewModel.getSubDescription() : null;
        updateLiveDataRegistration(3, data);
        subDescription = data != null ? (Spannable) data.getValue() : null;
      } else {
        subDescription = null;
      }
      // Listeners hold the model and not any LiveData value, so they are rebound only on a model
      // change or a full invalidation. With a null model, every listener local stays null, and the
      // matching writes in the apply phase pass null to the views.
      if ((dirtyFlags & 0x180000000000L) != 0L && viewModel != null) {
        // The cached instance is created on first use and re-pointed at each new model by bind.
        // bind returns null for a null model, but this branch runs only when the model is
        // non-null.
        actionButtonClickListener = (mActionButtonClickListener == null
            ? (mActionButtonClickListener = new ActionButtonClickListener())
            : mActionButtonClickListener).bind(viewModel);
        secondaryButtonClickListener = (mSecondaryButtonClickListener == null
            ? (mSecondaryButtonClickListener = new SecondaryButtonClickListener())
            : mSecondaryButtonClickListener).bind(viewModel);
        dismissTutorialClickListener = (mDismissTutorialClickListener == null
            ? (mDismissTutorialClickListener = new DismissTutorialClickListener())
            : mDismissTutorialClickListener).bind(viewModel);
        // isAgreementChecked is a plain getter, not LiveData. The checkbox's checked state
        // therefore follows it only on a model change or a full invalidation.
        agreementChecked = viewModel.isAgreementChecked();
        dismissSelectionClickListener = (mDismissSelectionClickListener == null
            ? (mDismissSelectionClickListener = new DismissSelectionClickListener())
            : mDismissSelectionClickListener).bind(viewModel);
        viewClickListener = (mViewClickListener == null
            ? (mViewClickListener = new ViewClickListener())
            : mViewClickListener).bind(viewModel);
        backClickListener = (mBackClickListener == null
            ? (mBackClickListener = new BackClickListener())
            : mBackClickListener).bind(viewModel);
        linkClickListener = (mLinkClickListener == null
            ? (mLinkClickListener = new LinkClickListener())
            : mLinkClickListener).bind(viewModel);
      } else {
        linkClickListener = null;
        actionButtonClickListener = null;
        secondaryButtonClickListener = null;
        dismissTutorialClickListener = null;
        dismissSelectionClickListener = null;
        viewClickListener = null;
        backClickListener = null;
        agreementChecked = false;
      }
      if ((dirtyFlags & 0x180000000010L) != 0L) {
        LiveData data = viewModel != null ? viewModel.getTypeLabel() : null;
        updateLiveDataRegistration(4, data);
        typeLabel = data != null ? (String) data.getValue() : null;
      } else {
        typeLabel = null;
      }
      if ((dirtyFlags & 0x180000000020L) != 0L) {
        LiveData data = viewModel != null ? viewModel.getTitle() : null;
        updateLiveDataRegistration(5, data);
        title = data != null ? (Spannable) data.getValue() : null;
      } else {
        title = null;
      }
      // Selected position is a plain getter read together with the planItems LiveData. It
      // refreshes when the list or the model changes, but a change to the position alone sets no
      // bit.
      if ((dirtyFlags & 0x180000080000L) != 0L) {
        LiveData data;
        if (viewModel != null) {
          selectedPosition = viewModel.getSelectedPosition();
          data = viewModel.getPlanItems();
        } else {
          data = null;
          selectedPosition = 0;
        }
        updateLiveDataRegistration(19, data);
        planItems = data != null ? (List) data.getValue() : null;
      } else {
        planItems = null;
        selectedPosition = 0;
      }
      if ((dirtyFlags & 0x180000000040L) != 0L) {
        LiveData data = viewModel != null ? viewModel.getActionButtonVisible() : null;
        updateLiveDataRegistration(6, data);
        actionButtonVisible = safeUnbox(data != null ? (Boolean) data.getValue() : null);
      } else {
        actionButtonVisible = false;
      }
      // The mask also includes slot 38, availability, because disclaimer visibility depends on it.
      // When the disclaimer is not hidden, bit 56 is set, so availability is read again further
      // down; when it is hidden, bit 55 is set instead.
      if ((dirtyFlags & 0x184000000080L) != 0L) {
        LiveData data = viewModel != null ? viewModel.getDisclaimerHidden() : null;
        updateLiveDataRegistration(7, data);
        boolean disclaimerHidden = safeUnbox(data != null ? (Boolean) data.getValue() : null);
        disclaimerNotHidden = !disclaimerHidden;
        if (!disclaimerHidden) {
          dirtyFlags |= 0x100000000000000L;
        } else {
          dirtyFlags |= 0x80000000000000L;
        }
      } else {
        disclaimerNotHidden = false;
      }
      if ((dirtyFlags & 0x180000000100L) != 0L) {
        LiveData data = viewModel != null ? viewModel.getActionButtonText() : null;
        updateLiveDataRegistration(8, data);
        actionButtonText = data != null ? (String) data.getValue() : null;
      } else {
        actionButtonText = null;
      }
      if ((dirtyFlags & 0x180000000200L) != 0L) {
        LiveData data = viewModel != null ? viewModel.getContentTitle() : null;
        updateLiveDataRegistration(9, data);
        contentTitle = data != null ? (String) data.getValue() : null;
      } else {
        contentTitle = null;
      }
      // safeUnbox gives 0 for a null Integer, so mProgressBar falls back to a progress of 0.
      if ((dirtyFlags & 0x180000000400L) != 0L) {
        LiveData data = viewModel != null ? viewModel.getProgress() : null;
        updateLiveDataRegistration(10, data);
        progress = safeUnbox(data != null ? (Integer) data.getValue() : null);
      } else {
        progress = 0;
      }
      if ((dirtyFlags & 0x180000000800L) != 0L) {
        LiveData data = viewModel != null ? viewModel.getPassType() : null;
        updateLiveDataRegistration(11, data);
        passType = data != null ? (String) data.getValue() : null;
      } else {
        passType = null;
      }
      // The mask includes slot 26, so a change to the highlight flag re-reads accepted first; the
      // highlight result depends on both values. Accepted true sets bit 48, which gates the
      // statusHighlighted read after this section; false sets bit 47.
      if ((dirtyFlags & 0x180004001000L) != 0L) {
        LiveData data = viewModel != null ? viewModel.getAccepted() : null;
        updateLiveDataRegistration(12, data);
        // The raw Boolean, null included, is kept for headerLayout's selected state, while
        // acceptedValue is the unboxed form used for the visibility and clickability flags.
        accepted = data != null ? (Boolean) data.getValue() : null;
        acceptedValue = safeUnbox(accepted);
        dirtyFlags |= acceptedValue ? 0x1000000000000L : 0x800000000000L;
        if ((dirtyFlags & 0x180000001000L) != 0L) {
          notAccepted = safeUnbox(!acceptedValue);
        } else {
          notAccepted = false;
        }
      } else {
        acceptedValue = false;
        notAccepted = false;
        accepted = null;
      }
      if ((dirtyFlags & 0x180000002000L) != 0L) {
        LiveData data = viewModel != null ? viewModel.getStatusText() : null;
        updateLiveDataRegistration(13, data);
        statusTextValue = data != null ? (Spannable) data.getValue() : null;
      } else {
        statusTextValue = null;
      }
      if ((dirtyFlags & 0x180000004000L) != 0L) {
        LiveData data = viewModel != null ? viewModel.getDescription() : null;
        updateLiveDataRegistration(14, data);
        description = data != null ? (Spannable) data.getValue() : null;
      } else {
        description = null;
      }
      if ((dirtyFlags & 0x180000008000L) != 0L) {
        LiveData data = viewModel != null ? viewModel.getHtmlContent() : null;
        updateLiveDataRegistration(15, data);
        htmlContent = data != null ? (String) data.getValue() : null;
      } else {
        htmlContent = null;
      }
      if ((dirtyFlags & 0x180000010000L) != 0L) {
        LiveData data = viewModel != null ? viewModel.getAlternateDetailsVisible() : null;
        updateLiveDataRegistration(16, data);
        alternateDetailsVisible = safeUnbox(data != null ? (Boolean) data.getValue() : null);
        // detailRowTwo and summaryLayout are set as exact opposites from the same value.
        detailsVisible = safeUnbox(!alternateDetailsVisible);
      } else {
        alternateDetailsVisible = false;
        detailsVisible = false;
      }
      // Mask 0x180000220000 covers both the outer source (bit 17) and the inner text holder (bit
      // 21). A change at either level refreshes infoText17.
      if ((dirtyFlags & 0x180000220000L) != 0L) {
        LiveData data = viewModel != null ? viewModel.getValiditySource() : null;
        updateLiveDataRegistration(17, data);
        // The source holds another live value that carries the text itself.
        LiveData validityData = data != null ? (MutableLiveData) data.getValue() : null;
        // Re-registering slot 21 on every read moves the observer to whichever inner holder the
        // source currently contains, so swapping the holder is noticed too.
        updateLiveDataRegistration(21, validityData);
        validityTextValue = validityData != null ? (String) validityData.getValue() : null;
      } else {
        validityTextValue = null;
      }
      // The mask includes slot 24, request count, so a change there re-reads pending count first.
      // A nonzero pending count sets bit 46 and skips the request count; zero sets bit 45, which
      // makes a later step read it. Example: pending 0 and requests 2 give bit 45, hasRequests
      // true, and a visible progressBar.
      if ((dirtyFlags & 0x180001040000L) != 0L) {
        LiveData data = viewModel != null ? viewModel.getPendingCount() : null;
        updateLiveDataRegistration(18, data);
        hasPending = safeUnbox(data != null ? (Integer) data.getValue() : null) != 0;
        dirtyFlags |= hasPending ? 0x400000000000L : 0x200000000000L;
      } else {
        hasPending = false;
      }
      if ((dirtyFlags & 0x180000100000L) != 0L) {
        LiveData data = viewModel != null ? viewModel.getOverlayVisible() : null;
        updateLiveDataRegistration(20, data);
        overlayVisible = safeUnbox(data != null ? (Boolean) data.getValue() : null);
        // Scrolling is the inverse of the overlay flag: overlay true passes false to
        // setScrollingEnabled for scrollView.
        scrollEnabled = safeUnbox(!overlayVisible);
      } else {
        overlayVisible = false;
        scrollEnabled = false;
      }
      if ((dirtyFlags & 0x180000400000L) != 0L) {
        LiveData data = viewModel != null ? viewModel.getBannerVisible() : null;
        updateLiveDataRegistration(22, data);
        bannerVisible = safeUnbox(data != null ? (Boolean) data.getValue() : null);
      } else {
        bannerVisible = false;
      }
      if ((dirtyFlags & 0x180000800000L) != 0L) {
        LiveData data = viewModel != null ? viewModel.getSubtitle() : null;
        updateLiveDataRegistration(23, data);
        subtitle = data != null ? (String) data.getValue() : null;
      } else {
        subtitle = null;
      }
      if ((dirtyFlags & 0x180002000000L) != 0L) {
        LiveData data = viewModel != null ? viewModel.getInfo() : null;
        updateLiveDataRegistration(25, data);
        info = data != null ? (String) data.getValue() : null;
      } else {
        info = null;
      }
      // Rebound under the accepted mask as well as on model changes, so the checkbox's listener is
      // rewritten in the same call as its clickable flag, notAccepted.
      if ((dirtyFlags & 0x180000001000L) != 0L && viewModel != null) {
        agreementClickListener = (mAgreementClickListener == null
            ? (mAgreementClickListener = new AgreementClickListener())
            : mAgreementClickListener).bind(viewModel);
      } else {
        agreementClickListener = null;
      }
      if ((dirtyFlags & 0x180008000000L) != 0L) {
        LiveData data = viewModel != null ? viewModel.getAnimationVisible() : null;
        updateLiveDataRegistration(27, data);
        animationVisible = safeUnbox(data != null ? (Boolean) data.getValue() : null);
      } else {
        animationVisible = false;
      }
      if ((dirtyFlags & 0x180010000000L) != 0L) {
        LiveData data = viewModel != null ? viewModel.getStatusNote() : null;
        updateLiveDataRegistration(28, data);
        statusNote = data != null ? (Spannable) data.getValue() : null;
      } else {
        statusNote = null;
      }
      if ((dirtyFlags & 0x180020000000L) != 0L) {
        LiveData data = viewModel != null ? viewModel.getExpiryVisible() : null;
        updateLiveDataRegistration(29, data);
        expiryVisible = safeUnbox(data != null ? (Boolean) data.getValue() : null);
      } else {
        expiryVisible = false;
      }
      if ((dirtyFlags & 0x180040000000L) != 0L) {
        LiveData data = viewModel != null ? viewModel.getNoteDetail() : null;
        updateLiveDataRegistration(30, data);
        noteDetail = data != null ? (Spannable) data.getValue() : null;
      } else {
        noteDetail = null;
      }
      if ((dirtyFlags & 0x180080000000L) != 0L) {
        LiveData data = viewModel != null ? viewModel.getHtmlVisible() : null;
        updateLiveDataRegistration(31, data);
        htmlVisible = safeUnbox(data != null ? (Boolean) data.getValue() : null);
      } else {
        htmlVisible = false;
      }
      // The mask includes slot 35, list hidden, so toggling it re-reads the list state. A null
      // state or a null item list gives empty false, so listNotEmpty is true and bit 54 is set;
      // only a real empty list sets bit 53. Bit 54 gates the list-hidden read later in the method.
      if ((dirtyFlags & 0x180900000000L) != 0L) {
        LiveData data = viewModel != null ? viewModel.getListState() : null;
        updateLiveDataRegistration(32, data);
        listState = data != null ? (ItemListState) data.getValue() : null;
        List items = listState != null ? listState.getItems() : null;
        boolean empty = items != null ? items.isEmpty() : false;
        listNotEmpty = !empty;
        dirtyFlags |= !empty ? 0x40000000000000L : 0x20000000000000L;
      } else {
        listNotEmpty = false;
        listState = null;
      }
      // Mask 0x1a0000000000 adds slot 41 to bits 43 and 44. The expiry listener is therefore
      // rebound whenever clickability changes, and bottomBar receives both in the same call.
      if ((dirtyFlags & 0x1a0000000000L) != 0L) {
        LiveData data;
        if (viewModel != null) {
          expiryClickListener = (mExpiryClickListener == null
              ? (mExpiryClickListener = new ExpiryClickListener())
              : mExpiryClickListener).bind(viewModel);
          data = viewModel.getExpiryClickable();
        } else {
          data = null;
          expiryClickListener = null;
        }
        updateLiveDataRegistration(41, data);
        expiryClickable = safeUnbox(data != null ? (Boolean) data.getValue() : null);
      } else {
        expiryClickListener = null;
        expiryClickable = false;
      }
      if ((dirtyFlags & 0x180400000000L) != 0L) {
        LiveData data = viewModel != null ? viewModel.getSecondaryButtonText() : null;
        updateLiveDataRegistration(34, data);
        secondaryButtonText = data != null ? (String) data.getValue() : null;
      } else {
        secondaryButtonText = null;
      }
      if ((dirtyFlags & 0x181000000000L) != 0L) {
        LiveData data = viewModel != null ? viewModel.getAgreementText() : null;
        updateLiveDataRegistration(36, data);
        agreementTextValue = data != null ? (String) data.getValue() : null;
      } else {
        agreementTextValue = null;
      }
      if ((dirtyFlags & 0x182000000000L) != 0L) {
        LiveData data = viewModel != null ? viewModel.getNoteVisible() : null;
        updateLiveDataRegistration(37, data);
        noteVisible = safeUnbox(data != null ? (Boolean) data.getValue() : null);
      } else {
        noteVisible = false;
      }
      // The mask covers slot 38 and slot 33, the validity pass. The LiveData and its raw value are
      // kept in locals as a fallback for the second availability read under bit 56. True sets bit
      // 52, which gates the validity-pass read; false sets bit 51.
      if ((dirtyFlags & 0x184200000000L) != 0L) {
        passOptionAvailableData = viewModel != null ? viewModel.getPassOptionAvailable() : null;
        updateLiveDataRegistration(38, passOptionAvailableData);
        passOptionAvailableValue = passOptionAvailableData != null ? (Boolean) passOptionAvailableData.getValue() : null;
        passOptionAvailable = safeUnbox(passOptionAvailableValue);
        if (passOptionAvailable) {
          dirtyFlags |= 0x10000000000000L;
        } else {
          dirtyFlags |= 0x8000000000000L;
        }
      } else {
        passOptionAvailable = false;
        passOptionAvailableData = null;
        passOptionAvailableValue = null;
      }
      if ((dirtyFlags & 0x188000000000L) != 0L) {
        LiveData data = viewModel != null ? viewModel.getInfoVisible() : null;
        updateLiveDataRegistration(39, data);
        infoVisible = safeUnbox(data != null ? (Boolean) data.getValue() : null);
      } else {
        infoVisible = false;
      }
      if ((dirtyFlags & 0x190000000000L) != 0L) {
        LiveData data = viewModel != null ? viewModel.getFootnote() : null;
        updateLiveDataRegistration(40, data);
        footnote = data != null ? (String) data.getValue() : null;
      } else {
        footnote = null;
      }
      if ((dirtyFlags & 0x1c0000000000L) != 0L) {
        LiveData data = viewModel != null ? viewModel.getLinkText() : null;
        updateLiveDataRegistration(42, data);
        linkTextValue = data != null ? (String) data.getValue() : null;
      } else {
        linkTextValue = null;
      }
    } else {
      // Reached when no stored bit is set. Because mDirtyFlags carries only bits 0 to 44 after
      // construction, dirtyFlags is then zero, no later mask matches, and these defaults are not
      // written to any view.
      agreementClickListener = null;
      secondaryButtonClickListener = null;
      backClickListener = null;
      agreementTextValue = null;
      linkTextValue = null;
      accepted = null;
      viewClickListener = null;
      dismissSelectionClickListener = null;
      dismissTutorialClickListener = null;
      actionButtonClickListener = null;
      linkClickListener = null;
      statusTextValue = null;
      actionButtonText = null;
      passType = null;
      typeLabel = null;
      subtitle = null;
      contentTitle = null;
      secondaryButtonText = null;
      passOptionAvailableData = null;
      passOptionAvailableValue = null;
      statusNote = null;
      planItems = null;
      info = null;
      title = null;
      description = null;
      htmlContent = null;
      noteDetail = null;
      validityTextValue = null;
      footnote = null;
      headerTextValue = null;
      subDescription = null;
      listState = null;
      expiryClickListener = null;
      notAccepted = false;
      agreementChecked = false;
      acceptedValue = false;
      agreementVisible = false;
      actionButtonVisible = false;
      scrollEnabled = false;
      overlayVisible = false;
      progress = 0;
      animationVisible = false;
      alternateDetailsVisible = false;
      detailsVisible = false;
      disclaimerNotHidden = false;
      infoVisible = false;
      loading = false;
      hasPending = false;
      listNotEmpty = false;
      passOptionAvailable = false;
      bannerVisible = false;
      expiryVisible = false;
      expiryClickable = false;
      htmlVisible = false;
      noteVisible = false;
      selectedPosition = 0;
    }

    // ── Values read only when a branch above asked for them ─────────────────────
    boolean hasRequests;
    // Bit 45 is set only when pending count is zero, so request count is read and registered only
    // when it can change the progress-bar result.
    if ((dirtyFlags & 0x200000000000L) != 0L) {
      LiveData data = viewModel != null ? viewModel.getRequestCount() : null;
      updateLiveDataRegistration(24, data);
      hasRequests = safeUnbox(data != null ? (Integer) data.getValue() : null) != 0;
    } else {
      hasRequests = false;
    }
    boolean statusHighlighted;
    // Bit 48 means accepted is true; only then is the highlight flag read and registered.
    if ((dirtyFlags & 0x1000000000000L) != 0L) {
      LiveData data = viewModel != null ? viewModel.getStatusHighlighted() : null;
      updateLiveDataRegistration(26, data);
      statusHighlighted = safeUnbox(data != null ? (Boolean) data.getValue() : null);
    } else {
      statusHighlighted = false;
    }
    boolean listShown;
    // Bit 54 means the list state has items, or has no item list at all. Only then is the hidden
    // flag read, and it is negated into listShown.
    if ((dirtyFlags & 0x40000000000000L) != 0L) {
      LiveData data = viewModel != null ? viewModel.getListHidden() : null;
      updateLiveDataRegistration(35, data);
      listShown = !safeUnbox(data != null ? (Boolean) data.getValue() : null);
    } else {
      listShown = false;
    }
    boolean passOptionUnavailable;
    // Bit 56 means the disclaimer is not hidden. Availability is read again here because the
    // earlier read ran only if its own mask matched. When only the disclaimer flag changed,
    // passOptionAvailable still holds its default of false. With a null model, the LiveData and
    // value kept from the earlier read serve as the fallback.
    if ((dirtyFlags & 0x100000000000000L) != 0L) {
      LiveData data = viewModel != null ? viewModel.getPassOptionAvailable() : passOptionAvailableData;
      updateLiveDataRegistration(38, data);
      passOptionAvailable = safeUnbox(data != null ? (Boolean) data.getValue() : passOptionAvailableValue);
      // Sets bit 51 or 52 again from the fresh value, so the validity-pass gate matches what was
      // just read.
      if ((dirtyFlags & 0x184200000000L) != 0L) {
        if (passOptionAvailable) {
          dirtyFlags |= 0x10000000000000L;
        } else {
          dirtyFlags |= 0x8000000000000L;
        }
      }
      passOptionUnavailable = !passOptionAvailable;
    } else {
      passOptionUnavailable = false;
    }
    boolean progressVisible;
    if ((dirtyFlags & 0x180001040000L) != 0L) {
      // Either nonzero count shows the bar. Pending 0 and requests 0 give false; pending 3 gives
      // true without the request count ever being read.
      progressVisible = hasPending ? true : hasRequests;
    } else {
      progressVisible = false;
    }
    // Colour and highlight depend on both accepted and statusHighlighted, so they share the
    // accepted section's mask, which includes slot 26.
    long acceptedFlags = dirtyFlags & 0x180004001000L;
    int statusTextColor;
    if (acceptedFlags != 0L) {
      // Highlighting applies only while accepted is true. A stale statusHighlighted value is
      // forced false otherwise, which also hides labelText.
      if (!acceptedValue) {
        statusHighlighted = false;
      }
      if (acceptedFlags != 0L) {
        // Records the final highlight choice in bit 49 or 50. This runs after the forcing step, so
        // an item that is not accepted lands on bit 49.
        dirtyFlags |= statusHighlighted ? 0x4000000000000L : 0x2000000000000L;
      }
      if (statusHighlighted) {
        // The colour is resolved through valueText. Example: accepted true with highlighted true
        // gives ColorRes.highlight; accepted false gives black whatever the highlight LiveData
        // holds.
        statusTextColor = getColorFromResource(this.valueText, ColorRes.highlight);
      } else {
        statusTextColor = getColorFromResource(this.valueText, android.R.color.black);
      }
    } else {
      statusTextColor = 0;
      statusHighlighted = false;
    }
    // Example: a list with items and hidden false gives listVisible true; an empty list gives
    // false without reading the hidden flag.
    long listFlags = dirtyFlags & 0x180900000000L;
    boolean listVisible;
    if (listFlags != 0L) {
      listVisible = !listNotEmpty ? false : listShown;
    } else {
      listVisible = false;
    }
    long disclaimerFlags = dirtyFlags & 0x184000000080L;
    // The disclaimer shows only when it is not hidden and no pass option is available. Hidden
    // false with availability false shows infoText20; availability true hides it.
    boolean disclaimerVisible = disclaimerFlags != 0L ? (!disclaimerNotHidden ? false : passOptionUnavailable) : false;
    boolean secondaryButtonVisible;
    // Bit 52 means a pass option is available. The secondary button is offered only when the
    // validity pass value is null.
    if ((dirtyFlags & 0x10000000000000L) != 0L) {
      LiveData data = viewModel != null ? viewModel.getValidityPass() : null;
      updateLiveDataRegistration(33, data);
      secondaryButtonVisible = (data != null ? (ValidityPassV2) data.getValue() : null) == null;
    } else {
      secondaryButtonVisible = false;
    }
    long passOptionFlags = dirtyFlags & 0x184200000000L;
    // Forces false when the pass-option mask is clean or availability is false, so the result
    // means available and no validity pass. Example: available with a non-null pass hides
    // secondaryButton and infoText18; available with a null pass shows both.
    if (passOptionFlags == 0L || !passOptionAvailable) {
      secondaryButtonVisible = false;
    }

    // ── Apply to views ──────────────────────────────────────────────────────────
    if ((dirtyFlags & 0x180000000000L) != 0L) {
      // Uses the same mask as the listener section, so listeners and the checked state are written
      // only on a model change or a full invalidation. mContentLayout, mDividerView and
      // mFooterView share one ViewClickListener.
      this.backButton.setOnClickListener(backClickListener);
      this.primaryButton.setOnClickListener(dismissTutorialClickListener);
      ViewBindingAdapters.setClickListener(this.subtitleText, linkClickListener);
      ViewBindingAdapters.setClickListener(this.secondaryButton, secondaryButtonClickListener);
      CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, agreementChecked);
      this.hintText.setOnClickListener(dismissSelectionClickListener);
      mContentLayout.setOnClickListener(viewClickListener);
      mDividerView.setOnClickListener(viewClickListener);
      ViewBindingAdapters.setButtonClickListener(mActionButton, actionButtonClickListener);
      mFooterView.setOnClickListener(viewClickListener);
    }
    // This mask is narrower than the accepted read mask, so a change to the highlight flag alone
    // does not rewrite these views. setOnClick also sets clickability, which leaves the checkbox
    // clickable only while notAccepted is true. rightIcon and mImageView take opposite flags.
    if ((dirtyFlags & 0x180000001000L) != 0L) {
      ViewBindingAdapters.setSelectedState(this.headerLayout, accepted);
      ViewBindingAdapter.setOnClick(this.agreeCheckBox, agreementClickListener, notAccepted);
      ViewBindingAdapters.setVisible(this.hintText, acceptedValue);
      ViewBindingAdapters.setVisibleOrInvisible(this.rightIcon, acceptedValue);
      ViewBindingAdapters.setVisibleOrInvisible(mImageView, notAccepted);
    }
    if ((dirtyFlags & 0x180000000002L) != 0L) {
      // headerLayout's visibility follows agreementVisible, while its selected state, set just
      // above, follows accepted.
      ViewBindingAdapters.setVisible(this.headerLayout, agreementVisible);
      ViewBindingAdapters.setVisible(this.badgeText, agreementVisible);
    }
    if ((dirtyFlags & 0x181000000000L) != 0L) {
      TextViewBindingAdapter.setText(this.titleText, agreementTextValue);
    }
    if ((dirtyFlags & 0x1c0000000000L) != 0L) {
      TextViewBindingAdapter.setText(this.subtitleText, linkTextValue);
    }
    if ((dirtyFlags & 0x180400000000L) != 0L) {
      TextViewBindingAdapter.setText(this.secondaryButton, secondaryButtonText);
    }
    // Guarded by the pass-option mask, so secondaryButton and infoText18 update whenever
    // availability or the validity pass changes.
    if (passOptionFlags != 0L) {
      ViewBindingAdapters.setVisible(this.secondaryButton, secondaryButtonVisible);
      ViewBindingAdapters.setVisible(this.infoText18, secondaryButtonVisible);
    }
    // Bit 44 alone, so the underline is applied on a full invalidation only, not on a model
    // change.
    if ((dirtyFlags & 0x100000000000L) != 0L) {
      ViewBindingAdapters.setUnderlined(this.hintText, true);
    }
    if ((dirtyFlags & 0x180000000004L) != 0L) {
      ViewBindingAdapters.setVisible(this.footerLayout, loading);
    }
    if ((dirtyFlags & 0x188000000000L) != 0L) {
      ViewBindingAdapters.setVisible(this.buttonRow, infoVisible);
    }
    if ((dirtyFlags & 0x180000010000L) != 0L) {
      ViewBindingAdapters.setVisible(this.detailRowTwo, detailsVisible);
      ViewBindingAdapters.setVisible(this.summaryLayout, alternateDetailsVisible);
    }
    if ((dirtyFlags & 0x180008000000L) != 0L) {
      ViewBindingAdapters.setVisibleOrInvisible(this.loadingAnimation, animationVisible);
    }
    if ((dirtyFlags & 0x180000000400L) != 0L) {
      ViewBindingAdapters.setProgressValue(mProgressBar, progress);
    }
    if ((dirtyFlags & 0x180100000000L) != 0L) {
      // The state is sent to the adapter only when the list state or the model changes. A change
      // to the hidden flag affects visibility below but does not send the state again.
      ViewBindingAdapters.setListState(mRecyclerView, listState);
    }
    if (listFlags != 0L) {
      ViewBindingAdapters.setVisible(mRecyclerView, listVisible);
    }
    if ((dirtyFlags & 0x180000100000L) != 0L) {
      // The overlay views and scrolling are switched from the same flag, so the overlay showing
      // always goes with scrolling being disabled.
      ViewBindingAdapters.setVisible(mContentLayout, overlayVisible);
      ViewBindingAdapters.setVisible(mDividerView, overlayVisible);
      ViewBindingAdapters.setVisibleOrInvisible(mIconView, overlayVisible);
      ViewBindingAdapters.setVisible(mFooterView, overlayVisible);
      ViewBindingAdapters.setScrollingEnabled(this.scrollView, scrollEnabled);
    }
    if ((dirtyFlags & 0x180000000200L) != 0L) {
      TextViewBindingAdapter.setText(mTitleText, contentTitle);
    }
    if ((dirtyFlags & 0x180000800000L) != 0L) {
      TextViewBindingAdapter.setText(mSubtitleText, subtitle);
    }
    if ((dirtyFlags & 0x180000000010L) != 0L) {
      TextViewBindingAdapter.setText(mLabelText, typeLabel);
    }
    if ((dirtyFlags & 0x180000000800L) != 0L) {
      // One passType value drives the label colour and both the badge icon and its tint.
      ViewBindingAdapters.setTypeTextColor(mLabelText, passType);
      ViewBindingAdapters.setTypeIcon(mBadgeView, passType);
      ViewBindingAdapters.setTypeTint(mBadgeView, passType);
    }
    if ((dirtyFlags & 0x180000000100L) != 0L) {
      TextViewBindingAdapter.setText(mActionButton, actionButtonText);
    }
    if ((dirtyFlags & 0x180000000040L) != 0L) {
      ViewBindingAdapters.setVisible(mActionButton, actionButtonVisible);
    }
    if ((dirtyFlags & 0x180000002000L) != 0L) {
      TextViewBindingAdapter.setText(this.valueText, statusTextValue);
    }
    if ((dirtyFlags & 0x180004001000L) != 0L) {
      // Colour and labelText visibility use the wider mask that includes slot 26, unlike the text
      // writes, which follow only their own slots.
      this.valueText.setTextColor(statusTextColor);
      ViewBindingAdapters.setVisible(this.labelText, statusHighlighted);
    }
    if ((dirtyFlags & 0x180010000000L) != 0L) {
      // labelText's text comes from statusNote, while its visibility, set just above, comes from
      // the highlight result.
      TextViewBindingAdapter.setText(this.labelText, statusNote);
    }
    if ((dirtyFlags & 0x180000400000L) != 0L) {
      ViewBindingAdapters.setVisible(this.actionRow, bannerVisible);
    }
    if ((dirtyFlags & 0x180001040000L) != 0L) {
      // progressBar here is the inherited view, separate from mProgressBar, which shows the
      // progress value.
      ViewBindingAdapters.setVisible(this.progressBar, progressVisible);
    }
    if ((dirtyFlags & 0x180020000000L) != 0L) {
      ViewBindingAdapters.setVisible(this.bottomBar, expiryVisible);
    }
    if ((dirtyFlags & 0x1a0000000000L) != 0L) {
      // bottomBar's visibility follows expiryVisible above, while this call sets its listener and
      // whether it can be clicked.
      ViewBindingAdapter.setOnClick(this.bottomBar, expiryClickListener, expiryClickable);
    }
    if ((dirtyFlags & 0x180000080000L) != 0L) {
      // The view model itself is passed along with the items and the selected position.
      ViewBindingAdapters.setPlanItems(this.itemList, planItems, viewModel, selectedPosition);
    }
    if ((dirtyFlags & 0x180002000000L) != 0L) {
      ViewBindingAdapters.setOptionalText(this.infoText1, info);
    }
    if ((dirtyFlags & 0x180000000020L) != 0L) {
      ViewBindingAdapters.setStyledText(this.infoText3, title);
    }
    if ((dirtyFlags & 0x180000004000L) != 0L) {
      ViewBindingAdapters.setClickableText(this.infoText4, description);
    }
    if ((dirtyFlags & 0x180000000008L) != 0L) {
      ViewBindingAdapters.setClickableText(this.infoText5, subDescription);
    }
    if ((dirtyFlags & 0x180000000001L) != 0L) {
      ViewBindingAdapters.setOptionalText(this.infoText7, headerTextValue);
    }
    if ((dirtyFlags & 0x180000008000L) != 0L) {
      // infoText11 gets its HTML and its visibility from separate slots, 15 and 31, so each can
      // change on its own.
      HtmlBindingAdapter.setHtml(this.infoText11, htmlContent);
    }
    if ((dirtyFlags & 0x180080000000L) != 0L) {
      ViewBindingAdapters.setVisible(this.infoText11, htmlVisible);
    }
    if ((dirtyFlags & 0x182000000000L) != 0L) {
      ViewBindingAdapters.setVisible(this.infoText13, noteVisible);
    }
    if ((dirtyFlags & 0x180040000000L) != 0L) {
      ViewBindingAdapters.setClickableText(this.infoText14, noteDetail);
    }
    // infoText17 uses the combined outer/inner mask, so it clears when either LiveData level
    // becomes null.
    if ((dirtyFlags & 0x180000220000L) != 0L) {
      TextViewBindingAdapter.setText(this.infoText17, validityTextValue);
    }
    if ((dirtyFlags & 0x190000000000L) != 0L) {
      TextViewBindingAdapter.setText(this.infoText19, footnote);
    }
    // Uses the mask captured before the apply phase. It includes slot 38, so infoText20 updates
    // when availability changes even if the disclaimer flag did not.
    if (disclaimerFlags != 0L) {
      ViewBindingAdapters.setVisible(this.infoText20, disclaimerVisible);
    }
  }

  /**
   * True while any stored bit is set, including bits set during a running executeBindings after
   * its snapshot was taken.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * Replaces the mask with bit 44 alone instead of OR-ing it in. That is enough because every main
   * section mask contains bit 44, so any pending LiveData bits are covered by the full pass,
   * including the listener rebinding.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x100000000000L;
    }
    requestRebind();
  }

  // ── Click listeners forwarding to the view model ────────────────────────────

  public static class ActionButtonClickListener implements View.OnClickListener {
    /**
     * The model from the last bind call. onClick calls into it, so the instance must have been
     * bound to a non-null model before a view can deliver a click.
     */
    private PurchaseViewModel value;

    /**
     * Re-points the shared instance and returns it, or returns null for a null model so the view
     * gets no listener. Because one instance is reused, every view holding it follows the newest
     * model.
     */
    public ActionButtonClickListener bind(PurchaseViewModel viewModel) {
      value = viewModel;
      if (viewModel == null) { return null; }
      return this;
    }

    @Override
    public void onClick(View v) {
      value.onActionButtonClicked(v);
    }
  }

  /**
   * Attached to secondaryButton through ViewBindingAdapters.setClickListener; bind and onClick
   * follow the same rules as ActionButtonClickListener.
   */
  public static class SecondaryButtonClickListener implements View.OnClickListener {
    private PurchaseViewModel value;

    public SecondaryButtonClickListener bind(PurchaseViewModel viewModel) {
      value = viewModel;
      if (viewModel == null) { return null; }
      return this;
    }

    @Override
    public void onClick(View v) {
      value.onSecondaryButtonClicked(v);
    }
  }

  /**
   * Attached to primaryButton in the listener writes of executeBindings.
   */
  public static class DismissTutorialClickListener implements View.OnClickListener {
    private PurchaseViewModel value;

    public DismissTutorialClickListener bind(PurchaseViewModel viewModel) {
      value = viewModel;
      if (viewModel == null) { return null; }
      return this;
    }

    @Override
    public void onClick(View v) {
      value.dismissTutorial(v);
    }
  }

  /**
   * Bound to hintText and forwards to dismissSelection.
   */
  public static class DismissSelectionClickListener implements View.OnClickListener {
    private PurchaseViewModel value;

    public DismissSelectionClickListener bind(PurchaseViewModel viewModel) {
      value = viewModel;
      if (viewModel == null) { return null; }
      return this;
    }

    @Override
    public void onClick(View v) {
      value.dismissSelection(v);
    }
  }

  /**
   * One instance serves mContentLayout, mDividerView and mFooterView, so onViewClicked receives
   * whichever of the three was clicked.
   */
  public static class ViewClickListener implements View.OnClickListener {
    private PurchaseViewModel value;

    public ViewClickListener bind(PurchaseViewModel viewModel) {
      value = viewModel;
      if (viewModel == null) { return null; }
      return this;
    }

    @Override
    public void onClick(View v) {
      value.onViewClicked(v);
    }
  }

  /**
   * Attached to backButton, and only rewritten on a model change or a full invalidation.
   */
  public static class BackClickListener implements View.OnClickListener {
    private PurchaseViewModel value;

    public BackClickListener bind(PurchaseViewModel viewModel) {
      value = viewModel;
      if (viewModel == null) { return null; }
      return this;
    }

    @Override
    public void onClick(View v) {
      value.onBackClicked(v);
    }
  }

  /**
   * Bound to subtitleText and forwards to onLinkClicked.
   */
  public static class LinkClickListener implements View.OnClickListener {
    private PurchaseViewModel value;

    public LinkClickListener bind(PurchaseViewModel viewModel) {
      value = viewModel;
      if (viewModel == null) { return null; }
      return this;
    }

    @Override
    public void onClick(View v) {
      value.onLinkClicked(v);
    }
  }

  /**
   * Attached to agreeCheckBox together with a clickable flag, so clicks reach onAgreementClicked
   * only while notAccepted is true.
   */
  public static class AgreementClickListener implements View.OnClickListener {
    private PurchaseViewModel value;

    public AgreementClickListener bind(PurchaseViewModel viewModel) {
      value = viewModel;
      if (viewModel == null) { return null; }
      return this;
    }

    @Override
    public void onClick(View v) {
      value.onAgreementClicked(v);
    }
  }

  /**
   * Bound to bottomBar. Clickability follows expiryClickable.
   */
  public static class ExpiryClickListener implements View.OnClickListener {
    private PurchaseViewModel value;

    public ExpiryClickListener bind(PurchaseViewModel viewModel) {
      value = viewModel;
      if (viewModel == null) { return null; }
      return this;
    }

    @Override
    public void onClick(View v) {
      value.onExpiryClicked(v);
    }
  }
}
