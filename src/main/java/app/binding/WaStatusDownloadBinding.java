/*
 * Binds the activity_wa_status_download layout, whose root is a LinearLayout. The inflate
 * overloads inflate it and pass the root to bind. bind looks up the back button, header, view
 * pager, navigation view and rl_anim_header in turn, stopping at the first one that is absent.
 * container is not looked up: it is the root itself, so container and rootView always refer to the
 * same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

public final class WaStatusDownloadBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ViewPager mainViewPager;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final RelativeLayout rlAnimHeader;

  /**
   * Stores the views without checks; bind guarantees they are non-null before calling this.
   */
  public WaStatusDownloadBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout container, @NonNull RelativeLayout header,
      @NonNull ViewPager mainViewPager, @NonNull BottomNavigationView navView,
      @NonNull RelativeLayout rlAnimHeader) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.container = container;
    this.header = header;
    this.mainViewPager = mainViewPager;
    this.navView = navView;
    this.rlAnimHeader = rlAnimHeader;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaStatusDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout_ attributes are not applied and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaStatusDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the inflated root, not parent; parent is
    // still used to build layout params. Attaching then happens by hand when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_wa_status_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaStatusDownloadBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, so a missing view can be reported by name.
    int id;
    // id is updated before each lookup, so a break leaves it holding the ID of the first missing
    // view. Example: if back is found but header is not, the message names header, and
    // mainviewpager is never searched.
    missingId: {
      id = R.id.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Takes the root itself, with no lookup, so this step cannot trigger the missing-view path.
      // A root that is not a LinearLayout throws ClassCastException here, before any later lookup
      // runs.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.mainviewpager;
      ViewPager mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.rl_anim_header;
      RelativeLayout rlAnimHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlAnimHeader == null) {
        break missingId;
      }

      return new WaStatusDownloadBinding((LinearLayout) rootView, backButton, container, header,
          mainViewPager, navView, rlAnimHeader);
    }
    // Only reached through a break; converts id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
