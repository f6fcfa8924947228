/*
 * Exposes typed references to the views of the activity_my_video_list layout. The inflate
 * overloads inflate the layout without attaching it through the inflater, then pass the root to
 * bind. bind looks up each child in a fixed order and aborts on the first absent one with an
 * exception naming its ID. On success, it passes every view to the constructor in one positional
 * call.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

public final class MyVideoListBinding {
  /**
   * Outermost RelativeLayout of the layout, returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Found under ID fast_motion_video_mycreation, not under an ID matching this field's name, so
   * search the layout by that ID.
   */
  @NonNull
  public final RecyclerView myCreationList;

  /**
   * Found under ID fast_motion_video_text, which differs from this field's name.
   */
  @NonNull
  public final TextView fastMotionText;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final LinearLayout gallery;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout image;

  @NonNull
  public final ImageView imgGallery;

  @NonNull
  public final ImageView imgImage;

  @NonNull
  public final ImageView imgMusic;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final LinearLayout music;

  @NonNull
  public final FrameLayout nativeContainer;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final RelativeLayout rlAnimHeader;

  @NonNull
  public final LinearLayout video;

  /**
   * Arguments are positional, and several share a type; for example, imgGallery, imgImage,
   * imgMusic and imgVideo are all ImageView. Swapping two of them still compiles but binds the
   * wrong views, so the order must match bind's call.
   */
  public MyVideoListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull RecyclerView myCreationList, @NonNull TextView fastMotionText,
      @NonNull FrameLayout flAd, @NonNull LinearLayout gallery, @NonNull RelativeLayout header,
      @NonNull LinearLayout image, @NonNull ImageView imgGallery, @NonNull ImageView imgImage,
      @NonNull ImageView imgMusic, @NonNull ImageView imgVideo, @NonNull LinearLayout music,
      @NonNull FrameLayout nativeContainer, @NonNull LinearLayout optionLayout,
      @NonNull RelativeLayout rlAnimHeader, @NonNull LinearLayout video) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.myCreationList = myCreationList;
    this.fastMotionText = fastMotionText;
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

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached; the root's XML layout_ attributes are
    // then not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the inflater returns the new root rather
    // than parent while still using parent for layout params. The root is then added by hand, and
    // only when asked.
    View root = inflater.inflate(R.layout.activity_my_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyVideoListBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, so a missing view can be reported by name.
    int id;
    // id is set before each lookup, so when a null result breaks out, it still holds the missing
    // view's ID. Lookups after that point never run, so only the first absent view, in this order,
    // is reported.
    missingId: {
      id = R.id.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.fast_motion_video_mycreation;
      RecyclerView myCreationList = ViewBindings.findChildViewById(rootView, id);
      if (myCreationList == null) {
        break missingId;
      }

      id = R.id.fast_motion_video_text;
      TextView fastMotionText = ViewBindings.findChildViewById(rootView, id);
      if (fastMotionText == null) {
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

      // The root must be a RelativeLayout; any other type throws ClassCastException here, after
      // all the lookups have passed.
      return new MyVideoListBinding((RelativeLayout) rootView, backButton, myCreationList,
          fastMotionText, flAd, gallery, header, image, imgGallery, imgImage, imgMusic, imgVideo,
          music, nativeContainer, optionLayout, rlAnimHeader, video);
    }
    // Only reachable by a break; resolves id to its resource name so the exception says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
