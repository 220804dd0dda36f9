/*
 * Fills a leanback details description with a Movie's title, its type as the subtitle, and its
 * description. Any item that is not a Movie throws at the cast.
 */
package tv.cyridor.voxetv.ui.activities.main.movie_detail.fragments.views

import androidx.leanback.widget.AbstractDetailsDescriptionPresenter
import tv.cyridor.voxetv.data.models.feature.Movie

class DetailsDescriptionPresenter : AbstractDetailsDescriptionPresenter() {

    override fun onBindDescription(vh: ViewHolder, item: Any) {
        val movie = item as Movie

        vh.title.text = movie.title
        vh.subtitle.text = movie.type
        vh.body.text = movie.description
    }
}
