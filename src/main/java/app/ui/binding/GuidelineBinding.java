/*
 * View binding, not data binding, for a ConstraintLayout that holds a Guideline and an ImageView.
 * bind looks up each required child by id and builds the binding, or throws with the name of the
 * first id it could not find.
 */
package app.ui.binding;

import app.resources2.ResourceIds;

public final class GuidelineBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull

  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull

  public final androidx.constraintlayout.widget.Guideline guideline;

  @androidx.annotation.NonNull

  public final android.widget.ImageView imageView;

  private GuidelineBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull androidx.constraintlayout.widget.Guideline guideline, @androidx.annotation.NonNull android.widget.ImageView imageView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imageView = imageView;

  }

  @Override

  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static GuidelineBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves the block it still holds the id that
    // failed.
    missingId: {
      id = ResourceIds.guideline;
      androidx.constraintlayout.widget.Guideline guideline = (androidx.constraintlayout.widget.Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ResourceIds.imageView;
      android.widget.ImageView imageView = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast expects rootView to be the ConstraintLayout itself; any other view type throws
      // ClassCastException.
      return new GuidelineBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, guideline, imageView);
    }
    // Reached only through a break, after a child lookup returned null. getResourceName turns the
    // failed id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
