/*
 * Holds direct references to the views of the activity_download_show layout, so callers reach them
 * without repeated lookups. inflate builds the view tree from that layout and hands its root to
 * bind. bind looks up each of the thirteen child views by ID and creates the binding only when
 * every one is found. The first ID that cannot be found stops the lookups and is reported by
 * resource name in a thrown NullPointerException, so a binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.viewbinding.ViewBindings;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

public final class DownloadShowBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to RelativeLayout, so a layout
   * whose root has another type fails there with a ClassCastException.
   */
  public final RelativeLayout rootView;

  public final FrameLayout adsContainer;

  public final ImageView back;

  public final RelativeLayout header;

  public final ImageView imageDeleteImageShow;

  public final ImageView imagePlay;

  public final LinearLayout li1;

  public final LinearLayout linearLayoutDownloadImageShow;

  public final RelativeLayout relaImage;

  public final RelativeLayout relaVideo;

  public final RelativeLayout rlAnimHeader;

  public final LinearLayout shareImageShow;

  public final ImageView vPlay;

  public final VideoView videoView;

  /**
   * Stores the views as given without checking them; only bind guarantees that none of them is
   * null.
   */
  public DownloadShowBinding(RelativeLayout rootView,
      FrameLayout adsContainer, ImageView back,
      RelativeLayout header, ImageView imageDeleteImageShow,
      ImageView imagePlay, LinearLayout li1,
      LinearLayout linearLayoutDownloadImageShow,
      RelativeLayout relaImage, RelativeLayout relaVideo,
      RelativeLayout rlAnimHeader, LinearLayout shareImageShow,
      ImageView vPlay, VideoView videoView) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.back = back;
    this.header = header;
    this.imageDeleteImageShow = imageDeleteImageShow;
    this.imagePlay = imagePlay;
    this.li1 = li1;
    this.linearLayoutDownloadImageShow = linearLayoutDownloadImageShow;
    this.relaImage = relaImage;
    this.relaVideo = relaVideo;
    this.rlAnimHeader = rlAnimHeader;
    this.shareImageShow = shareImageShow;
    this.vPlay = vPlay;
    this.videoView = videoView;
  }

  /**
   * Returns the same root view the binding was built on, ready to be set as content or added to a
   * container.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  public static DownloadShowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it is then used for addView.
   */
  public static DownloadShowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // without attaching it. The inflater then returns the layout's own root rather than the
    // parent, which is what bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_download_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView in a fixed order and returns a binding only if all thirteen views
   * exist. Example: if rl_anim_header is absent, the lookups stop after rela_Video, id still holds
   * R.id.rl_anim_header, and that name appears in the exception.
   */
  public static DownloadShowBinding bind(View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id set to the view that was not found. Reaching the return
    // inside means every lookup succeeded.
    missingId: {
      id = R.id.adsContainer;
      FrameLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView_Delete_imageShow;
      ImageView imageDeleteImageShow = ViewBindings.findChildViewById(rootView, id);
      if (imageDeleteImageShow == null) {
        break missingId;
      }

      id = R.id.imageView_play;
      ImageView imagePlay = ViewBindings.findChildViewById(rootView, id);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.li1;
      LinearLayout li1 = ViewBindings.findChildViewById(rootView, id);
      if (li1 == null) {
        break missingId;
      }

      id = R.id.linearLayout_download_imageShow;
      LinearLayout linearLayoutDownloadImageShow = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDownloadImageShow == null) {
        break missingId;
      }

      id = R.id.rela_Image;
      RelativeLayout relaImage = ViewBindings.findChildViewById(rootView, id);
      if (relaImage == null) {
        break missingId;
      }

      id = R.id.rela_Video;
      RelativeLayout relaVideo = ViewBindings.findChildViewById(rootView, id);
      if (relaVideo == null) {
        break missingId;
      }

      id = R.id.rl_anim_header;
      RelativeLayout rlAnimHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlAnimHeader == null) {
        break missingId;
      }

      id = R.id.share_imageShow;
      LinearLayout shareImageShow = ViewBindings.findChildViewById(rootView, id);
      if (shareImageShow == null) {
        break missingId;
      }

      id = R.id.v_play;
      ImageView vPlay = ViewBindings.findChildViewById(rootView, id);
      if (vPlay == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout, matching the type of the rootView
      // field.
      return new DownloadShowBinding((RelativeLayout) rootView, adsContainer, back, header,
          imageDeleteImageShow, imagePlay, li1, linearLayoutDownloadImageShow, relaImage,
          relaVideo, rlAnimHeader, shareImageShow, vPlay, videoView);
    }
    // Reached only after a break. getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
