package endicon;

import com.google.android.material.textfield.TextInputLayout;

public class ClearEndIconDelegate extends EndIconDelegate {

  public ClearEndIconDelegate(TextInputLayout textInputLayout) {
    super(textInputLayout);
  }

  @Override
  public void clear() {
    // Listener, drawable and content description are all unset together.
    layout.setEndIconOnClickListener(null);
    layout.setEndIconDrawable(null);
    layout.setEndIconContentDescription(null);
  }
}
