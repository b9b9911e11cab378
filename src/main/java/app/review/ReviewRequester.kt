package app.review

import com.google.android.play.core.review.ReviewManagerFactory
import me.obroto.activity.Main

/**
 * Asks Play's in-app review for its flow and shows it on Main.
 */
object ReviewRequester : Runnable {
    override fun run() {
        // Null until Main's onCreate has run.
        val main = Main.getInstance()
        val manager = ReviewManagerFactory.create(main)
        // A failed request shows nothing and is not retried.
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                manager.launchReviewFlow(main, task.result)
            }
        }
    }
}
