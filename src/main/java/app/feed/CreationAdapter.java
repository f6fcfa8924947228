package app.feed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Reals.AYMS_CreationVideoActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Rows of the saved reels; a tap plays the reel.
 */
public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.Holder> {
    private final Context context;
    private final ArrayList<String> paths;

    public CreationAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.ayms_item_creation, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String path = paths.get(position);
        holder.name.setText(new File(path).getName());
        Glide.with(context).load(path).placeholder(R.mipmap.ad_ic_launcher).into(holder.thumbnail);
        holder.itemView.setOnClickListener(v -> context.startActivity(
                new Intent(context, AYMS_CreationVideoActivity.class).putExtra("videouri", path)));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView name;

        Holder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.iv_creation_thumb);
            name = view.findViewById(R.id.tv_creation_name);
        }
    }
}
