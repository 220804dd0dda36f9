/*
 * Builds the detail screen for a movie or series as four fixed rows. These are a title row with
 * play, trailer and favorite buttons, a tabbed pager with the description and one page per season,
 * a cast row, and a related-movies row. The host pushes data in through submitData, updateSeason,
 * updateFavoriteButton and submitRelatedMovies. Each of these stores the data in adapter fields
 * and asks for a rebind of the row that shows it, and the holders read those fields when bound.
 * User actions go back out through optional listener lambdas set by the setOn methods.
 */
package tv.cyridor.voxetv.ui.activities.main.movie_detail.fragments.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.leanback.widget.HorizontalGridView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.data.models.feature.Movie
import tv.cyridor.voxetv.data.models.movie.Episode
import tv.cyridor.voxetv.data.models.movie.MovieDetailResponse
import tv.cyridor.voxetv.data.models.movie.Season
import tv.cyridor.voxetv.data.models.movie.Staff
import tv.cyridor.voxetv.databinding.DetailActorsItemBinding
import tv.cyridor.voxetv.databinding.DetailRelatedMoviesBinding
import tv.cyridor.voxetv.databinding.DetailSeasonDescriptionItemBinding
import tv.cyridor.voxetv.databinding.DetailTitleItemBinding
import tv.cyridor.voxetv.ui.activities.main.fragments.saved.views.MoviesAdapter

const val VIEW_TYPE_TITLE = 1
const val VIEW_TYPE_DESCRIPTION = 2
const val VIEW_TYPE_ACTOR = 3
const val VIEW_TYPE_RELATED = 4

class DetailAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The banner-level movie. The title row falls back to it wherever movieDetail lacks a value.
     */
    private var movie: Movie? = null
    private var movieDetail: MovieDetailResponse? = null
    /**
     * Taken from the parent in onCreateViewHolder and used only for the localized season label. It
     * is null until a row has been created.
     */
    private var context: Context? = null
    private var playButtonListener: ((Boolean) -> Unit)? = null
    private var trailerButtonListener: ((Boolean) -> Unit)? = null
    private var favoriteButtonListener: ((Boolean) -> Unit)? = null
    private var selectedListener: ((Int, Boolean) -> Unit)? = null
    /**
     * The current favorite state. It picks the icon and is passed to the favorite listener on
     * click.
     */
    private var isFavorite = false
    /**
     * The season number last given to updateSeason. The season row pushes that season into its
     * pager on rebind.
     */
    private var lastUpdatedSeasonIndex: Int? = null
    private var seasonListener: ((Int) -> Unit)? = null
    private var episodeClickedListener: ((Int, Episode) -> Unit)? = null
    private var relatedMoviesClickedListener: ((Movie) -> Unit)? = null
    private var staffClickedListener: ((Staff) -> Unit)? = null
    private var descriptionClickedListener: ((String) -> Unit)? = null
    /**
     * Seasons by season number. The number is also the season's tab and page position, because
     * page 0 is the description.
     */
    private var seasonMap: MutableMap<Int, Season> = mutableMapOf()
    private lateinit var detailPagerAdapter: DetailPagerAdapter

    /**
     * Grows with each submitRelatedMovies call and is never cleared here, so repeated submissions
     * accumulate, duplicates included.
     */
    private val relatedMovies = arrayListOf<Movie>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        // Any unknown type falls through to the related-movies row.
        return when (viewType) {
            VIEW_TYPE_TITLE -> {
                TitleViewHolder(DetailTitleItemBinding.inflate(inflater, parent, false))
            }
            VIEW_TYPE_DESCRIPTION -> {
                SeasonDescriptionViewHolder(DetailSeasonDescriptionItemBinding.inflate(inflater, parent, false))
            }
            VIEW_TYPE_ACTOR -> {
                ActorListViewHolder(DetailActorsItemBinding.inflate(inflater, parent, false))
            }
            else -> {
                RelatedMoviesViewHolder(DetailRelatedMoviesBinding.inflate(inflater, parent, false))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleViewHolder -> {
                holder.bind()
            }
            is SeasonDescriptionViewHolder -> {
                holder.bind()
            }
            is ActorListViewHolder -> {
                holder.bind()
            }
            is RelatedMoviesViewHolder -> {
                holder.bind()
            }
        }
    }

    /**
     * A new detail rebinds only row 0. The season and cast rows pick up movieDetail only on
     * notifyAll or on their own later rebinds. For example, submitData(movie, detail) refreshes
     * just the title row, while submitData(movie, detail, true) rebinds all four rows.
     */
    fun submitData(movie: Movie, movieDetail: MovieDetailResponse? = null, notifyAll: Boolean = false) {
        this.movie = movie

        if (movieDetail != null) {
            this.movieDetail = movieDetail
            notifyItemRangeChanged(0, 1)
        }

        if (notifyAll) {
            notifyDataSetChanged()
        }
    }

    /**
     * Rebinds only the title row, which swaps the favorite icon.
     */
    fun updateFavoriteButton(value: Boolean) {
        isFavorite = value
        notifyItemChanged(0)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateSeason(season: Season) {
        // A null or non-positive season number is ignored, so the description page at 0 can never
        // be overwritten. For example, season 2 with episodes sets lastUpdatedSeasonIndex to 2 and
        // rebinds row 1, whose bind then hands seasonMap[2] to the pager.
        season.seasonNumber?.let {
            if (it > 0) {
                lastUpdatedSeasonIndex = it
                seasonMap[it] = season
                notifyItemChanged(1)
            }
        }
    }

    fun submitRelatedMovies(relatedMovies: List<Movie>) {
        this@DetailAdapter.relatedMovies.addAll(relatedMovies)
        // The related row is always there (four fixed rows), so it is rebound, not inserted.
        notifyItemChanged(3)
    }

    fun setOnPlayClickListener(block: (Boolean) -> Unit) {
        playButtonListener = block
    }

    fun setOnTrailerClickListener(block: (Boolean) -> Unit) {
        trailerButtonListener = block
    }

    fun setOnFavoriteClickListener(block: (Boolean) -> Unit) {
        favoriteButtonListener = block
    }

    fun setOnSelectedListener(block: (Int, Boolean) -> Unit) {
        selectedListener = block
    }

    fun setOnSeasonListener(block: (Int) -> Unit) {
        seasonListener = block
    }

    fun setOnEpisodeClickedListener(block: (Int, Episode) -> Unit) {
        episodeClickedListener = block
    }

    fun setOnRelatedMoviesClickedListener(block: (Movie) -> Unit) {
        relatedMoviesClickedListener = block
    }

    fun setOnStaffClickedListener(block: (Staff) -> Unit) {
        staffClickedListener = block
    }

    fun setOnDescriptionClickedListener(block: (String) -> Unit) {
        descriptionClickedListener = block
    }

    /**
     * Fixed at four, one row per view type, even when a row has nothing to show.
     */
    override fun getItemCount(): Int {
        return 4
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_TITLE
            1 -> VIEW_TYPE_DESCRIPTION
            2 -> VIEW_TYPE_ACTOR
            3 -> VIEW_TYPE_RELATED
            else -> VIEW_TYPE_RELATED
        }
    }

    inner class TitleViewHolder(private val binding: DetailTitleItemBinding): RecyclerView.ViewHolder(binding.root) {

        init {
            // Runs when the holder is created, so the play button takes initial focus as the
            // screen is first built.
            binding.playButton.requestFocus()
        }

        @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
        fun bind() {
            movie?.let { safeMovie ->
                binding.movieDetailTitle.text = safeMovie.title
                // Each genre adds " • name", and a null name still adds the separator.
                var genreText = ""
                (movieDetail?.genre ?: safeMovie.genre)?.forEach {
                    genreText += " • ${it?.name ?: ""}"
                }
                // The loaded detail comes first, as a banner item has no year, country or genres.
                // A missing year falls back to "2022", and a missing country leaves an empty slot.
                // Year 2020, country "France" and genres Drama and Comedy give "2020 • France •
                // Drama • Comedy".
                binding.movieDetailSubtitle.text = "${movieDetail?.releaseYearEnd ?: safeMovie.releaseYearEnd ?: "2022"} • ${movieDetail?.country?.firstOrNull()?.name ?: safeMovie.country?.firstOrNull()?.name ?: ""}$genreText"
            }

            // Listeners are set again on every bind, and the last one set replaces the earlier
            // one.
            binding.playButton.setOnClickListener {
                playButtonListener?.invoke(true)
            }

            // When focused, the icon and label turn black, and when unfocused they turn white.
            // Both views are looked up inside the play button itself.
            binding.playButton.setOnFocusChangeListener { view, hasFocus ->
                val buttonIcon = view.findViewById<ImageView>(R.id.play_button_icon)
                val buttonText = view.findViewById<TextView>(R.id.play_button_text)
                if (hasFocus) {
                    buttonIcon.setColorFilter(ContextCompat.getColor(binding.root.context, R.color.black), PorterDuff.Mode.SRC_IN)
                    buttonText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.black))
                } else {
                    buttonIcon.setColorFilter(ContextCompat.getColor(binding.root.context, R.color.white), PorterDuff.Mode.SRC_IN)
                    buttonText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.white))
                }
            }

            binding.playTrailerButton.setOnClickListener {
                trailerButtonListener?.invoke(true)
            }

            binding.playTrailerButton.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.playTrailerButton.setTextColor(ContextCompat.getColor(binding.root.context, R.color.black))
                } else {
                    binding.playTrailerButton.setTextColor(ContextCompat.getColor(binding.root.context, R.color.white))
                }
            }

            binding.favoriteButton.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.favoriteButton.setColorFilter(ContextCompat.getColor(binding.root.context, R.color.black))
                } else {
                    binding.favoriteButton.setColorFilter(ContextCompat.getColor(binding.root.context, R.color.white))
                }
            }

            binding.favoriteButton.setOnClickListener {
                // Passes the state from before any toggle. The icon changes only once the host
                // calls updateFavoriteButton.
                favoriteButtonListener?.invoke(isFavorite)
            }

            if (isFavorite) {
                binding.favoriteButton.setImageResource(R.drawable.ic_favorite_fill)
            } else {
                binding.favoriteButton.setImageResource(R.drawable.ic_favorite)
            }

        }

    }

    inner class SeasonDescriptionViewHolder(private val binding: DetailSeasonDescriptionItemBinding): RecyclerView.ViewHolder(binding.root) {

        init {
            // detailPagerAdapter is first assigned here, so it exists only once this row has been
            // created. The description is read from movie at creation time; bind replaces it with
            // the loaded one.
            detailPagerAdapter = DetailPagerAdapter(movie?.description ?: "")
            binding.detailTabLayout.addTab(binding.detailTabLayout.newTab().setText("Description"))
            // Only an explicit non-serial is made unfocusable. A null movie or a null isSerial
            // keeps the tabs focusable.
            if (movie?.isSerial == false) {
                binding.detailTabLayout.isFocusable = false
                binding.detailTabLayout.isFocusableInTouchMode = false
            }
            binding.detailTabLayout.clearFocus()
            binding.detailTabLayout.tabGravity = TabLayout.GRAVITY_FILL
            binding.detailViewPager.adapter = detailPagerAdapter
            binding.detailViewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.detailTabLayout))
            binding.detailTabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
                // A tab's position equals its season number, because seasonMap keys are season
                // numbers and page 0 is the description. Selecting tab 2 while its episodes list
                // is empty calls seasonListener(2). A season absent from seasonMap triggers no
                // request.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Request episodes for a season tab that has not been loaded yet
                    if (tab.position != 0 && seasonMap[tab.position]?.episodes?.isEmpty() == true) {
                        seasonListener?.invoke(tab.position)
                    }

                    binding.detailViewPager.currentItem = tab.position
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {

                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
            // Unselected tabs use white50 and the selected tab uses white.
            binding.detailTabLayout.setTabTextColors(ContextCompat.getColor(binding.root.context, R.color.white50), ContextCompat.getColor(binding.root.context, R.color.white))
            binding.detailViewPager.adapter = detailPagerAdapter
            // Keeps one page alive on each side of the current one.
            binding.detailViewPager.offscreenPageLimit = 1
            // From here on, the tab strip is filled from the pager adapter's page titles,
            // replacing the tab added above.
            binding.detailTabLayout.setupWithViewPager(binding.detailViewPager)

            detailPagerAdapter.setOnEpisodeClickedListener { episodeId, episode ->
                episodeClickedListener?.invoke(episodeId, episode)
            }

            detailPagerAdapter.setOnDescriptionClickedListener {
                descriptionClickedListener?.invoke(it)
            }
        }

        fun bind() {
            movieDetail?.let {
                // On every bind the pager's description is replaced and all of its pages are
                // rebuilt.
                detailPagerAdapter.description = it.description ?: ""
                detailPagerAdapter.notifyDataSetChanged()
                // Only the description tab exists yet: add one tab per season
                if (binding.detailTabLayout.tabCount < 2) {
                    // For example, seasonCount 3 adds tabs "Season 1" to "Season 3" and pages
                    // keyed 1 to 3, giving four pages. A seasonCount of 0 adds nothing, so the
                    // next bind takes this branch again.
                    for (it2 in 1..it.seasonCount!!) {
                        val season = Season(title = "${context?.getString(R.string.season) ?: "Season"} $it2", episodes = arrayListOf(), seasonNumber = it2)
                        seasonMap[it2] = season
                        val tab = binding.detailTabLayout.newTab()
                        tab.text = season.title ?: ""
                        binding.detailTabLayout.addTab(tab)
                        detailPagerAdapter.addPage(season)
                    }
                } else {
                    // Later binds push just one season: the one last given to updateSeason, or
                    // season 1 if none has been given.
                    detailPagerAdapter.updateSeason(seasonMap[lastUpdatedSeasonIndex ?: 1])
                }
            }
        }

    }

    inner class ActorListViewHolder(private val binding: DetailActorsItemBinding): RecyclerView.ViewHolder(binding.root) {
        /**
         * One cast adapter per holder, kept across binds so its differ can compare the old and new
         * lists.
         */
        private var adapter = ActorListAdapter()

        init {
            binding.actorList.adapter = adapter
            binding.actorList.itemAlignmentOffset = 0
            binding.actorList.itemAlignmentOffsetPercent = HorizontalGridView.ITEM_ALIGN_OFFSET_PERCENT_DISABLED.toFloat()
            // The alignment and 20 px spacing values match those of the related-movies row below.
            binding.actorList.windowAlignmentOffset = 60
            binding.actorList.windowAlignmentOffsetPercent = 3f
            binding.actorList.windowAlignment = HorizontalGridView.WINDOW_ALIGN_BOTH_EDGE
            binding.actorList.setItemSpacing(20)
            adapter.setOnClickListener {
                staffClickedListener?.invoke(it)
            }
        }

        fun bind() {
            // Null entries are dropped. A null or empty staff list hides both the list and its
            // title.
            if (movieDetail?.staff?.isNotEmpty() == true) {
                adapter.submitList(movieDetail!!.staff!!.filterNotNull())
                binding.actorList.visibility = View.VISIBLE
                binding.actorListTitle.visibility = View.VISIBLE
            } else {
                binding.actorList.visibility = View.GONE
                binding.actorListTitle.visibility = View.GONE
            }
        }

    }

    inner class RelatedMoviesViewHolder(private val binding: DetailRelatedMoviesBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // A new MoviesAdapter is built on every bind, replacing the old one. It receives all
            // related movies collected so far.
            val adapter = MoviesAdapter()
            binding.relatedMovieList.adapter = adapter
            binding.relatedMovieList.itemAlignmentOffset = 0
            binding.relatedMovieList.itemAlignmentOffsetPercent = HorizontalGridView.ITEM_ALIGN_OFFSET_PERCENT_DISABLED.toFloat()
            binding.relatedMovieList.windowAlignmentOffset = 60
            binding.relatedMovieList.windowAlignmentOffsetPercent = 3f
            binding.relatedMovieList.windowAlignment = HorizontalGridView.WINDOW_ALIGN_BOTH_EDGE
            binding.relatedMovieList.setItemSpacing(20)
            adapter.submitList(relatedMovies)
            adapter.setOnClickListener {
                relatedMoviesClickedListener?.invoke(it)
            }
        }

    }

}
