/*
 * Holds direct references to the views of the activity_my_gallery layout, sparing callers repeated
 * lookups. inflate builds the view tree from that layout and passes its root to bind. bind
 * searches for the sixteen child views by ID in a fixed order and returns a binding only if every
 * one exists. The first view not found ends the search and is named in a thrown
 * NullPointerException, so a returned binding has no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

public final class MyGalleryBinding {
  /**
   * Root of the inflated layout. bind casts the given view to RelativeLayout, so a root of any
   * other type fails with a ClassCastException.
   */
  public final RelativeLayout rootView;

  public final ImageView back;

  /**
   * Comes from the view with ID fast_motion_video_mycreation; the field name differs from that ID.
   */
  public final RecyclerView mycreationList;

  /**
   * Comes from the view with ID fast_motion_video_text, not an ID matching the field name.
   */
  public final TextView fastMotionText;

  public final FrameLayout flAd;

  public final LinearLayout gallery;

  public final RelativeLayout header;

  public final LinearLayout image;

  public final ImageView imgGallery;

  public final ImageView imgImage;

  public final ImageView imgMusic;

  public final ImageView imgVideo;

  public final LinearLayout music;

  public final FrameLayout nativeContainer;

  public final LinearLayout optionLayout;

  public final RelativeLayout rlAnimHeader;

  public final LinearLayout video;

  /**
   * Parameters follow the layout ID names, but fastMotionVideoMycreation is stored as
   * mycreationList and fastMotionVideoText as fastMotionText. The values are stored without any
   * null check.
   */
  public MyGalleryBinding(RelativeLayout rootView, ImageView back,
      RecyclerView fastMotionVideoMycreation, TextView fastMotionVideoText,
      FrameLayout flAd, LinearLayout gallery, RelativeLayout header,
      LinearLayout image, ImageView imgGallery, ImageView imgImage,
      ImageView imgMusic, ImageView imgVideo, LinearLayout music,
      FrameLayout nativeContainer, LinearLayout optionLayout,
      RelativeLayout rlAnimHeader, LinearLayout video) {
    this.rootView = rootView;
    this.back = back;
    this.mycreationList = fastMotionVideoMycreation;
    this.fastMotionText = fastMotionVideoText;
    this.flAd = flAd;
    this.gallery = gallery;
    this.header = header;
    this.image = image;
    this.imgGallery = imgGallery;
    this.imgImage = imgImage;
    this.imgMusic = imgMusic;
    this.imgVideo = imgVideo;
    this.music = music;
    this.nativeContainer = nativeContainer;
    this.optionLayout = optionLayout;
    this.rlAnimHeader = rlAnimHeader;
    this.video = video;
  }

  /**
   * Returns the root the binding was created from, to be set as content or added to a container.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root carries no container layout params and stays unattached.
   */
  public static MyGalleryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it.
   */
  public static MyGalleryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Giving parent with false makes the inflater compute layout params from the parent while
    // returning the layout's own root. bind needs that root, so attaching is done as a separate
    // step.
    View root = inflater.inflate(R.layout.activity_my_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all sixteen views below rootView in a fixed order. Example: if native_container is
   * absent, the twelve lookups before it succeed, the break leaves id at R.id.native_container,
   * and that is the only ID reported, even if optionLayout or others are also missing.
   */
  public static MyGalleryBinding bind(View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    // A break exits with id holding the view that was not found; the return inside runs only when
    // all lookups succeeded.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fast_motion_video_mycreation;
      RecyclerView fastMotionVideoMycreation = ViewBindings.findChildViewById(rootView, id);
      if (fastMotionVideoMycreation == null) {
        break missingId;
      }

      id = R.id.fast_motion_video_text;
      TextView fastMotionVideoText = ViewBindings.findChildViewById(rootView, id);
      if (fastMotionVideoText == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.gallery;
      LinearLayout gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image;
      LinearLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_gallery;
      ImageView imgGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgGallery == null) {
        break missingId;
      }

      id = R.id.img_image;
      ImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.img_music;
      ImageView imgMusic = ViewBindings.findChildViewById(rootView, id);
      if (imgMusic == null) {
        break missingId;
      }

      id = R.id.img_video;
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.music;
      LinearLayout music = ViewBindings.findChildViewById(rootView, id);
      if (music == null) {
        break missingId;
      }

      id = R.id.native_container;
      FrameLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.optionLayout;
      LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.rl_anim_header;
      RelativeLayout rlAnimHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlAnimHeader == null) {
        break missingId;
      }

      id = R.id.video;
      LinearLayout video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout, as the rootView field requires.
      return new MyGalleryBinding((RelativeLayout) rootView, back, fastMotionVideoMycreation,
          fastMotionVideoText, flAd, gallery, header, image, imgGallery, imgImage, imgMusic,
          imgVideo, music, nativeContainer, optionLayout, rlAnimHeader, video);
    }
    // Reached only through a break. The numeric id becomes its resource name so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
