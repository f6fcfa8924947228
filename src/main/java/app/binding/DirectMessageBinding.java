/*
 * Holds typed references to the views of the s_direct_msg layout, so callers can reach them
 * without doing their own lookups. Both inflate overloads inflate the layout and hand its root to
 * bind. bind finds each required child by ID in a fixed order and passes them all to the
 * constructor, which does no checking of its own. A binding is returned only when every listed
 * child is found; otherwise bind throws, naming the first ID that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

public final class DirectMessageBinding {
  /**
   * Outermost view of the inflated layout; every other field refers to a view found beneath it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CountryCodePicker countryPicker;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final FrameLayout nativeContainer;

  @NonNull
  public final RelativeLayout rlAnim1;

  @NonNull
  public final RelativeLayout rlAnim2;

  @NonNull
  public final RelativeLayout rlAnim3;

  @NonNull
  public final RelativeLayout rlAnimHeader;

  @NonNull
  public final EditText sMsggg;

  @NonNull
  public final EditText sNoEdit;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final ImageView sendMessage;

  /**
   * Stores the given views as they are, with no null or type checks; the non-null guarantee rests
   * on bind, which calls this only after every lookup has succeeded.
   */
  public DirectMessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull CountryCodePicker countryPicker, @NonNull FrameLayout flAd,
      @NonNull RelativeLayout header, @NonNull FrameLayout nativeContainer,
      @NonNull RelativeLayout rlAnim1, @NonNull RelativeLayout rlAnim2,
      @NonNull RelativeLayout rlAnim3, @NonNull RelativeLayout rlAnimHeader,
      @NonNull EditText sMsggg, @NonNull EditText sNoEdit, @NonNull ScrollView scroll,
      @NonNull ImageView sendMessage) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.countryPicker = countryPicker;
    this.flAd = flAd;
    this.header = header;
    this.nativeContainer = nativeContainer;
    this.rlAnim1 = rlAnim1;
    this.rlAnim2 = rlAnim2;
    this.rlAnim3 = rlAnim3;
    this.rlAnimHeader = rlAnimHeader;
    this.sMsggg = sMsggg;
    this.sNoEdit = sNoEdit;
    this.scroll = scroll;
    this.sendMessage = sendMessage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes from the XML are not turned into
    // layout params, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true. With false, the inflater still
    // uses parent to build the root's layout params, but it returns the inflated view itself
    // rather than the parent. bind needs that view as its root, so attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.s_direct_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectMessageBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, so a missing view can be reported by name.
    int id;
    // Each step stores its ID in id before the lookup and breaks out of this labeled block on a
    // null result, skipping every later lookup. Example: if back and contrypicker are found but
    // fl_ad is absent, id still holds R.id.fl_ad at the break, so the exception names fl_ad.
    missingId: {
      id = R.id.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.contrypicker;
      CountryCodePicker countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.native_container;
      FrameLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.rl_anim1;
      RelativeLayout rlAnim1 = ViewBindings.findChildViewById(rootView, id);
      if (rlAnim1 == null) {
        break missingId;
      }

      id = R.id.rl_anim2;
      RelativeLayout rlAnim2 = ViewBindings.findChildViewById(rootView, id);
      if (rlAnim2 == null) {
        break missingId;
      }

      id = R.id.rl_anim3;
      RelativeLayout rlAnim3 = ViewBindings.findChildViewById(rootView, id);
      if (rlAnim3 == null) {
        break missingId;
      }

      id = R.id.rl_anim_header;
      RelativeLayout rlAnimHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlAnimHeader == null) {
        break missingId;
      }

      id = R.id.s_msggg;
      EditText sMsggg = ViewBindings.findChildViewById(rootView, id);
      if (sMsggg == null) {
        break missingId;
      }

      id = R.id.s_no_edit;
      EditText sNoEdit = ViewBindings.findChildViewById(rootView, id);
      if (sNoEdit == null) {
        break missingId;
      }

      id = R.id.scrool;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.send_message;
      ImageView sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a root of any other type fails here with
      // ClassCastException instead of the missing-view exception.
      return new DirectMessageBinding((RelativeLayout) rootView, backButton, countryPicker, flAd,
          header, nativeContainer, rlAnim1, rlAnim2, rlAnim3, rlAnimHeader, sMsggg, sNoEdit, scroll,
          sendMessage);
    }
    // Reached only through a break; converts the integer ID into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
