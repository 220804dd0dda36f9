/*
 * Shows a movie or series detail screen as a Leanback vertical grid whose rows come from
 * DetailAdapter, backed by a Hilt-provided VideoDetailsViewModel. The selected Movie is read from
 * the host activity's intent in onCreate. onViewCreated then binds the view, wires adapter
 * callbacks, starts the state collectors and asks the view model for details, favorite slugs and
 * related movies. Collected states fill the shared movieDetail field and push data into the
 * adapter. Click callbacks read movieDetail and its access flag to launch playback or show a
 * toast, and a finished playback can write a duration back into movieDetail.
 */
package tv.cyridor.voxetv.ui.activities.main.movie_detail.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.data.models.UiStateObject
import tv.cyridor.voxetv.data.models.feature.Movie
import tv.cyridor.voxetv.data.models.movie.MovieDetailResponse
import tv.cyridor.voxetv.databinding.FragmentMovieDetailBinding
import tv.cyridor.voxetv.ui.activities.main.movie_detail.DetailsActivity
import tv.cyridor.voxetv.ui.activities.main.movie_detail.description_detail.DescriptionDetailActivity
import tv.cyridor.voxetv.ui.activities.main.movie_detail.fragments.views.DetailAdapter
import tv.cyridor.voxetv.ui.activities.main.movie_detail.playback.PlaybackActivity
import tv.cyridor.voxetv.ui.activities.main.movie_detail.staff_detail.StaffDetailActivity

@AndroidEntryPoint
class VideoDetailsFragment : Hilt_VideoDetailsFragment(R.layout.fragment_movie_detail) {

    /**
     * Set in onViewCreated; until then bn throws, so anything reaching bn must run after the view
     * is bound.
     */
    private var _bn: FragmentMovieDetailBinding? = null
    private val bn get() = _bn ?: throw NullPointerException("cannot inflate")

    /**
     * Created in setUpUI, so the collectors, which call the adapter, must start after setUpUI.
     */
    lateinit var adapter: DetailAdapter
    internal val viewModel: VideoDetailsViewModel by viewModels()
    /**
     * Filled in onCreate from the host intent; setUpUI and the detail collector dereference it
     * with !!.
     */
    var mSelectedMovie: Movie? = null
    /**
     * Stays null until the first SUCCESS from movieDetailUiState, so click handlers check it and
     * show please_wait instead of launching playback.
     */
    var movieDetail:MovieDetailResponse? = null
    /**
     * Registered as a field initializer so it exists before the fragment is created, which the
     * Activity Result API requires. For example, a RESULT_OK with duration 5400 overwrites
     * movieDetail.duration, while a missing extra or a 0 keeps the old value.
     */
    private val getResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val duration = it.data?.getLongExtra("duration", 0L) ?: 0L
                if (duration > 0)
                    movieDetail?.duration = duration
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the intent has no Movie under DetailsActivity.MOVIE, so this screen
        // cannot open without one.
        mSelectedMovie = requireActivity().intent.getSerializableExtra(DetailsActivity.MOVIE) as Movie
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _bn = FragmentMovieDetailBinding.bind(view)
        // Setup and collectors come before the requests, so results have an adapter and a listener
        // waiting.
        setUpUI()
        collects()
        // A movie with no slug sends an empty slug rather than skipping the request.
        viewModel.getMovieDetail(mSelectedMovie?.slug ?: "")
        viewModel.getFavoriteSlugList()
        viewModel.getRelatedMovies(mSelectedMovie?.slug ?: "")
    }

    override fun setUpUI() {
        initializeBackground(mSelectedMovie)
        adapter = DetailAdapter()
        bn.verticalGridView.adapter = adapter

        bn.verticalGridView.setItemAlignmentOffset(0)
        bn.verticalGridView.setItemAlignmentOffsetPercent(-1.0f)
        bn.verticalGridView.setWindowAlignmentOffset(0)
        bn.verticalGridView.setWindowAlignmentOffsetPercent(2.0f)
        bn.verticalGridView.setWindowAlignment(0)

        adapter.setOnPlayClickListener {
            // The also block returns from the lambda right after the toast, so nothing below runs
            // while details are loading.
            if (movieDetail == null) showToastMessage(getString(R.string.please_wait)).also { return@setOnPlayClickListener }
            // False when details or the access flag are null, so unloaded or unknown access is
            // treated as no access.
            if (hasAccess()) {
                val intent = Intent(requireActivity(), PlaybackActivity::class.java)
                intent.putExtra(DetailsActivity.MOVIE, movieDetail)
                intent.putExtra(DetailsActivity.IS_TRAILER, false)
                // Series resume at the last watched season and episode, each defaulting to 1 when
                // unknown, and take the view model's season list along.
                if (movieDetail?.isSerial == true){
                    val seasonNumber = movieDetail?.last?.seasonNumber ?: 1
                    val episodeNumber = movieDetail?.last?.episodeNumber ?: 1
                    intent.putExtra(DetailsActivity.SEASONS, viewModel.seasons)
                    intent.putExtra(DetailsActivity.SEASON_NUMBER, seasonNumber)
                    intent.putExtra(DetailsActivity.EPISODE_NUMBER, episodeNumber)
                }
                getResult.launch(intent)
            } else {
                // Only an exact lowercase type "subscription" gets the subscription message; any
                // other type, including null, gets the movie purchase message.
                if(movieDetail?.type == "SUBSCRIPTION".lowercase(Locale.ROOT)) {
                    showToastMessage(getString(R.string.subscription_buy_info))
                } else showToastMessage(getString(R.string.movie_buy_info))
            }
        }
        // Trailers skip the access check; only loaded details are required.
        adapter.setOnTrailerClickListener {
            if (movieDetail == null) showToastMessage(getString(R.string.please_wait)).also { return@setOnTrailerClickListener }
            val intent = Intent(requireActivity(), PlaybackActivity::class.java)
            intent.putExtra(DetailsActivity.MOVIE, movieDetail)
            intent.putExtra(DetailsActivity.IS_TRAILER, true)
            getResult.launch(intent)
        }

        // First submit uses only the intent Movie so the screen has content before the detail
        // request answers; the detail collector submits again with the full response.
        adapter.submitData(mSelectedMovie!!)
        // The callback passes a season number, which is loaded for the selected movie's slug and
        // arrives through seasonUiState.
        adapter.setOnSeasonListener {
            val slug = mSelectedMovie?.slug ?: ""
            viewModel.getSeason(slug, it)
        }

        // Unlike the play button, this starts at the chosen season and the episode's own number
        // instead of the last watched one.
        adapter.setOnEpisodeClickedListener { seasonNumber, episode ->
            if (movieDetail == null)
                return@setOnEpisodeClickedListener showToastMessage(getString(R.string.please_wait))
            if (hasAccess()){
                val intent = Intent(requireActivity(), PlaybackActivity::class.java)
                intent.putExtra(DetailsActivity.MOVIE, movieDetail)
                intent.putExtra(DetailsActivity.IS_TRAILER, false)
                intent.putExtra(DetailsActivity.SEASONS, viewModel.seasons)
                intent.putExtra(DetailsActivity.EPISODE_NUMBER, episode.episodeNumber)
                intent.putExtra(DetailsActivity.SEASON_NUMBER, seasonNumber)
                getResult.launch(intent)
            } else {
                if (movieDetail?.type == "SUBSCRIPTION".lowercase(Locale.ROOT)) {
                    showToastMessage(getString(R.string.subscription_buy_info))
                } else showToastMessage(getString(R.string.movie_buy_info))
            }
        }

        adapter.setOnFavoriteClickListener {
            // Before details load the slug is empty and is still sent to the view model.
            val slug = movieDetail?.slug ?: ""
            // The flag is the current favorite state: true removes the favorite and false adds it.
            if (it) {
                viewModel.removeFavorite(slug)
            } else {
                viewModel.addFavorite(slug)
            }
        }

        adapter.setOnRelatedMoviesClickedListener {
            // A related movie opens a new DetailsActivity on top, with its own instance of this
            // screen.
            val intent = Intent(requireActivity(), DetailsActivity::class.java)
            intent.putExtra(DetailsActivity.MOVIE, it)
            startActivity(intent)
        }

        adapter.setOnStaffClickedListener {
            val intent = Intent(requireActivity(), StaffDetailActivity::class.java)
            intent.putExtra(StaffDetailActivity.STAFF_SLUG, it.slug)
            startActivity(intent)
        }

        adapter.setOnDescriptionClickedListener {
            val intent = Intent(requireActivity(), DescriptionDetailActivity::class.java)
            intent.putExtra(DescriptionDetailActivity.DESC, it)
            startActivity(intent)
        }
    }

    override fun collects() {
        // Tied to the view lifecycle, so collection pauses while the view is not started and stops
        // with the view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.movieDetailUiState.collect { state ->
                when (state) {
                    is UiStateObject.SUCCESS -> {
                        movieDetail = state.data
                        // Series also fetch the last watched season, defaulting to season 1, so
                        // the episode row matches where play resumes.
                        if (movieDetail?.isSerial == true){
                            val slug = movieDetail?.slug ?: ""
                            val seasonNumber = movieDetail?.last?.seasonNumber ?: 1
                            viewModel.getSeason(slug, seasonNumber)
                        }
                        adapter.submitData(mSelectedMovie!!, movieDetail, true)
                    }

                    is UiStateObject.ERROR -> Unit

                    is UiStateObject.LOADING -> Unit
                    else -> Unit
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.relatedMoviesUiState.collect { state ->
                when (state) {
                    is UiStateObject.SUCCESS -> {
                        // Null entries are dropped and missing data yields an empty row.
                        adapter.submitRelatedMovies(state.data?.objects?.filterNotNull() ?: emptyList())
                    }

                    is UiStateObject.ERROR -> Unit

                    is UiStateObject.LOADING -> Unit
                    else -> Unit
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.seasonUiState.collect { state ->
                when (state) {
                    is UiStateObject.SUCCESS -> {
                        // A success without season data leaves the current season untouched.
                        state.data?.let { season ->
                            adapter.updateSeason(season)
                        }
                    }

                    is UiStateObject.ERROR -> Unit
                    is UiStateObject.LOADING -> Unit
                    else -> Unit
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.favoriteUiState.collect { state ->
                when (state) {
                    is UiStateObject.SUCCESS -> {
                        // This state already carries the new favorite flag after an add or remove.
                        adapter.updateFavoriteButton(state.data)
                    }

                    is UiStateObject.ERROR -> Unit
                    is UiStateObject.LOADING -> Unit
                    else -> Unit
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.favoriteSlugListUiState.collect { state ->
                when (state) {
                    is UiStateObject.SUCCESS -> {
                        // The button shows favorited only if the slug list contains the selected
                        // movie's slug; a null list means not favorited.
                        adapter.updateFavoriteButton(state.data.movies?.contains(mSelectedMovie?.slug ?: "") ?: false)
                    }

                    is UiStateObject.ERROR -> Unit
                    is UiStateObject.LOADING -> Unit
                    else -> Unit
                }
            }
        }
    }

    private fun hasAccess(): Boolean = movieDetail?.access ?: false

    private fun initializeBackground(movie: Movie?) {
        // Loads the largest thumbnail as the backdrop, with default_background used both while
        // loading and on failure.
        Glide.with(requireActivity())
            .load(movie?.images?.thumbnail?.max)
            .centerCrop()
            .placeholder(R.drawable.default_background)
            .error(R.drawable.default_background)
            .into(object : CustomTarget<Drawable?>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                    // The view may already be gone when the image arrives
                    _bn?.detailBackgroundImage?.background = (resource)
                }

                // Clearing leaves whatever background is already set.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * For Movie items it opens DetailsActivity with a shared-element transition from the card's
     * main image named "hero"; items of any other type are ignored.
     */
    private inner class ItemViewClickedListener : OnItemViewClickedListener {
        override fun onItemClicked(
            itemViewHolder: Presenter.ViewHolder?,
            item: Any?,
            rowViewHolder: RowPresenter.ViewHolder,
            row: Row
        ) {
            if (item is Movie) {
                val intent = Intent(activity!!, DetailsActivity::class.java)
                // The extra key is the R.string.movie text and the value is this screen's selected
                // movie, not the clicked item.
                intent.putExtra(getResources().getString(R.string.movie), mSelectedMovie!!)

                val bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity!!,
                    (itemViewHolder?.view as ImageCardView).mainImageView,
                    "hero"
                )
                    .toBundle()
                startActivity(intent, bundle)
            }
        }
    }

    companion object {
        private const val TAG = "VideoDetailsFragment"
    }
}
