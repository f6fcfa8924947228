// Replacement for AutoplayVideos' AAH_VideosAdapter (that library is not served by any registry
// here).
package com.allattentionhere.autoplayvideos;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AAH_VideosAdapter extends RecyclerView.Adapter<AAH_CustomViewHolder> {
}
