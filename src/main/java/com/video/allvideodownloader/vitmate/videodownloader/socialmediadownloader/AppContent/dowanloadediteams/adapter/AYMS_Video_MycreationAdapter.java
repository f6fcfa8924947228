package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.dowanloadediteams.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

import java.io.File;
import java.util.ArrayList;

public class AYMS_Video_MycreationAdapter extends RecyclerView.Adapter<AYMS_Video_MycreationAdapter.ViewHolder> {

    /**
     * Its capacity hint comes from imagegallary, which is still empty when the constructor runs,
     * so it starts with no preset size.
     */
    public SparseBooleanArray mSparseBooleanArray;
    public ArrayList<String> imagegallary = new ArrayList<>();
    public AYMS_Video_MycreationAdapter.OnrvgalleyItemClick objOnrvItemClick;
    public ArrayList<String> IMAGEALLARY;
    public Context context;

    public AYMS_Video_MycreationAdapter(Context context, AYMS_Video_MycreationAdapter.OnrvgalleyItemClick onrvItemClick, ArrayList<String> list) {
        this.context = context;
        objOnrvItemClick = onrvItemClick;
        // Rows read this list at bind time. Changes to it show on screen only once the adapter is
        // told through RecyclerView's notify methods.
        IMAGEALLARY = list;
        mSparseBooleanArray = new SparseBooleanArray(imagegallary.size());
    }

    @Override
    public AYMS_Video_MycreationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ayms_compress_video_mycreation_item, parent, false);
        return new AYMS_Video_MycreationAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final AYMS_Video_MycreationAdapter.ViewHolder holder, final int position) {

        // Glide takes a frame from the local video path and shows the launcher icon until that
        // frame is ready.
        Glide.with(this.context).load(this.IMAGEALLARY.get(position)).apply(new RequestOptions().placeholder(R.mipmap.ad_ic_launcher)).into(holder.iv_creationimage);
        holder.iv_creationimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this row was bound, not a lookup made at click
                // time.
                File file = new File(IMAGEALLARY.get(position));
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.fromFile(file), "video/*");
                context.startActivity(intent);
            }
        });

        holder.imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                objOnrvItemClick.OnGalleyShareItemClick(position);
            }
        });
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                objOnrvItemClick.OnGalleyDeleteItemClick(position);
            }
        });
        // For example, a path ending in "/Download/clip.mp4" shows as "Name  :  clip.mp4".
        holder.txtName.setText("Name  :  " + new File(IMAGEALLARY.get(position)).getName());

    }

    @Override
    public int getItemCount() {
        return IMAGEALLARY.size();
    }

    /**
     * Only the share and delete callbacks are called from this adapter's code.
     */
    public interface OnrvgalleyItemClick {
        void OnGalleyImageItemClick(int position);

        void OnGalleySetAsItemClick(int position);

        void OnGalleyShareItemClick(int position);

        void OnGalleyDeleteItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv_creationimage;
        public ImageView imgShare, imgDelete;
        public TextView txtName;

        public ViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder, and each bind reuses them.
            iv_creationimage = itemView.findViewById(R.id.iv_creationimage);
            imgShare = itemView.findViewById(R.id.imgShare);
            imgDelete = itemView.findViewById(R.id.imgDelete);
            txtName = itemView.findViewById(R.id.txtTitle);
        }

    }

}
