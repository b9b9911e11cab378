/*
 * Drives a five-star picker: each mode from 0 to 4 paints the first mode+1 stars with ic_star and
 * the rest with ic_star_border, makes the submit view visible, sets the cancel label to "Cancel",
 * then returns the touched view's performClick result. The event itself is never read, so every
 * touch event delivered repeats the same updates.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import me.obroto.R;

/**
 * Fills the stars up to the touched one ({@code mode} is its index), shows the submit view and
 * relabels the cancel text.
 */
public final class StarRatingTouchListener implements View.OnTouchListener {
  /**
   * Zero-based index of the star this listener serves; 0 to 4 are handled, and any other value
   * throws on touch.
   */
  public final int mode;

  /**
   * Stars in left-to-right order; each must be an ImageView or onTouch throws ClassCastException.
   */
  public final Object star1;

  public final Object star2;

  public final Object star3;

  public final Object star4;

  public final Object star5;

  /**
   * Cast to View and made visible on every handled touch; nothing here hides it again.
   */
  public final Object submitButton;

  /**
   * Cancel button label
   */
  public final Object cancelLabel;

  /**
   * The touch counts as consumed only when performClick reports that v had a click listener which
   * ran.
   */
  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    switch (mode) {
      // Mode 0 fills only the first star and leaves four borders.
      case 0: {
        ((ImageView) star1).setImageResource(R.drawable.ic_star);
        ((ImageView) star2).setImageResource(R.drawable.ic_star_border);
        ((ImageView) star3).setImageResource(R.drawable.ic_star_border);
        ((ImageView) star4).setImageResource(R.drawable.ic_star_border);
        ((ImageView) star5).setImageResource(R.drawable.ic_star_border);
        View submit = (View) this.submitButton;
        submit.setVisibility(View.VISIBLE);
        ((TextView) cancelLabel).setText("Cancel");

        // Going through performClick lets the view's own click listener run and keeps
        // accessibility click handling in step with touches.
        return v.performClick();
      }
      case 1: {
        ((ImageView) star1).setImageResource(R.drawable.ic_star);
        ((ImageView) star2).setImageResource(R.drawable.ic_star);
        ((ImageView) star3).setImageResource(R.drawable.ic_star_border);
        ((ImageView) star4).setImageResource(R.drawable.ic_star_border);
        ((ImageView) star5).setImageResource(R.drawable.ic_star_border);
        View submit = (View) this.submitButton;
        submit.setVisibility(View.VISIBLE);
        ((TextView) cancelLabel).setText("Cancel");

        return v.performClick();
      }
      // Mode 2, for example the third star: stars 1 to 3 are filled, while 4 and 5 stay bordered.
      case 2: {
        ((ImageView) star1).setImageResource(R.drawable.ic_star);
        ((ImageView) star2).setImageResource(R.drawable.ic_star);
        ((ImageView) star3).setImageResource(R.drawable.ic_star);
        ((ImageView) star4).setImageResource(R.drawable.ic_star_border);
        ((ImageView) star5).setImageResource(R.drawable.ic_star_border);
        View submit = (View) this.submitButton;
        submit.setVisibility(View.VISIBLE);
        ((TextView) cancelLabel).setText("Cancel");

        return v.performClick();
      }
      case 3: {
        ((ImageView) star1).setImageResource(R.drawable.ic_star);
        ((ImageView) star2).setImageResource(R.drawable.ic_star);
        ((ImageView) star3).setImageResource(R.drawable.ic_star);
        ((ImageView) star4).setImageResource(R.drawable.ic_star);
        ((ImageView) star5).setImageResource(R.drawable.ic_star_border);
        View submit = (View) this.submitButton;
        submit.setVisibility(View.VISIBLE);
        ((TextView) cancelLabel).setText("Cancel");

        return v.performClick();
      }
      // Mode 4 fills all five stars, leaving no border.
      case 4: {
        ((ImageView) star1).setImageResource(R.drawable.ic_star);
        ((ImageView) star2).setImageResource(R.drawable.ic_star);
        ((ImageView) star3).setImageResource(R.drawable.ic_star);
        ((ImageView) star4).setImageResource(R.drawable.ic_star);
        ((ImageView) star5).setImageResource(R.drawable.ic_star);
        View submit = (View) this.submitButton;
        submit.setVisibility(View.VISIBLE);
        ((TextView) cancelLabel).setText("Cancel");

        return v.performClick();
      }
      // throw null raises a NullPointerException for any mode outside 0 to 4.
      default: {
        throw null;
      }
    }
  }

  /**
   * @param cancelLabel Cancel button label
   */
  public StarRatingTouchListener(int mode, Object star1, Object star2, Object star3, Object star4, Object star5, Object submitButton, Object cancelLabel) {
    // Fields are only stored here; the casts happen at touch time, so a wrongly typed argument
    // fails then, not at construction.
    this.mode = mode;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.submitButton = submitButton;
    this.cancelLabel = cancelLabel;
  }
}
