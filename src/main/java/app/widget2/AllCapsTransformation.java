/*
 * Shows a view's text in upper case by the rules of the locale the resources had when the
 * transformation was built.
 */
package app.widget2;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public class AllCapsTransformation implements TransformationMethod {

  /**
   * Captured once, so a later locale change is not picked up by this instance.
   */
  private Locale locale;

  public AllCapsTransformation(Context context) {
    this.locale = context.getResources().getConfiguration().locale;
  }

  @Override
  public CharSequence getTransformation(CharSequence source, View view) {
    // toString drops any spans of the source; null stays null.
    return source != null ? source.toString().toUpperCase(this.locale) : null;
  }

  @Override
  public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    // no-op
  }

}
