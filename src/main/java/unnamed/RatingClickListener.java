package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import app.review.ReviewRequester;

import app.core.prefs.AppPreferences;

import me.obroto.activity.Main;

/**
 * Kind 0 only closes the dialog; kind 1 first asks for a rating, then closes it.
 */
public final class RatingClickListener implements View.OnClickListener {
  /**
   * 0 closes the dialog; 1 requests a rating first; other values throw on click.
   */
  public final int kind;

  public final Object target;


  @Override
  public final void onClick(View v) {
    switch (kind) {
      case 0: {
        ((AppCompatDialog) this.target).dismiss();
        ((AppCompatDialog) this.target).closeOptionsMenu();

        return;
      }
      case 1: {
        // A stored flag picks the in-app review flow; when missing it defaults to false, so the
        // store page opens instead.
        if (AppPreferences.instance.getPreferences().getBoolean("REQUEST_NATIVE_RATING", false)) {
          new Handler().postDelayed(ReviewRequester.INSTANCE, 3000L);
        } else {
          Uri storePage = Uri.parse("market://details?id=me.obroto");
          final Intent intent = new Intent(Intent.ACTION_VIEW, storePage);
          // The store page opens in a task of its own and leaves no history behind.
          intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

          try {
            // If no app handles the market scheme, the catch retries with the web URL.
            Main.getInstance().startActivity(intent);
          } catch (ActivityNotFoundException e) {
            // No store app installed: fall back to the web page
            Main.getInstance().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=me.obroto")));
          }
        }

        ((AppCompatDialog) this.target).dismiss();
        ((AppCompatDialog) this.target).closeOptionsMenu();

        break;
      }
      default: {
        // Throwing null raises a NullPointerException for any unsupported kind.
        throw null;
      }
    }
  }

  public RatingClickListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }
}
