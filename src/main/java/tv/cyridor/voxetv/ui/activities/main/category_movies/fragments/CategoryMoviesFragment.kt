/*
 * Lists a category's movies in a leanback grid and, for the focused item, fills in the title and
 * details line and swaps the window background. onViewCreated binds the views, wires the adapter
 * callbacks, starts collecting view-model state and then requests the movies; LOADING, SUCCESS and
 * ERROR drive the shimmer, the grid and a toast. Each selection stores the item's thumbnail URI
 * and restarts a 300 ms timer, whose task posts back to load that URI with Glide into the
 * BackgroundManager prepared in onActivityCreated.
 */
package tv.cyridor.voxetv.ui.activities.main.category_movies.fragments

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
import tv.cyridor.voxetv.data.models.category.MoviesByCategoryResponse
import tv.cyridor.voxetv.databinding.CategoryMoviesFragmentBinding
import tv.cyridor.voxetv.ui.activities.main.fragments.saved.views.MovieListAdapter
import tv.cyridor.voxetv.ui.activities.main.movie_detail.DetailsActivity
import tv.cyridor.voxetv.utils.extensions.hideSoftInput

private const val CATEGORY_SLUG = "category_slug"

@AndroidEntryPoint
class CategoryMoviesFragment : Hilt_CategoryMoviesFragment(R.layout.category_movies_fragment) {

    private var _bn: CategoryMoviesFragmentBinding? = null
    /**
     * Throws until onViewCreated has bound the views, so bn is usable only from then on.
     */
    internal val bn get() = _bn ?: throw NullPointerException("cannot inflate")
    private var slug: String = ""

    internal val adapter = MovieListAdapter()
    private val viewModel: CategoryMoviesViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            slug = bundle.getString(CATEGORY_SLUG, "")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        prepareBackgroundManager()

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _bn = CategoryMoviesFragmentBinding.bind(view)
        activity?.hideSoftInput()
        setUpUI()
        collects()
        viewModel.getMoviesByCategory(slug)
    }

    override fun setUpUI(){
        bn.rowContent.adapter = adapter

        // This aligns items by a fixed 10 px offset, with percentage alignment disabled.
        bn.rowContent.itemAlignmentOffset = 10
        bn.rowContent.itemAlignmentOffsetPercent = BaseGridView.ITEM_ALIGN_OFFSET_PERCENT_DISABLED
        bn.rowContent.windowAlignmentOffset = 0
        bn.rowContent.windowAlignmentOffsetPercent = 0f
        bn.rowContent.windowAlignment = BaseGridView.WINDOW_ALIGN_NO_EDGE


        adapter.setOnSelectedListener { item ->
            bn.movieTitle.text = item.title ?: ""
            // Joins genre names with commas, so Drama and Comedy give "Drama, Comedy".
            var genreNames = ""
            item.genre?.let { genres ->
                for (genre in genres) {
                    genreNames = if (genreNames.isEmpty()) {
                        genre.name.toString()
                    } else {
                        "$genreNames, ${genre.name}"
                    }
                }
            }
            // A null age group shows as 0, and rating text ending in .00 drops that suffix: age 16
            // and rating 7.00 give "16+ Drama, Comedy 7".
            val genreFormat = "${item.ageGroup ?: 0}+ $genreNames ${item.rating.toString().removeSuffix(".00")}"
            bn.movieAgeGroupGenre.text = genreFormat
            // Only the URI is stored here; the timer task reads it when it fires, so the most
            // recent selection wins.
            mBackgroundUri = item.images?.thumbnail?.max
            startBackgroundTimer()
        }

        adapter.setOnClickListener { item ->
            val intent = Intent(requireActivity(), DetailsActivity::class.java)
            intent.putExtra(DetailsActivity.MOVIE, item)
            startActivity(intent)
        }
    }

    override fun collects(){
        // The request in onViewCreated may emit before collection starts at STARTED, but the flow
        // replays its last state, so that state still arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.categoryMoviesUiState.collect{ uiState ->
                when(uiState){
                    is UiStateObject.SUCCESS -> {
                        bn.movieListShimmer.stopShimmer()
                        bn.movieListShimmer.visibility = View.GONE
                        bn.rowContent.visibility = View.VISIBLE
                        // A response without objects shows an empty list.
                        adapter.submitList((uiState.data as MoviesByCategoryResponse).objects ?: listOf())
                    }
                    is UiStateObject.ERROR -> {
                        bn.movieListShimmer.stopShimmer()
                        bn.movieListShimmer.visibility = View.GONE
                        showToastMessage(uiState.message)
                    }
                    is UiStateObject.LOADING -> {
                        bn.movieListShimmer.startShimmer()
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a background update that is still waiting for its timer to fire.
        mBackgroundTimer?.cancel()
    }



    internal lateinit var mBackgroundManager: BackgroundManager
    private var mDefaultBackground: Drawable? = null
    private lateinit var mMetrics: DisplayMetrics
    private var mBackgroundTimer: Timer? = null
    internal var mBackgroundUri: String? = null
    /**
     * Handler() takes the Looper of the thread that constructs the fragment, and the timer task
     * posts through it to get back onto that thread.
     */
    private val mHandler = Handler()

    private fun prepareBackgroundManager() {
        mBackgroundManager = BackgroundManager.getInstance(activity)
        // One BackgroundManager exists per activity, and attaching it twice throws, so a
        // re-created fragment skips the attach.
        if (!mBackgroundManager.isAttached) {
            mBackgroundManager.attach(requireActivity().window)
        }
        mDefaultBackground = ContextCompat.getDrawable(requireActivity(), R.drawable.default_background)
        mMetrics = DisplayMetrics()
        // The screen size in pixels becomes the Glide target size in updateBackground, so the
        // image is decoded at full-screen size.
        requireActivity().windowManager.defaultDisplay.getMetrics(mMetrics)
        mBackgroundManager.drawable = mDefaultBackground

    }

    private inner class UpdateBackgroundTask : TimerTask() {
        override fun run() {
            // The timer thread only hands off the load; updateBackground runs on the main thread.
            mHandler.post { updateBackground(mBackgroundUri) }
        }
    }

    private fun updateBackground(uri: String?) {
        val width = mMetrics.widthPixels
        val height = mMetrics.heightPixels
        // A task posted before the fragment left its activity finds none and does nothing.
        Glide.with(activity ?: return)
            .load(uri)
            .centerCrop()
            .error(mDefaultBackground)
            .into(object : CustomTarget<Drawable>(width, height) {
                override fun onResourceReady(drawable: Drawable, transition: Transition<in Drawable>?) {
                    mBackgroundManager.drawable = drawable
                }

                // Nothing is released here; the manager keeps showing its last drawable.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        // The timer's single task has already run, so cancelling here ends the timer's thread.
        mBackgroundTimer?.cancel()
    }

    internal fun startBackgroundTimer() {
        // Debounces selection: each call cancels the pending task and schedules a new one 300 ms
        // later, so crossing three items 100 ms apart loads only the third item's background.
        mBackgroundTimer?.cancel()
        mBackgroundTimer = Timer().apply {
            schedule(UpdateBackgroundTask(), BACKGROUND_UPDATE_DELAY.toLong())
        }
    }

    companion object {

        private const val BACKGROUND_UPDATE_DELAY = 300

        @JvmStatic
        fun newInstance(slug: String): CategoryMoviesFragment {
            return CategoryMoviesFragment().apply {
                // The slug goes into the arguments so it is restored when the fragment is
                // re-created, and onCreate reads it back.
                this.arguments = Bundle().apply {
                    this.putString(CATEGORY_SLUG, slug)
                }
            }
        }
    }
}
