/*
 * Feeds a ViewPager with a description page at position 0, followed by one episode page per
 * season. Seasons are held in a map keyed by season number, and page n shows map[n]. Pages
 * therefore line up only while the keys run 1, 2, 3 without gaps. Any change through addPage or
 * updateSeason calls notifyDataSetChanged. Because getItemPosition returns POSITION_NONE, the
 * pager then destroys and re-instantiates every page, so new episodes or a new description appear.
 * Clicks on the description or on an episode go out through optional listeners.
 */
package tv.cyridor.voxetv.ui.activities.main.movie_detail.fragments.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.BaseGridView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import tv.cyridor.voxetv.data.models.movie.Episode
import tv.cyridor.voxetv.data.models.movie.Season
import tv.cyridor.voxetv.databinding.DescriptionItemBinding
import tv.cyridor.voxetv.databinding.EpisodesItemBinding

class DetailPagerAdapter(
    var description: String
) : PagerAdapter() {

    private val map: MutableMap<Int, Season> = mutableMapOf()
    val size get() = map.size

    private var episodeClickedListener: ((Int, Episode) -> Unit)? = null
    private var descriptionClickedListener: ((String) -> Unit)? = null

    override fun getCount(): Int {
        // The description page plus one page per season, so two seasons give three pages.
        return map.size + 1
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The page's key object is its root view, since instantiateItem returns the view itself.
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        val view = if (position == 0) {
            val binding = DescriptionItemBinding.inflate(inflater, container, false)
            binding.apply {
                movieDescription.text = description
                movieDescriptionLayout.setOnClickListener {
                    descriptionClickedListener?.invoke(description)
                }
            }
            binding.root
        } else {
            val binding = EpisodesItemBinding.inflate(inflater, container, false)
            // If the keys are 1 and 3, page 2 finds nothing and shows an empty title with no
            // episodes, and season 3 is never reached.
            val season = map[position]
            binding.apply {
                seasonName.text = season?.title ?: ""

                val episodesAdapter = EpisodeListAdapter()
                episodeList.adapter = episodesAdapter
                episodesAdapter.submitList(season?.episodes ?: emptyList())
                episodeList.apply {
                    setItemAlignmentOffset(0)
                    // -1 is the value of ITEM_ALIGN_OFFSET_PERCENT_DISABLED, the constant the cast
                    // row uses.
                    setItemAlignmentOffsetPercent(-1.0f)
                    setWindowAlignmentOffset(60)
                    setWindowAlignmentOffsetPercent(3.0f)
                    windowAlignment = BaseGridView.WINDOW_ALIGN_BOTH_EDGE
                    setItemSpacing(20)
                }
                episodesAdapter.setOnClickListener {
                    // A season without a number is reported as 1.
                    episodeClickedListener?.invoke(season?.seasonNumber ?: 1, it)
                }
            }
            binding.root
        }
        container.addView(view, 0)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container as ViewPager
        container.removeView(`object` as View)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (position == 0) {
            "Description"
        } else {
            map[position]?.title
        }
    }

    /**
     * A season with no number is stored as season 1. An existing key is overwritten, so re-adding
     * a season leaves the page count unchanged.
     */
    fun addPage(season: Season?) {
        season?.let {
            map[it.seasonNumber ?: 1] = it
            notifyDataSetChanged()
        }
    }

    /**
     * Follows the same storage rule as addPage, and its behaviour is identical.
     */
    fun updateSeason(season: Season?) {
        season?.let {
            map[it.seasonNumber ?: 1] = it
            notifyDataSetChanged()
        }
    }

    fun setOnEpisodeClickedListener(block: (Int, Episode) -> Unit) {
        episodeClickedListener = block
    }

    fun setOnDescriptionClickedListener(block: (String) -> Unit) {
        descriptionClickedListener = block
    }

    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }
}
