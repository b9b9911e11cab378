/*
 * Builds the start screen as one RecyclerView showing a new SessionAdapter and keeps that view in
 * a Binding for other code to reach.
 */
package unnamed;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.tracker.adapter.SessionAdapter;

/**
 * The start screen: the list of sessions.
 */
public final class StartFragment extends Fragment {
  /**
   * Null until onCreateView runs. Each new view replaces it, and Main.selectInitialFragment swaps
   * in a whole new fragment.
   */
  private Binding binding;

  public Binding getBinding() {
    return binding;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    RecyclerView recyclerView = new RecyclerView(inflater.getContext());
    recyclerView.setAdapter(new SessionAdapter());
    binding = new Binding(recyclerView);
    return recyclerView;
  }

  /** The views of the start screen. */
  public static final class Binding {
    public final RecyclerView recyclerView;

    Binding(RecyclerView recyclerView) {
      this.recyclerView = recyclerView;
    }
  }
}
