/*
 * Shows the user's watched movies as rows grouped by genre, with the selected movie's title,
 * details and a backdrop image that updates after a short delay. onViewCreated binds the layout,
 * wires the adapter callbacks, starts collecting the view model's history state and then asks it
 * to load. The success branch turns the history list into genre rows. Each selection stores its
 * thumbnail address in mBackgroundUri and restarts a timer whose task hands the Glide load back
 * through mHandler, so fast scrolling loads only the last selection.
 */
package tv.cyridor.voxetv.ui.activities.main.browsing_history.fragments

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.leanback.app.BackgroundManager
import androidx.leanback.widget.BaseGridView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.data.models.UiStateObject
import tv.cyridor.voxetv.data.models.category.CategoryMovie
import tv.cyridor.voxetv.data.models.feature.Genre
import tv.cyridor.voxetv.databinding.FragmentBrowsingHistoryBinding
import tv.cyridor.voxetv.ui.activities.main.fragments.saved.views.MovieListAdapter
import tv.cyridor.voxetv.ui.activities.main.movie_detail.DetailsActivity
import tv.cyridor.voxetv.utils.extensions.hideSoftInput

@AndroidEntryPoint
class BrowsingHistoryFragment : Hilt_BrowsingHistoryFragment(R.layout.fragment_browsing_history) {

    private var _bn: FragmentBrowsingHistoryBinding? = null
    /**
     * Non-null access to the binding; reading it before onViewCreated sets _bn throws.
     */
    private val bn get() = _bn ?: throw NullPointerException("cannot inflate")

    private lateinit var mBackgroundManager: BackgroundManager
    private var mDefaultBackground: Drawable? = null
    private lateinit var mMetrics: DisplayMetrics
    private var mBackgroundTimer: Timer? = null
    /**
     * Written by the selection listener and read only when the timer task runs, so the task always
     * loads the latest selection.
     */
    private var mBackgroundUri: String? = null

    private val viewModel: BrowsingFragmentViewModel by viewModels()

    private val adapter = MovieListAdapter()

    private val mHandler = Handler()

    companion object {
        // Milliseconds a selection must stay unchanged before its backdrop loads.
        private const val BACKGROUND_UPDATE_DELAY = 300

        fun newInstance(): BrowsingHistoryFragment {
            return BrowsingHistoryFragment()
        }
    }


    /**
     * Runs once the host activity exists, so the background manager can attach to its window.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        prepareBackgroundManager()
    }

    /**
     * The binding must be set first because setUpUI and the collector both read bn; the load
     * request comes after collection is set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _bn = FragmentBrowsingHistoryBinding.bind(view)

        activity?.hideSoftInput()

        setUpUI()
        collects()
        viewModel.getMovieHistories()
    }

    override fun setUpUI() {
        bn.rowContent.adapter = adapter
        // Items align 10 px into themselves with no percentage, and the window keyline sits at
        // offset 0 with no edge exception, so the focused row stays pinned at the top while
        // scrolling.
        bn.rowContent.itemAlignmentOffset = 10
        bn.rowContent.itemAlignmentOffsetPercent = BaseGridView.ITEM_ALIGN_OFFSET_PERCENT_DISABLED

        bn.rowContent.windowAlignmentOffset = 0
        bn.rowContent.windowAlignmentOffsetPercent = 0f
        bn.rowContent.windowAlignment = BaseGridView.WINDOW_ALIGN_NO_EDGE

        // Genres are joined with commas, so genres Drama then Comedy give "Drama, Comedy".
        adapter.setOnSelectedListener {
            bn.movieTitle.text = it.title ?: ""
            var genres = ""
            it.genre?.forEach { g ->
                genres = if (genres.isEmpty()) "${g.name}" else "$genres, ${g.name}"
            }
            // A missing age group shows as "0+", and a rating whose text is "8.00" shows as "8".
            bn.movieAgeGroupGenre.text = "${it.ageGroup ?: 0}+ $genres ${it.rating.toString().removeSuffix(".00")}"
            mBackgroundUri = it.images?.thumbnail?.max
            startBackgroundTimer()
        }
        // Opens the detail screen with the clicked movie passed under DetailsActivity.MOVIE.
        adapter.setOnClickListener {
            val intent = Intent(requireActivity(), DetailsActivity::class.java)
            intent.putExtra(DetailsActivity.MOVIE, it)
            startActivity(intent)
        }
    }

    override fun collects() {

        // Collection is tied to the view lifecycle and pauses while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.historyMoviesUiState.collect { uiState ->
                when (uiState) {
                    is UiStateObject.SUCCESS -> {
                        bn.textsShimmer.stopShimmer()
                        bn.movieListShimmer.stopShimmer()
                        bn.textsShimmer.visibility = View.GONE
                        bn.movieListShimmer.visibility = View.GONE

                        bn.movieTitleDesLayout.visibility = View.VISIBLE
                        bn.rowContent.visibility = View.VISIBLE

                        // A null object list is treated as empty, which gives an empty row list.
                        val histories = uiState.data.objects ?: listOf()
                        val historyMovies = mutableListOf<CategoryMovie>()

                        // Group the watched movies by the slug of their first genre
                        val groupByGenre = histories.groupBy { it.movie?.genre?.firstOrNull()?.slug }
                        // Movies with no genre share the null key and form one row whose Genre has
                        // a null name and slug.
                        groupByGenre.forEach {
                            val genreSlug = it.key
                            val movies = it.value.map { history ->
                                history.movie!!
                            }
                            // The row title comes from the first movie of the group; groupBy never
                            // yields an empty group, so first() has an element.
                            val category =
                                CategoryMovie(Genre(movies.first().genre?.firstOrNull()?.name, genreSlug), null, movies.toList())
                            historyMovies.add(category)
                        }

                        if (historyMovies.size > 1) {
                            // Rows are ordered by movie count, largest first: five dramas and two
                            // comedies put the Drama row on top.
                            historyMovies.sortByDescending { it.movies?.size }
                        }

                        adapter.submitList(historyMovies)
                        bn.rowContent.requestFocus(0)
                    }
                    is UiStateObject.ERROR -> {
                        bn.textsShimmer.stopShimmer()
                        bn.movieListShimmer.stopShimmer()
                        bn.textsShimmer.visibility = View.GONE
                        bn.movieListShimmer.visibility = View.GONE
                        // On error only the placeholders are removed; the message is shown as a
                        // toast.
                        showToastMessage(uiState.message)
                    }
                    is UiStateObject.LOADING -> {
                        bn.movieListShimmer.startShimmer()
                    }
                    else -> Unit
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops any scheduled backdrop task from firing after destruction.
        mBackgroundTimer?.cancel()
    }

    private fun prepareBackgroundManager() {
        // The manager is shared per activity, so attaching is skipped when it is already attached
        // to the window.
        mBackgroundManager = BackgroundManager.getInstance(activity)
        if (!mBackgroundManager.isAttached) {
            mBackgroundManager.attach(requireActivity().window)
        }
        mDefaultBackground =
            ContextCompat.getDrawable(requireActivity(), R.drawable.default_background)
        mMetrics = DisplayMetrics()
        // Screen size is read once and used as the target size for every backdrop load.
        requireActivity().windowManager.defaultDisplay.getMetrics(mMetrics)
        mBackgroundManager.drawable = mDefaultBackground
    }

    /**
     * Loads the image centre-cropped to the screen size and, when it is ready, puts it on the
     * activity-wide backdrop.
     */
    private fun updateBackground(uri: String?) {
        val width = mMetrics.widthPixels
        val height = mMetrics.heightPixels
        // A task posted before the fragment left its activity finds none and does nothing.
        Glide.with(activity ?: return)
            .load(uri)
            .centerCrop()
            .error(mDefaultBackground)
            .into(object : CustomTarget<Drawable?>(width, height) {
                override fun onResourceReady(
                    drawable: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    mBackgroundManager.drawable = drawable
                }

                override fun onLoadCleared(drawable: Drawable?) {
                }
            })
        // The single scheduled task has already run by now, so this only stops the timer's thread.
        mBackgroundTimer?.cancel()
    }

    private fun startBackgroundTimer() {
        // Each call drops the pending task: three selections 100 ms apart load only the third, 300
        // ms after it.
        mBackgroundTimer?.cancel()
        mBackgroundTimer = Timer()
        mBackgroundTimer?.schedule(UpdateBackgroundTask(), BACKGROUND_UPDATE_DELAY.toLong())
    }

    private inner class UpdateBackgroundTask : TimerTask() {

        /**
         * Runs on the timer's own thread, so the Glide call is posted through mHandler rather than
         * made here.
         */
        override fun run() {
            mHandler.post { updateBackground(mBackgroundUri) }
        }
    }
}
