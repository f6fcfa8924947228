// Replacement for AutoplayVideos' AAH_VideosAdapter (that library is not served by any registry
// here).
package autoplay;

import androidx.recyclerview.widget.RecyclerView;

public abstract class VideosAdapter extends RecyclerView.Adapter<VideoViewHolder> {
}
