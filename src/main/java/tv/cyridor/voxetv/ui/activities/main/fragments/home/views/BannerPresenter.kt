/*
 * Renders banner cards for a Leanback row. onCreateView wraps the banner_item layout in one
 * focusable BaseCardView, and onBindViewHolder fills it from a Banners item. An item whose slug is
 * an empty string keeps the shimmer running as a placeholder. Any other item, including one with a
 * null slug, hides the shimmer and loads the horizontal image with Glide.
 */
package tv.cyridor.voxetv.ui.activities.main.fragments.home.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.leanback.widget.BaseCardView
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.data.models.banner.Banners

class BannerPresenter(
    context: Context
) : AbstractCardPresenter<BaseCardView>(context) {

    override fun onCreateView(): BaseCardView {

        val cardView = BaseCardView(context, null, R.style.Widget_Leanback_BaseCardViewStyle).apply {
            isFocusable = true
            setPaddingRelative(0, 0, 16, 0)
        }

        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.banner_item, null, false).let {
            cardView.addView(it)
        }

        return cardView
    }

    override fun onBindViewHolder(card: Any, cardView: BaseCardView) {
        val banner: Banners = card as Banners
        val bannerImage: ImageView = cardView.findViewById(R.id.banner_image)
        val bannerShimmer = cardView.findViewById<ShimmerFrameLayout>(R.id.banner_shimmer)

        // Only an empty slug counts as a placeholder: null?.isEmpty() yields null, which is not
        // true, so a null slug falls through to the image branch.
        if(banner.slug?.isEmpty() == true){
            bannerShimmer.startShimmer()
        } else {
            bannerShimmer.stopShimmer()
            bannerShimmer.visibility = View.GONE
            bannerImage.visibility = View.VISIBLE

            // The placeholder drawable shows while the image loads and the error drawable replaces
            // a failed load.
            Glide.with(cardView.context)
                .load(banner.image?.horizontal ?: "")
                .centerCrop()
                .placeholder(R.drawable.default_background)
                .error(R.drawable.default_background)
                .into(bannerImage)
        }
    }
}
