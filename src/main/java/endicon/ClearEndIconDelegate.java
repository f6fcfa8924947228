/*
 * Removes a TextInputLayout's end icon click listener, drawable and content description by setting
 * each to null in clear.
 */
package endicon;

import com.google.android.material.textfield.TextInputLayout;

public class ClearEndIconDelegate {

  protected final TextInputLayout layout;

  public ClearEndIconDelegate(TextInputLayout textInputLayout) {
    layout = textInputLayout;
  }

  public void clear() {
    layout.setEndIconOnClickListener(null);
    layout.setEndIconDrawable(null);
    layout.setEndIconContentDescription(null);
  }
}
