/*
 * Binds the fragment_status layout: inflate inflates it and hands the root to bind. bind requires
 * two children, a RecyclerView and a TextView, and throws naming the first one it cannot find.
 * Both are then wrapped with the RelativeLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

public final class StatusFragmentBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvStatus;

  @NonNull
  public final TextView tvNoResult;

  public StatusFragmentBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvStatus,
      @NonNull TextView tvNoResult) {
    this.rootView = rootView;
    this.rvStatus = rvStatus;
    this.tvNoResult = tvNoResult;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This class offers no parent-less overload, so callers pass parent, which may be null, and the
   * attach flag explicitly. The inflater always receives false and returns the new root, which is
   * attached by hand only when requested.
   */
  @NonNull
  public static StatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusFragmentBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, so a missing view can be reported by name.
    int id;
    // rv_Status is checked before tv_NoResult, so if both are absent, the exception names
    // rv_Status.
    missingId: {
      id = R.id.rv_Status;
      RecyclerView rvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvStatus == null) {
        break missingId;
      }

      id = R.id.tv_NoResult;
      TextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new StatusFragmentBinding((RelativeLayout) rootView, rvStatus, tvNoResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
