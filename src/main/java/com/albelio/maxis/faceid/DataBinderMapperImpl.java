/*
 * Maps layout resource ids to the binding classes the data-binding runtime uses when it binds an
 * inflated root view. A static block fills a SparseIntArray from resource id to a private constant
 * from 1 to 23. The single-view getDataBinder turns a resource id into its constant, checks the
 * root view's tag against "layout/<name>_0" and builds the matching binding. getLayoutId works the
 * other way, from tag text through LAYOUT_NAMES back to a resource id, while convertBrIdToString
 * names variable ids by reading app.BR through reflection and collectDependencies registers the
 * base adapters mapper.
 */
package com.albelio.maxis.faceid;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding2.AltLoadingToolbarImpl;
import app.binding2.CardActionsImpl;
import app.binding2.DocumentLayoutBinding;
import app.binding2.DocumentPreviewBindingImpl;
import app.binding2.DocumentScanBinding;
import app.binding2.DocumentScanBinding2;
import app.binding2.DocumentSummaryBindingImpl;
import app.binding2.FaceIdCaptureBindingImpl;
import app.binding2.FaceIdErrorBinding2;
import app.binding2.FaceIdErrorBindingImpl;
import app.binding2.FragmentHraStatusBinding;
import app.binding2.FragmentLandingBinding;
import app.binding2.FragmentLivelinessTipsBinding;
import app.binding2.HeaderBindingImpl;
import app.binding2.IdDocumentBindingImpl;
import app.binding2.ImageContainerBindingImpl;
import app.binding2.LivenessCaptureBinding;
import app.binding2.LivenessScreenBinding;
import app.binding2.LoadingToolbarImpl;
import app.binding2.ActionButtonBinding;
import app.binding2.ProfileViewBinding;
import app.binding2.SelectionItemBindingImpl;
import app.LayoutIds;

/**
 * Holds no instance state: every lookup reads the static table and name array, which are filled
 * once when the class is initialised and only read afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not one of these layouts". Each constant minus one is also its index in LAYOUT_NAMES, so
   * the two lists must keep the same order.
   */
  private static final int LAYOUT_ACTIVITYFACEIDACTIVITY = 1;

  private static final int LAYOUT_ACTIVITYHRAFACEIDACTIVITY = 2;

  private static final int LAYOUT_BOTTOMSHEETLIVELINESSTIPS = 3;

  private static final int LAYOUT_FRAGMENTAILIVENESS = 4;

  private static final int LAYOUT_FRAGMENTCAMERA = 5;

  private static final int LAYOUT_FRAGMENTDOCUMENTSCAN = 6;

  private static final int LAYOUT_FRAGMENTERROR = 7;

  private static final int LAYOUT_FRAGMENTHRADOCUMENTSCAN = 8;

  private static final int LAYOUT_FRAGMENTHRAERROR = 9;

  private static final int LAYOUT_FRAGMENTHRALIVELINESS = 10;

  private static final int LAYOUT_FRAGMENTHRAPREVIEW = 11;

  private static final int LAYOUT_FRAGMENTHRASTATUS = 12;

  private static final int LAYOUT_FRAGMENTLANDING = 13;

  private static final int LAYOUT_FRAGMENTLIVELINESSTIPS = 14;

  private static final int LAYOUT_FRAGMENTPREVIEW = 15;

  private static final int LAYOUT_FRAGMENTSTATUS = 16;

  private static final int LAYOUT_FRAGMENTSUPPORTINGDOCUMENTS = 17;

  private static final int LAYOUT_FRAGMENTTIPS = 18;

  private static final int LAYOUT_LAYOUTHEADER = 19;

  private static final int LAYOUT_LAYOUTIMAGECONTAINER = 20;

  private static final int LAYOUT_LAYOUTSUPPORTDOCUMENT = 21;

  private static final int LAYOUT_LAYOUTVERIFICATIONSTEPS = 22;

  private static final int LAYOUT_FRAGMENTLIVELINESS = 23;

  /**
   * The initial capacity of 23 matches the number of registered layouts. It is only a sizing hint;
   * more entries still fit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  // Layout names by internal constant (index = constant - 1), read back from a root tag
  private static final String[] LAYOUT_NAMES = {
      "activity_face_idactivity", "activity_hra_face_idactivity", "bottom_sheet_liveliness_tips",
      "fragment_ai_liveliness", "fragment_camera", "fragment_document_scan", "fragment_error",
      "fragment_hra_document_scan", "fragment_hra_error", "fragment_hra_liveliness",
      "fragment_hra_preview", "fragment_hra_status", "fragment_landing", "fragment_liveliness_tips",
      "fragment_preview", "fragment_status", "fragment_supporting_documents", "fragment_tips",
      "layout_header", "layout_image_container", "layout_support_document",
      "layout_verification_steps", "fragment_liveliness"
  };

  static {
    // SparseIntArray.put replaces an existing key, so a resource id listed twice would keep only
    // its later constant. Each of the 23 constants appears exactly once as a value, which lets
    // getLayoutId map a constant back to a single key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.loading_toolbar, LAYOUT_ACTIVITYFACEIDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.alt_loading_toolbar, LAYOUT_ACTIVITYHRAFACEIDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.bottom_sheet_liveliness_tips, LAYOUT_BOTTOMSHEETLIVELINESSTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.face_capture, LAYOUT_FRAGMENTAILIVENESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.cameraAction, LAYOUT_FRAGMENTCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.idDocumentCapture, LAYOUT_FRAGMENTDOCUMENTSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.faceid_error, LAYOUT_FRAGMENTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.faceid_capture_hra, LAYOUT_FRAGMENTHRADOCUMENTSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.faceIdError, LAYOUT_FRAGMENTHRAERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ovalCapture, LAYOUT_FRAGMENTHRALIVELINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.document_scan, LAYOUT_FRAGMENTHRAPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.face_result, LAYOUT_FRAGMENTHRASTATUS);
    // Keys come from both LayoutIds and app.R.layout; either way each key must equal the id the
    // caller passes as layoutId, or that layout is never matched.
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.fragment_landing, LAYOUT_FRAGMENTLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.fragment_liveliness_tips, LAYOUT_FRAGMENTLIVELINESSTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_PREVIEW, LAYOUT_FRAGMENTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.documentPreview, LAYOUT_FRAGMENTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.documentSummary, LAYOUT_FRAGMENTSUPPORTINGDOCUMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.documentActions, LAYOUT_FRAGMENTTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_header, LAYOUT_LAYOUTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_IMAGE_CONTAINER, LAYOUT_LAYOUTIMAGECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layoutSupportDocument, LAYOUT_LAYOUTSUPPORTDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_VERIFICATION_STEPS, LAYOUT_LAYOUTVERIFICATIONSTEPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.R.layout.fragment_liveliness, LAYOUT_FRAGMENTLIVELINESS);
  }

  @Override
  public List collectDependencies() {
    // Capacity 1 fits the single dependency added below.
    ArrayList result = new ArrayList(1);
    // The androidx base adapters mapper is listed so that binding ids it handles are resolved
    // together with this module's layouts.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id missing from the table yields 0, skips the switch and returns null at the end. For
    // example, LayoutIds.cameraAction gives 5, the fragment_camera case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is expected to carry the "layout/<name>_0" text that names the layout,
      // and it is the only thing checked before a binding is built.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag is treated as an error and throws, instead of
        // returning null like an unknown id.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag exactly and either returns a new binding for the given
      // component and view or throws IllegalArgumentException naming the expected layout and the
      // tag received. For example, constant 5 accepts only "layout/fragment_camera_0" and builds
      // ActionButtonBinding.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFACEIDACTIVITY: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and reaches the throw below.
          if ("layout/activity_face_idactivity_0".equals(tag)) {
            return new LoadingToolbarImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_idactivity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHRAFACEIDACTIVITY: {
          if ("layout/activity_hra_face_idactivity_0".equals(tag)) {
            return new AltLoadingToolbarImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_hra_face_idactivity is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETLIVELINESSTIPS: {
          if ("layout/bottom_sheet_liveliness_tips_0".equals(tag)) {
            return new CardActionsImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_liveliness_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAILIVENESS: {
          if ("layout/fragment_ai_liveliness_0".equals(tag)) {
            return new LivenessScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_liveliness is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERA: {
          if ("layout/fragment_camera_0".equals(tag)) {
            return new ActionButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENTSCAN: {
          if ("layout/fragment_document_scan_0".equals(tag)) {
            return new FaceIdCaptureBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTERROR: {
          if ("layout/fragment_error_0".equals(tag)) {
            return new FaceIdErrorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHRADOCUMENTSCAN: {
          if ("layout/fragment_hra_document_scan_0".equals(tag)) {
            return new DocumentScanBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hra_document_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHRAERROR: {
          if ("layout/fragment_hra_error_0".equals(tag)) {
            return new FaceIdErrorBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hra_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHRALIVELINESS: {
          if ("layout/fragment_hra_liveliness_0".equals(tag)) {
            return new LivenessCaptureBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hra_liveliness is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHRAPREVIEW: {
          if ("layout/fragment_hra_preview_0".equals(tag)) {
            return new DocumentScanBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hra_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHRASTATUS: {
          if ("layout/fragment_hra_status_0".equals(tag)) {
            return new FragmentHraStatusBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hra_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANDING: {
          if ("layout/fragment_landing_0".equals(tag)) {
            return new FragmentLandingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVELINESSTIPS: {
          if ("layout/fragment_liveliness_tips_0".equals(tag)) {
            return new FragmentLivelinessTipsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_liveliness_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREVIEW: {
          if ("layout/fragment_preview_0".equals(tag)) {
            return new IdDocumentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATUS: {
          if ("layout/fragment_status_0".equals(tag)) {
            return new DocumentPreviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPPORTINGDOCUMENTS: {
          if ("layout/fragment_supporting_documents_0".equals(tag)) {
            return new DocumentSummaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_supporting_documents is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIPS: {
          if ("layout/fragment_tips_0".equals(tag)) {
            return new DocumentLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADER: {
          if ("layout/layout_header_0".equals(tag)) {
            return new HeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMAGECONTAINER: {
          if ("layout/layout_image_container_0".equals(tag)) {
            return new ImageContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_image_container is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUPPORTDOCUMENT: {
          if ("layout/layout_support_document_0".equals(tag)) {
            return new SelectionItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_support_document is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVERIFICATIONSTEPS: {
          if ("layout/layout_verification_steps_0".equals(tag)) {
            return new ProfileViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_verification_steps is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVELINESS: {
          if ("layout/fragment_liveliness_0".equals(tag)) {
            // This case builds its binding from the databinding package, fully qualified, not from
            // app.binding2 like the other cases.
            return new databinding.FragmentLivelinessBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_liveliness is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id was not in the table. The switch has a case for every constant from
    // 1 to 23, so a found id always either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same 0-for-missing rule as the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A known id with an untagged first view throws; every
      // other input reaches the final return null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /** Resolves a root view's tag, "layout/<name>_0", to its layout id; 0 when it is not one of ours. */
  @Override
  public int getLayoutId(String tag) {
    // A tag that starts with "layout/" and ends with "_0" is at least nine characters long,
    // because the '/' and '_' cannot overlap, so the substring below cannot throw. Null or any
    // other shape returns 0.
    if (tag != null && tag.startsWith("layout/") && tag.endsWith("_0")) {
      // Strips the 7-character prefix and 2-character suffix and turns the name's position into
      // its constant. For example, "layout/fragment_camera_0" gives "fragment_camera", index 4 and
      // constant 5, while an unknown name gives -1 + 1 = 0.
      int constant = java.util.Arrays.asList(LAYOUT_NAMES).indexOf(tag.substring(7, tag.length() - 2)) + 1;
      // indexOfValue scans the values linearly. Since each constant is stored once, a found
      // position names exactly one resource id.
      int at = INTERNAL_LAYOUT_ID_LOOKUP.indexOfValue(constant);
      // Checking constant > 0 rejects unknown names even if a scan for 0 returned a position.
      if (constant > 0 && at >= 0) {
        // Returns the resource id stored for that constant, e.g. the key LayoutIds.cameraAction
        // for constant 5.
        return INTERNAL_LAYOUT_ID_LOOKUP.keyAt(at);
      }
    }
    return 0;
  }

  /** Names a BR variable id, as the generated lookup does; null for an id BR does not hold. */
  @Override
  public String convertBrIdToString(int localId) {
    // Reads the public fields of app.BR, looked up by name on each call, and returns the name of
    // the first field whose static int value equals localId.
    try {
      for (java.lang.reflect.Field field : Class.forName("app.BR").getFields()) {
        // getInt with a null receiver reads a static field; fields are compared in the order
        // getFields returns them.
        if (field.getInt(null) == localId) {
          return field.getName();
        }
      }
    } catch (ReflectiveOperationException e) {
      // A missing BR class or an inaccessible field ends the search with null rather than an
      // exception.
      return null;
    }
    // No field held localId, so the id has no name here.
    return null;
  }
}
