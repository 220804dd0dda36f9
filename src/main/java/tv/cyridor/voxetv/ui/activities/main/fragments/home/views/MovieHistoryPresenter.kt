/*
 * Renders watch-history cards. onCreateView wraps movie_history_item in a focusable card.
 * onBindViewHolder shows the shimmer while the entry has no movie; otherwise it reveals the
 * poster, play icon, progress bar and a duration or episode label. getPercent turns the watched
 * and full durations into a fraction, capped at 1.0, that sizes the progress bar.
 */
package tv.cyridor.voxetv.ui.activities.main.fragments.home.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.BaseCardView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.facebook.shimmer.ShimmerFrameLayout
import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.data.models.movie_track.MovieHistory
import tv.cyridor.voxetv.utils.extensions.px

class MovieHistoryPresenter(
    context: Context
) : AbstractCardPresenter<BaseCardView>(context) {

    override fun onCreateView(): BaseCardView {

        val cardView = BaseCardView(context, null, R.style.Widget_Leanback_BaseCardViewStyle).apply {
            isFocusable = true
            setPaddingRelative(0, 0, 8, 0)
        }

        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.movie_history_item, null, false).let {
            cardView.addView(it)
        }

        return cardView
    }

    override fun onBindViewHolder(card: Any, cardView: BaseCardView) {
        val movieHistory: MovieHistory = card as MovieHistory
        val movieHistoryImage: ImageView = cardView.findViewById(R.id.movie_history_image)
        val playIcon: ImageView = cardView.findViewById(R.id.play_icon)
        val progressView: View = cardView.findViewById(R.id.progress_view)
        val durationText: TextView = cardView.findViewById(R.id.duration_text)
        val movieHistoryShimmer = cardView.findViewById<ShimmerFrameLayout>(R.id.movie_history_shimmer)

        val movie = movieHistory.movie

        if(movie == null){
            movieHistoryShimmer.startShimmer()
        } else {
            movieHistoryShimmer.stopShimmer()
            movieHistoryShimmer.visibility = View.GONE
            movieHistoryImage.visibility = View.VISIBLE
            playIcon.visibility = View.VISIBLE
            progressView.visibility = View.VISIBLE
            // The bar width scales a base of 112 by the fraction before px is applied; for
            // example, 0.5 gives (112*0.5).toInt() = 56.
            progressView.layoutParams.width = (112*getPercent(movieHistory)).toInt().px

            // Serial entries show season and episode, for example S2:E5. Other movies show the
            // file duration in seconds as hours and minutes, so 5400 gives 1h 30m. A missing
            // duration falls back to 1, giving 0h 0m.
            val durationTextValue = if(movie.isSerial == true) "S${movieHistory.seasonNumber}:E${movieHistory.episodeNumber}"
            else {
                val lastingTimeInSec = (movie.file?.duration ?: 1)
                "${(lastingTimeInSec) / 3600}h ${lastingTimeInSec % 3600 / 60}m"
            }
            durationText.text = durationTextValue

            Glide.with(cardView.context)
                .load(movie.images?.poster?.max ?: "")
                .centerCrop()
                .placeholder(R.drawable.default_background)
                .error(R.drawable.default_background)
                .transform(
                    CenterCrop(),
                    RoundedCorners(12)
                )
                .into(movieHistoryImage)
        }
    }

    /**
     * Divides watched duration by full duration. Each defaults to 1 when null, and the full
     * duration is also forced to 1 when zero, so the division never divides by zero. For example,
     * 1800 of 3600 gives 0.5, and 4000 of 3600 is capped at 1.0.
     */
    private fun getPercent(movieHistory: MovieHistory) : Double {
        val progress = movieHistory.duration ?: 1
        val duration = let {
            val duration = movieHistory.fullDuration ?: 1
            if(duration != 0) duration else 1
        }
        val percent = (progress.toDouble() / duration.toDouble())
        return if(progress>duration) 1.0 else percent
    }
}
