package app.tracker.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter of the start screen's session list.
 */
public class SessionAdapter extends RecyclerView.Adapter {
}
