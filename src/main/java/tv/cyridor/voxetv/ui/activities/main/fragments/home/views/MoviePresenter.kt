/*
 * Supplies Leanback cards for movie rows: onCreateView wraps the inflated movie_item layout in a
 * focusable BaseCardView, and onBindViewHolder fills it from a Movie. A movie with an empty slug
 * only runs the shimmer, as a loading placeholder, while any other hides the shimmer, shows the
 * image view and loads its poster through Glide with centre cropping and rounded corners.
 */
package tv.cyridor.voxetv.ui.activities.main.fragments.home.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.leanback.widget.BaseCardView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.facebook.shimmer.ShimmerFrameLayout

import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.data.models.feature.Movie

class MoviePresenter(context: Context) :
        AbstractCardPresenter<BaseCardView>(context) {

    override fun onCreateView(): BaseCardView {
        val cardView = BaseCardView(context, null, R.style.Widget_Leanback_BaseCardViewStyle)
        cardView.isFocusable = true
        // The end padding of 8 pixels keeps neighbouring cards in a row apart.
        cardView.setPaddingRelative(0, 0, 8, 0)
        cardView.addView(
                LayoutInflater.from(context).inflate(
                        R.layout.movie_item,
                        null,
                        false
                )
        )
        return cardView
    }

    override fun onBindViewHolder(card: Any, cardView: BaseCardView) {
        val movie = card as Movie
        val movieImageView = cardView.findViewById<ImageView>(R.id.movie_image)
        val movieShimmerFrameLayout = cardView.findViewById<ShimmerFrameLayout>(R.id.movie_shimmer)
        // A null slug makes this comparison false, so a movie without a slug takes the poster
        // branch rather than the shimmer.
        if (movie.slug?.isEmpty() == true) {
            movieShimmerFrameLayout.startShimmer()
        } else {
            movieShimmerFrameLayout.stopShimmer()
            movieShimmerFrameLayout.visibility = View.GONE
            movieImageView.visibility = View.VISIBLE
            Glide.with(cardView.context).load(movie.images?.poster?.max ?: "")
                .centerCrop()
                .placeholder(R.drawable.movie_item_background)
                .error(R.drawable.movie_item_background)
                .transform(CenterCrop(), RoundedCorners(8))
                .into(movieImageView)
        }
    }
}
