package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Locale;

import app.ui.fragments.VideoListFragment;
import model.MediaItem;
import player.VideoActivityCallback;

/**
 * Finds the loaded device videos whose title holds the typed text.
 */
public class AYMS_SearchActivity extends VideoActivityCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ayms_activity_search);
        listFragment = new VideoListFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, listFragment).commitNow();
        EditText input = findViewById(R.id.search_input);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
    }

    public void search(String query) {
        ArrayList<MediaItem> results = new ArrayList<>();
        String wanted = query.trim().toLowerCase(Locale.ROOT);
        if (!wanted.isEmpty()) {
            for (MediaItem item : playerManager.mediaItems) {
                String title = item.getTitle() == null ? item.getName() : item.getTitle();
                if (title != null && title.toLowerCase(Locale.ROOT).contains(wanted)) {
                    results.add(item);
                }
            }
        }
        listFragment.setItems(results);
        ((VideoListFragment) listFragment).adapter.setItems(results);
    }
}
