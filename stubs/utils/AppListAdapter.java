// Stand-in for the ad SDK's cross-promotion grid adapter: a tile per app (name), a tap opens the
// app's store page. The stand-in's lists are empty, so no tile shows.
package utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.personal.adsdk.Globals;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

import java.util.ArrayList;

import ads.AppInfo;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.Holder> {
    private final Activity activity;
    private final ArrayList<AppInfo> apps;

    public AppListAdapter(Activity activity, ArrayList<AppInfo> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.ayms_ad_item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AppInfo app = apps.get(position);
        holder.name.setText(app.appName);
        holder.itemView.setOnClickListener(v -> activity.startActivityForResult(
                new Intent(Intent.ACTION_VIEW, Uri.parse(Globals.playStoreUrl(app.appPackage))), 1001));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_app_name);
        }
    }
}
