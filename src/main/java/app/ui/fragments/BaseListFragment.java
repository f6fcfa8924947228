/*
 * Declares the list operations a list fragment exposes: selected-item count, deselecting, relayout
 * on rotation, three sorts and item replacement, each defaulting to doing nothing.
 */
package app.ui.fragments;

import java.util.ArrayList;

import model.MediaItem;

public abstract class BaseListFragment extends BaseFragment {

    public int getItemCount() {
        return 0;
    }

    public void deselectAll() {
    }

    public void updateLayout(int orientation) {
    }

    public void sortByName() {
    }

    public void sortBySize() {
    }

    public void sortByNameReversed() {
    }

    public void setItems(ArrayList<MediaItem> mediaItems) {
    }
}
