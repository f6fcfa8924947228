package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.videoService.AYMS_VideoService;

import folder.PlayingListAdapter;
import player.PlayerManager;

/**
 * The player screen: plays PlayerManager's current item from its position, with the playlist as
 * the queue below.
 */
public class AYMS_PlayVideoActivity extends AppCompatActivity {
    public VideoView videoView;
    public TextView titleText;
    public PlayingListAdapter playingListAdapter;
    private final PlayerManager playerManager = PlayerManager.getInstance();

    private final BroadcastReceiver playReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("togglepause", false)) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    videoView.start();
                }
            } else {
                playCurrent();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ayms_activity_play_video);
        videoView = findViewById(R.id.video_view);
        titleText = findViewById(R.id.txtVideoTitle);
        videoView.setMediaController(new MediaController(this));
        RecyclerView playingList = findViewById(R.id.playing_list);
        playingList.setLayoutManager(new LinearLayoutManager(this));
        playingListAdapter = new PlayingListAdapter(this);
        playingList.setAdapter(playingListAdapter);
        playingListAdapter.setItems(playerManager.playlist);
        playCurrent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerReceiver(playReceiver, new IntentFilter(AYMS_VideoService.ACTION_PLAY));
    }

    @Override
    protected void onStop() {
        unregisterReceiver(playReceiver);
        playerManager.position = videoView.getCurrentPosition();
        super.onStop();
    }

    public void playCurrent() {
        if (playerManager.currentItem == null) {
            return;
        }
        titleText.setText(playerManager.currentItem.getName());
        videoView.setVideoPath(playerManager.currentItem.getPath());
        videoView.seekTo((int) playerManager.position);
        videoView.start();
    }
}
