/*
 * Renders channel logo cards. onCreateView wraps channel_item in a focusable card with 8 px end
 * padding. onBindViewHolder keeps the shimmer running for an item whose slug is an empty string.
 * Otherwise it hides the shimmer and loads the channel logo, which is also the path for a null
 * slug.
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
import tv.cyridor.voxetv.data.models.channels.Channel

class ChannelPresenter(
    context: Context
) : AbstractCardPresenter<BaseCardView>(context) {

    override fun onCreateView(): BaseCardView {

        val cardView = BaseCardView(context, null, R.style.Widget_Leanback_BaseCardViewStyle).apply {
            isFocusable = true
            setPaddingRelative(0, 0, 8, 0)
        }

        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.channel_item, null, false).let {
            cardView.addView(it)
        }

        return cardView
    }

    override fun onBindViewHolder(card: Any, cardView: BaseCardView) {
        val channel: Channel = card as Channel
        val channelImage: ImageView = cardView.findViewById(R.id.channel_image)
        val channelShimmer = cardView.findViewById<ShimmerFrameLayout>(R.id.channel_shimmer)

        if(channel.slug?.isEmpty() == true){
            channelShimmer.startShimmer()
        } else {
            // Stopping and hiding the shimmer before showing the image means a bound real item has
            // no placeholder overlay.
            channelShimmer.stopShimmer()
            channelShimmer.visibility = View.GONE
            channelImage.visibility = View.VISIBLE

            // The logo is center-cropped and then rounded with a 12 px corner radius. The
            // placeholder covers loading and the error drawable covers a failed load.
            Glide.with(cardView.context)
                .load(channel.channelLogo)
                .centerCrop()
                .placeholder(R.drawable.default_background)
                .error(R.drawable.default_background)
                .transform(
                    CenterCrop(),
                    RoundedCorners(12)
                )
                .into(channelImage)
        }
    }
}
