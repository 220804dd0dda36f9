/*
 * Builds a leanback home screen of card rows from five view-model streams, and drives the screen
 * background from whichever card has focus. Each collector in collects() stores its list and calls
 * createRows() only once all five lists are non-null. The rows are therefore built when the last
 * stream arrives and rebuilt on any later success. Until then, placeholder shimmer rows fill
 * mRowsAdapter. Selecting a card records a background URI and type and restarts a 300 ms timer,
 * whose task posts updateBackground to mHandler to load the image into the BackgroundManager. A
 * sticky MovieTrackRequest received between onStart and onStop is forwarded to the view model, and
 * a successful saveLastState reloads the watch history.
 */
package tv.cyridor.voxetv.ui.activities.main.fragments.home

import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.viewModels
import androidx.leanback.app.BackgroundManager
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.lifecycle.lifecycleScope
import androidx.palette.graphics.Palette
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.data.enums.HomeBackgroundImageType
import tv.cyridor.voxetv.data.models.UiStateObject
import tv.cyridor.voxetv.data.models.banner.Banners
import tv.cyridor.voxetv.data.models.category.Category
import tv.cyridor.voxetv.data.models.channels.Channel
import tv.cyridor.voxetv.data.models.feature.Feature
import tv.cyridor.voxetv.data.models.feature.Movie
import tv.cyridor.voxetv.data.models.movie_track.MovieHistory
import tv.cyridor.voxetv.data.models.movie_track.MovieTrackRequest
import tv.cyridor.voxetv.data.models.movie_track.MovieTrackResponse
import tv.cyridor.voxetv.ui.activities.main.all_channels.AllChannelsActivity
import tv.cyridor.voxetv.ui.activities.main.category_movies.CategoryMoviesActivity
import tv.cyridor.voxetv.ui.activities.main.channel_playback.ChannelPlaybackActivity
import tv.cyridor.voxetv.ui.activities.main.fragments.home.views.BannerPresenterSelector
import tv.cyridor.voxetv.ui.activities.main.fragments.home.views.CardListRow
import tv.cyridor.voxetv.ui.activities.main.fragments.home.views.CategoryPresenterSelector
import tv.cyridor.voxetv.ui.activities.main.fragments.home.views.ChannelPresenter
import tv.cyridor.voxetv.ui.activities.main.fragments.home.views.MovieHistoryPresenter
import tv.cyridor.voxetv.ui.activities.main.fragments.home.views.MoviePresenterSelector
import tv.cyridor.voxetv.ui.activities.main.fragments.home.views.MovieRowPresenterSelector
import tv.cyridor.voxetv.ui.activities.main.movie_detail.DetailsActivity
import java.util.Timer
import java.util.TimerTask
import kotlin.reflect.KProperty

/**
 * Hilt supplies the view model; adapter, selectedPosition and the two listener properties written
 * below are inherited from the base class.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

    /**
     * Null means that stream has not succeeded yet, and the null checks in collects() use this as
     * the readiness flag. Starting these as empty lists would let rows be built before all data
     * had arrived.
     */
    var bannerList: ArrayList<Banners>? = null
    var featureList: ArrayList<Feature>? = null
    var categoryList: ArrayList<Category>? = null
    var movieHistoryList: ArrayList<MovieHistory>? = null
    var channelList: ArrayList<Channel>? = null

    companion object {
        /**
         * Returns a new fragment on every call; nothing is cached.
         */
        fun getInstance(): HomeFragment {
            return HomeFragment()
        }

        /**
         * Milliseconds between a selection and the background change. Each new selection inside
         * this window cancels the previous timer, so fast scrolling loads only the last card's
         * image.
         */
        private const val BACKGROUND_UPDATE_DELAY = 300
    }

    private lateinit var mBackgroundManager: BackgroundManager
    private var mDefaultBackground: Drawable? = null
    private lateinit var mMetrics: DisplayMetrics
    /**
     * Replaced on each selection and cancelled after each update, so it holds at most one pending
     * UpdateBackgroundTask.
     */
    private var mBackgroundTimer: Timer? = null
    /**
     * Together with mBackgroundUri, this is written by the selection listener and read by the
     * timer task when it fires. The values used are therefore the latest ones at firing time.
     */
    private var mBackgroundType = HomeBackgroundImageType.BANNER
    private var mBackgroundUri: String? = null
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment. The
     * timer task uses it to move updateBackground off the Timer's own thread.
     */
    private val mHandler = Handler()
    /**
     * The top-level list of rows. It holds shimmer rows first and is cleared and refilled by
     * createRows().
     */
    val mRowsAdapter = ArrayObjectAdapter(MovieRowPresenterSelector())

    private val viewModel: HomeViewModel by viewModels()
    /**
     * Runs in the constructor, so the adapter and listeners are set before onViewCreated starts
     * filling the adapter.
     */
    init {
        initAdapters()
        initListeners()
    }

    /**
     * Each block is tied to the view lifecycle. Collection waits while the view is below STARTED
     * and ends when the view is destroyed, so a new view gets fresh collectors.
     */
    private fun collects() {

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.bannerList.collect{
                when (it) {
                    is UiStateObject.SUCCESS -> {
                        bannerList = ArrayList()
                        bannerList?.addAll(it.data.objects ?: emptyList())
                        // Only the last of the five streams to succeed builds the rows; the
                        // earlier ones just store their data.
                        if (featureList == null || categoryList == null || movieHistoryList == null || channelList == null)
                            return@collect
                        createRows()
                    }
                    is UiStateObject.ERROR -> {}
                    is UiStateObject.LOADING -> {}
                    else -> {}
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.featureListUiState.collect {
                when (it) {
                    is UiStateObject.SUCCESS -> {
                        featureList = ArrayList()
                        featureList?.addAll(it.data.objects ?: emptyList())
                        if (bannerList == null || categoryList == null || movieHistoryList == null || channelList == null)
                            return@collect
                        createRows()
                    }
                    is UiStateObject.ERROR -> {}
                    is UiStateObject.LOADING -> {}
                    else -> {}
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.categoryListUiState.collect {
                when (it) {
                    is UiStateObject.SUCCESS -> {
                        categoryList = ArrayList()
                        categoryList?.addAll(it.data.objects)

                        // Third place, or last when the server sends fewer than two. The
                        // "tv_channels" slug is what the click listener routes to
                        // AllChannelsActivity.
                        categoryList?.add(
                            minOf(2, it.data.objects.size), Category(
                                slug = "tv_channels",
                                name = getString(R.string.tv_channels),
                            )
                        )
                        if (bannerList == null || featureList == null || movieHistoryList == null || channelList == null)
                            return@collect
                        createRows()
                    }
                    is UiStateObject.ERROR -> {}
                    is UiStateObject.LOADING -> {
                        // Appends another banner placeholder after the shimmer rows added in
                        // onViewCreated; createRows() later clears it along with the rest.
                        mRowsAdapter.add(createBannerShimmerRow())
                    }
                    else -> {}
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.historyMoviesUiState.collect {
                when (it) {
                    is UiStateObject.SUCCESS -> {
                        // This stream can succeed again after saveLastState triggers
                        // getMovieHistories, so the list is replaced and the rows are rebuilt each
                        // time.
                        movieHistoryList?.clear()
                        movieHistoryList = ArrayList()
                        movieHistoryList?.addAll(it.data.objects ?: emptyList())
                        if (bannerList != null && featureList != null && categoryList != null && channelList != null)
                            createRows()
                        // Runs on every history success, whether or not the rows were rebuilt.
                        removeSticky()
                    }
                    is UiStateObject.ERROR -> {}
                    is UiStateObject.LOADING -> {}
                    else -> {}
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.channelsUiState.collect {
                when (it) {
                    is UiStateObject.SUCCESS -> {
                        channelList = ArrayList()
                        channelList?.addAll(it.data.objects?:emptyList())
                        if (bannerList == null || featureList == null || categoryList == null || movieHistoryList == null)
                            return@collect
                        createRows()
                    }
                    is UiStateObject.ERROR -> {}
                    is UiStateObject.LOADING -> {}
                    else -> {}
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted{
            viewModel.saveLastState.collect{
                when (it) {
                    is UiStateObject.SUCCESS -> {
                        // A saved playback state refreshes the history, and that success then
                        // rebuilds the rows through the history collector.
                        viewModel.getMovieHistories()
                    }
                    is UiStateObject.ERROR -> {}
                    is UiStateObject.LOADING -> {}
                    else -> {}
                }
            }
        }
    }

    fun removeSticky(){
        // Removing the sticky request keeps it from being redelivered on the next register.
        EventBus.getDefault().getStickyEvent(MovieTrackRequest::class.java)?.let {
            EventBus.getDefault().removeStickyEvent(it)
        }
    }

    private fun initAdapters() {
        // The row adapter is installed once; afterwards only its contents change.
        adapter = mRowsAdapter
    }

    private fun prepareBackgroundManager() {
        // getInstance gives one manager per activity, so the isAttached check avoids attaching the
        // same window a second time when the fragment is recreated.
        mBackgroundManager = BackgroundManager.getInstance(activity)
        if (!mBackgroundManager.isAttached) {
            mBackgroundManager.attach(requireActivity().window)
        }
        mDefaultBackground = ContextCompat.getDrawable(requireActivity(), R.drawable.default_background)
        mMetrics = DisplayMetrics()
        // The screen size read here becomes the target size of every Glide background load.
        // Because mMetrics is lateinit, updateBackground must not run before this point.
        requireActivity().windowManager.defaultDisplay.getMetrics(mMetrics)
        mBackgroundManager.drawable = mDefaultBackground
    }

    private fun initListeners() {
        onItemViewSelectedListener = ItemViewSelectedListener()
        onItemViewClickedListener = ItemViewClickedListener()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Sets up the background manager before the base class handles the callback.
        prepareBackgroundManager()
        super.onActivityCreated(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUI()
        // collects() is called before the shimmer rows are added, but its flows are only collected
        // once the view reaches STARTED. The shimmer rows therefore go in first, and a later
        // createRows() clears them.
        collects()
        createShimmerRows()
    }

    /**
     * Rows go in this order: banners, categories, history and channels (each only when non-empty),
     * then one row per feature. Example: 3 features, empty history and 4 channels give 1+1+1+3 = 6
     * rows.
     */
    fun createRows() {
        mRowsAdapter.clear()
        mRowsAdapter.add(createBannerRow())
        mRowsAdapter.add(createCategoryRow())
        if (movieHistoryList?.isNotEmpty() == true)
            mRowsAdapter.add(createMovieHistoryRow())
        if (channelList?.isNotEmpty() == true)
            mRowsAdapter.add(createChannelsRow())
        featureList?.let {
            for (feature in it) {
                mRowsAdapter.add(createMovieRow(feature))
            }
        }
        // Moves focus back to the first row, since clearing the adapter discards the previous
        // selection.
        selectedPosition = 0
    }

    /**
     * Adds 1 banner row of 9 cards, 1 category row of 5 and 11 movie rows of 13, for 13 rows in
     * all. Every card has an empty slug, so the click handler ignores it.
     */
    private fun createShimmerRows() {
        mRowsAdapter.add(createBannerShimmerRow())
        mRowsAdapter.add(createCategoryShimmerRow())
        repeat(11) {
            mRowsAdapter.add(createMovieShimmerRow())
        }
    }

    fun createBannerShimmerRow(): Row {
        val presenterSelector = activity?.baseContext?.let { BannerPresenterSelector(it) }
        val adapter = ArrayObjectAdapter(presenterSelector).apply {
            repeat(9) {
                // Sets the same featureType that createBannerRow gives to real banners.
                add(Banners(slug = "").apply { featureType = HomeBackgroundImageType.BANNER })
            }
        }
        val headerItem = HeaderItem("")
        return CardListRow(headerItem, adapter)
    }

    private fun createBannerRow(): Row {
        val presenterSelector = activity?.baseContext?.let { BannerPresenterSelector(it) }
        val adapter = ArrayObjectAdapter(presenterSelector)
        bannerList?.forEach {
            // The click handler copies this featureType into the Movie it sends to
            // DetailsActivity.
            it.featureType = HomeBackgroundImageType.BANNER
            adapter.add(it)
        }
        val headerItem = HeaderItem("")
        return CardListRow(headerItem, adapter)
    }

    private fun createCategoryShimmerRow(): Row {
        val presenterSelector = activity?.baseContext?.let { CategoryPresenterSelector(it) }
        val adapter = ArrayObjectAdapter(presenterSelector).apply {
            repeat(5) {
                add(Category(slug = ""))
            }
        }
        val headerItem = HeaderItem("")
        return CardListRow(headerItem, adapter)
    }

    private fun createCategoryRow(): Row {
        val presenterSelector = activity?.baseContext?.let {
            CategoryPresenterSelector(it)
        }
        val adapter = ArrayObjectAdapter(presenterSelector)

        categoryList?.forEach {
            adapter.add(it)
        }

        val headerItem = HeaderItem("")
        return CardListRow(headerItem, adapter)
    }

    private fun createMovieShimmerRow(): Row {
        val presenterSelector = activity?.baseContext?.let { MoviePresenterSelector(it) }
        val adapter = ArrayObjectAdapter(presenterSelector).apply {
            repeat(13) {
                add(Movie(slug = ""))
            }
        }

        val headerItem = HeaderItem("")
        return CardListRow(headerItem, adapter)
    }

    private fun createMovieRow(feature: Feature): Row {
        val presenterSelector = activity?.baseContext?.let { MoviePresenterSelector(it) }
        val adapter = ArrayObjectAdapter(
            presenterSelector
        )
        feature.movies?.forEach {
            adapter.add(it)
        }
        // A feature without a title gets an empty header.
        val headerItem = HeaderItem(feature.title ?: "")
        return CardListRow(headerItem, adapter)
    }

    private fun createMovieHistoryRow(): Row {
        val presenterSelector = activity?.baseContext?.let { MovieHistoryPresenter(it) }
        val adapter = ArrayObjectAdapter(presenterSelector)
        movieHistoryList?.forEach {
            adapter.add(it)
        }
        val headerItem = HeaderItem(getString(R.string.recently_watched))
        return CardListRow(headerItem, adapter)
    }

    private fun createChannelsRow(): Row {
        val presenterSelector = activity?.baseContext?.let { ChannelPresenter(it) }
        val adapter = ArrayObjectAdapter(
            presenterSelector
        )
        (channelList ?: emptyList()).forEach {
            adapter.add(it)
        }
        val headerItem = HeaderItem(getString(R.string.channels))
        return CardListRow(headerItem, adapter)
    }


    private fun updateBackground(
        uri: String?,
        type: HomeBackgroundImageType = HomeBackgroundImageType.MOVIE
    ) {
        // The Glide target asks for a screen-sized, centre-cropped image.
        val width = mMetrics.widthPixels
        val height = mMetrics.heightPixels
        // A task posted before the fragment left its activity finds none and does nothing.
        Glide.with(activity ?: return)
            .load(uri)
            .centerCrop()
            .error(mDefaultBackground)
            .into(object : CustomTarget<Drawable>(width, height) {
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onResourceReady(
                    resource: Drawable, transition: Transition<in Drawable>?
                ) {
                    // BANNER shows a left-to-right gradient built from the image's palette, and
                    // MOVIE shows the image itself. Any other type, such as CATEGORY, drops the
                    // image and uses the app background colour.
                    when (type) {
                        HomeBackgroundImageType.BANNER -> {
                            getImageLinearGradient(resource) {
                                mBackgroundManager.drawable = it
                            }
                        }
                        HomeBackgroundImageType.MOVIE -> {
                            mBackgroundManager.drawable = resource
                        }
                        else -> {
                            mBackgroundManager.clearDrawable()
                            mBackgroundManager.color = ContextCompat.getColor(requireContext(), R.color.background)
                        }
                    }
                }
            })
        // The timer's only task has already run, so cancel ends the Timer thread created in
        // startBackgroundTimer.
        mBackgroundTimer?.cancel()
    }

    /**
     * Reduces the image to at most three palette colours and passes a gradient of them to result.
     */
    fun getImageLinearGradient(image: Drawable, result: (drawable: Drawable) -> Unit) {
        val bitmap = image.toBitmap()
        // generate with a listener works in the background and calls back later, so result is not
        // invoked before this method returns.
        Palette.from(bitmap).maximumColorCount(3).generate { palette ->
            val colors = IntArray(3)
            // Swatches fill the array in order, and any slot without one stays 0, which is fully
            // transparent. For example, two swatches a and b give the colours [a, b, transparent].
            palette?.swatches?.forEachIndexed { index, swatch ->
                colors[index] = swatch.rgb
            }
            val gradient = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT, /// the direction of the gradient
                colors
            )
            result(gradient)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering delivers to onMessage any sticky MovieTrackRequest that was posted while the
        // fragment was stopped.
        EventBus.getDefault().register(this)
    }

    /**
     * Cancelling first means only the latest selection's task fires. A new Timer is needed because
     * a cancelled Timer cannot schedule again.
     */
    private fun startBackgroundTimer() {
        mBackgroundTimer?.cancel()
        mBackgroundTimer = Timer()
        mBackgroundTimer?.schedule(
            UpdateBackgroundTask(),
            BACKGROUND_UPDATE_DELAY.toLong()
        )
    }

    private inner class UpdateBackgroundTask : TimerTask() {
        override fun run() {
            // run executes on the Timer's own thread, so the view and Glide work is posted to
            // mHandler.
            mHandler.post {
                updateBackground(mBackgroundUri, mBackgroundType)
            }
        }
    }

    /**
     * Delivery happens on the main thread, and because the subscription is sticky, a request
     * posted before registration still arrives.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessage(event: MovieTrackRequest) {
        // Taken once: a restart before history reloads must not send it again.
        EventBus.getDefault().removeStickyEvent(event)
        viewModel.sendMovieTrack(event)
    }

    override fun onStop() {
        // Unregistering here pairs with onStart, so events are received only while the fragment is
        // started.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    private inner class ItemViewClickedListener : OnItemViewClickedListener {
        override fun onItemClicked(
            itemViewHolder: Presenter.ViewHolder?,
            item: Any?,
            rowViewHolder: RowPresenter.ViewHolder?,
            row: Row?
        ) {
            // Shimmer placeholder movies have empty slugs and stop here.
            if (item is Movie) {
                if (item.slug.isNullOrEmpty()) return
                startActivity(
                    Intent(
                        requireActivity(), DetailsActivity::class.java
                    ).apply {
                        putExtra(DetailsActivity.MOVIE, item)
                    }
                )
            } else if (item is Category) {
                // The synthetic tv_channels entry opens the channel list instead of a category
                // page; every other category needs a non-empty slug.
                when (item.slug) {
                    "tv_channels" -> {
                        startActivity(
                            AllChannelsActivity.newInstance(requireContext())
                        )
                    }
                    else -> {
                        if (item.slug.isNullOrEmpty()) return
                        startActivity(
                            CategoryMoviesActivity.newInstance(
                                item.slug ?: "", requireContext()
                            )
                        )
                    }
                }
            } else if (item is MovieHistory) {
                // A history entry without a movie has nothing to open.
                if (item.movie == null) return
                startActivity(
                    Intent(
                        requireActivity(), DetailsActivity::class.java
                    ).apply {
                        putExtra(DetailsActivity.MOVIE, item.movie)
                    }
                )
            } else if (item is Channel) {
                // Channels open playback with no slug check, so every channel card is clickable.
                startActivity(
                    Intent(
                        requireActivity(), ChannelPlaybackActivity::class.java
                    ).apply {
                        putExtra(ChannelPlaybackActivity.CHANNEL, item)
                    }
                )
            } else if (item is Banners) {
                // A banner becomes a Movie carrying only its horizontal image, slug, title and
                // featureType, which createBannerRow set to BANNER. The twelve leading positional
                // fields are passed as null.
                if (item.slug.isNullOrEmpty()) return
                startActivity(
                    Intent(requireActivity(), DetailsActivity::class.java).apply {
                        putExtra(
                            DetailsActivity.MOVIE,
                            Movie(
                                null, null, null, null, null, null, null, null, null, null, null, null,
                                item.image?.horizontal,
                                slug = item.slug,
                                title = item.title,
                                featureType = item.featureType,
                            )

                        )
                    }
                )
            }
        }
    }

    private fun setUpUI() {

    }


    private inner class ItemViewSelectedListener : OnItemViewSelectedListener {
        override fun onItemSelected(
            itemViewHolder: Presenter.ViewHolder?,
            item: Any?,
            rowViewHolder: RowPresenter.ViewHolder,
            row: Row
        ) {
            // Only Movie and Category cards change the background; banners, history and channel
            // cards leave it as it is.
            if (item is Movie) {
                mBackgroundUri = item.images?.thumbnail?.max
                // A movie without its own featureType is treated as MOVIE, so its thumbnail is
                // shown unchanged.
                mBackgroundType = item.featureType ?: HomeBackgroundImageType.MOVIE
                startBackgroundTimer()
            } else if (item is Category) {
                // The URI is left as it was. updateBackground may still load it, but the CATEGORY
                // case discards the image and sets the plain colour.
                mBackgroundType = HomeBackgroundImageType.CATEGORY
                startBackgroundTimer()
            }
        }
    }
}

/**
 * A top-level operator that lets any value act as the setter of a delegated HomeViewModel property
 * in HomeFragment. Its body is empty, so an assignment through such a delegate has no effect.
 */
operator fun Any.setValue(
    homeFragment: HomeFragment,
    property: KProperty<*>,
    homeViewModel: HomeViewModel
) {
}
