/*
 * Shows the user's favorite movies as rows grouped by genre on a TV screen, and changes the window
 * background to match the selected movie. onViewCreated binds the view, wires the adapter, starts
 * collecting the view model's saved-list state and then asks the view model to load favorites;
 * each SUCCESS state rebuilds the rows. Selecting a movie fills the title and info line, stores
 * the movie's image URI in mBackgroundUri and restarts a Timer. When the timer fires, it posts to
 * mHandler, which loads the image with Glide into the BackgroundManager. The binding is usable
 * only between onViewCreated and onDestroyView.
 */
package tv.cyridor.voxetv.ui.activities.main.fragments.saved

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
import tv.cyridor.voxetv.data.models.feature.Movie
import tv.cyridor.voxetv.databinding.FragmentSavedBinding
import tv.cyridor.voxetv.ui.activities.main.fragments.saved.views.MovieListAdapter
import tv.cyridor.voxetv.ui.activities.main.movie_detail.DetailsActivity
import tv.cyridor.voxetv.utils.extensions.hideSoftInput

@AndroidEntryPoint
class SavedFragment : Hilt_SavedFragment(layoutResId = R.layout.fragment_saved) {
    private var _bn: FragmentSavedBinding? = null
    /**
     * Throws if read before onViewCreated binds the view or after onDestroyView clears it.
     */
    private val bn get() = _bn ?: throw NullPointerException("cannot inflate")
    private lateinit var mBackgroundManager: BackgroundManager
    private var mDefaultBackground: Drawable? = null
    private lateinit var mMetrics: DisplayMetrics
    private var mBackgroundTimer: Timer? = null
    /**
     * Written by the selection listener and read only when the timer task runs, so the latest
     * selection wins.
     */
    private var mBackgroundUri: String? = null
    private val adapter = MovieListAdapter()
    private val viewModel by viewModels<SavedViewModel>()
    /**
     * Handler() takes the looper of the thread that builds the fragment, so posted work runs there
     * rather than on the Timer's thread.
     */
    private val mHandler = Handler()

    companion object {
        // Milliseconds; a new selection within this window cancels the pending load, so quick
        // scrolling loads only the last movie's image.
        private const val BACKGROUND_UPDATE_DELAY = 300

        fun getInstance() = SavedFragment()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Needs the activity's window, so it runs once the activity exists.
        prepareBackgroundManager()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _bn = FragmentSavedBinding.bind(view)
        activity?.hideSoftInput()
        setUpUI()
        collects()

        // Called after collects() has set up the collector for savedListUiState.
        viewModel.getFavoriteList()
    }

    override fun setUpUI() {
        bn.apply {
            /**
             * init main row
             */

            rowContent.adapter = adapter
            rowContent.itemAlignmentOffset = 0
            rowContent.itemAlignmentOffsetPercent = BaseGridView.ITEM_ALIGN_OFFSET_PERCENT_DISABLED
            rowContent.windowAlignmentOffset = 0
            // With no-edge alignment, the focused item's key line sits 2% into the grid rather
            // than snapping to an edge.
            rowContent.windowAlignmentOffsetPercent = 2F
            rowContent.windowAlignment = BaseGridView.WINDOW_ALIGN_NO_EDGE

            adapter.apply {
                setOnSelectedListener { item ->
                    movieTitle.text = item.title ?: ""
                    // Example: genres Drama and Comedy fold to ", Drama, Comedy", and dropping the
                    // first comma gives " Drama, Comedy"; a null genre list gives "".
                    val genres = (item.genre?.fold("") { acc, genre -> "$acc, ${genre.name}" } ?: "").replaceFirst(",", "")
                    // A null ageGroup shows as "0+", and a trailing ".00" is removed from the
                    // rating's text.
                    movieAgeGroupGenre.text = "${item.ageGroup ?: 0}+ $genres ${item.rating.toString().removeSuffix(".00")}"
                    mBackgroundUri = item.images?.thumbnail?.max
                    startBackgroundTimer()
                }
                setOnClickListener { item ->
                    startActivity(
                        Intent(requireActivity(), DetailsActivity::class.java).also {
                            // The Movie travels as an intent extra, so it must fit one of
                            // putExtra's parcelable or serializable overloads.
                            it.putExtra(DetailsActivity.MOVIE, item)
                        }
                    )
                }
            }
        }
    }

    override fun collects() {
        // Bound to the view lifecycle: collection pauses below STARTED and stops when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.savedListUiState.collect { uiState ->
                when (uiState) {
                    is UiStateObject.SUCCESS -> {
                        bn.textsShimmer.stopShimmer()
                        bn.movieListShimmer.stopShimmer()
                        bn.textsShimmer.visibility = View.GONE
                        bn.movieListShimmer.visibility = View.GONE
                        bn.movieTitleDesLayout.visibility = View.VISIBLE
                        bn.rowContent.visibility = View.VISIBLE

                        // Null objects become an empty list, so an empty row list is submitted.
                        val objects = uiState.data.objects ?: emptyList()
                        val categories = mutableListOf<CategoryMovie>()
                        // group movies by the slug of their first genre
                        val moviesByGenreSlug = mutableMapOf<String?, MutableList<Movie>>()
                        // mutableMapOf keeps insertion order, so groups follow the order their
                        // first movie appears; a null or empty genre list groups under the null key.
                        objects.forEach { m -> moviesByGenreSlug.getOrPut(m.genre?.firstOrNull()?.slug) { mutableListOf() }.add(m) }
                        moviesByGenreSlug.forEach { (key, value) ->
                            val genre = Genre(name = value.first().genre?.firstOrNull()?.name, slug = key)
                            categories.add(CategoryMovie(genre = genre, movies = value))
                        }

                        // sortByDescending is stable, so groups of equal size keep their
                        // first-seen order. Example: groups A(2), B(5) and null(1) become B, A,
                        // null.
                        if (categories.size > 1)
                            categories.sortByDescending { categoryMovie -> categoryMovie.movies?.size }
                        adapter.submitList(categories)
                        bn.rowContent.requestFocus(0)
                    }
                    is UiStateObject.ERROR -> {
                        bn.textsShimmer.stopShimmer()
                        bn.movieListShimmer.stopShimmer()
                        bn.textsShimmer.visibility = View.GONE
                        bn.movieListShimmer.visibility = View.GONE
                        // Unlike SUCCESS, this leaves the title layout and row hidden, so only the
                        // toast is shown.
                        showToastMessage(uiState.message)
                    }
                    is UiStateObject.LOADING -> {
                        bn.textsShimmer.startShimmer()
                        bn.movieListShimmer.startShimmer()
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _bn = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled only here, so a task that was already posted still runs and
        // relies on the activity check in updateBackground.
        mBackgroundTimer?.cancel()
    }

    private fun prepareBackgroundManager() {
        mBackgroundManager = BackgroundManager.getInstance(activity)
        if (!mBackgroundManager.isAttached) {
            mBackgroundManager.attach(requireActivity().window)
        }
        mDefaultBackground = ContextCompat.getDrawable(requireActivity(), R.drawable.default_background)
        mMetrics = DisplayMetrics().also {
            requireActivity().windowManager.defaultDisplay.getMetrics(it)
        }
        // The default background stays in place until the first selection loads an image.
        mBackgroundManager.drawable = mDefaultBackground
    }

    private fun updateBackground(uri: String?) {
        // The target is sized to the full screen in pixels, so centerCrop fills the background.
        val width = mMetrics.widthPixels
        val height = mMetrics.heightPixels
        // A task posted before the fragment left its activity finds none and does nothing.
        Glide.with(activity ?: return)
            .load(uri)
            .centerCrop()
            .error(mDefaultBackground)
            .into(
                object : CustomTarget<Drawable>(width, height) {
                    override fun onResourceReady(drawable: Drawable, transition: Transition<in Drawable>?) {
                        mBackgroundManager.drawable = drawable
                    }

                    // The current background is left unchanged when Glide clears the load.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                },
            )
        // By this point the task has fired, so cancelling ends the finished Timer's thread.
        mBackgroundTimer?.cancel()
    }

    internal fun startBackgroundTimer() {
        // Cancelling the previous timer drops its pending task, which debounces selection changes.
        mBackgroundTimer?.cancel()
        mBackgroundTimer = Timer().also {
            it.schedule(UpdateBackgroundTask(), BACKGROUND_UPDATE_DELAY.toLong())
        }
    }

    private inner class UpdateBackgroundTask : TimerTask() {
        override fun run() {
            // TimerTask.run executes on the Timer's background thread; posting moves the Glide and
            // BackgroundManager calls onto the handler's thread.
            mHandler.post { updateBackground(mBackgroundUri) }
        }
    }
}
