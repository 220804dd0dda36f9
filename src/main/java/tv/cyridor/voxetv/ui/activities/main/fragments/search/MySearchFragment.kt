package tv.cyridor.voxetv.ui.activities.main.fragments.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.leanback.app.SearchSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.data.models.UiStateObject
import tv.cyridor.voxetv.data.models.feature.Movie
import tv.cyridor.voxetv.ui.activities.main.fragments.home.views.CardListRow
import tv.cyridor.voxetv.ui.activities.main.fragments.home.views.MoviePresenterSelector
import tv.cyridor.voxetv.ui.activities.main.movie_detail.DetailsActivity

@AndroidEntryPoint
class MySearchFragment : Hilt_MySearchFragment(), SearchSupportFragment.SearchResultProvider {

    companion object {
        fun getInstance(): MySearchFragment {
            return MySearchFragment()
        }
    }

    /**
     * A plain ListRowPresenter: HomeListRowPresenter asks focus for every new row, which would take
     * it from the search bar on each answer while the user is still typing.
     */
    private val mRowsAdapter = ArrayObjectAdapter(ListRowPresenter())
    private val viewModel: SearchViewModel by viewModels()

    /**
     * The running request; a newer query cancels it, so an older answer never replaces a newer one.
     */
    private var searchJob: Job? = null
    private var lastQuery: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSearchResultProvider(this)
        setOnItemViewClickedListener(ItemViewClickedListener())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collects()
    }

    private fun collects() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.resultListUiState.collect {
                when (it) {
                    is UiStateObject.SUCCESS -> {
                        // Null entries in the server list are dropped.
                        showResults(it.data.objects?.filterNotNull() ?: emptyList())
                    }
                    is UiStateObject.ERROR -> {}
                    is UiStateObject.LOADING -> {}
                    else -> {}
                }
            }
        }
    }

    override fun getResultsAdapter(): ObjectAdapter {
        return mRowsAdapter
    }

    override fun onQueryTextChange(newQuery: String): Boolean {
        search(newQuery)
        return true
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        search(query)
        return true
    }

    /**
     * Submitting the text just typed asks nothing new; a blank query only clears the results.
     */
    private fun search(query: String) {
        if (query == lastQuery) return
        lastQuery = query
        searchJob?.cancel()
        if (query.isBlank()) {
            mRowsAdapter.clear()
            return
        }
        searchJob = viewModel.onSearch(query)
    }

    /**
     * One row of posters; with no match the row is empty and its header says so.
     */
    private fun showResults(movies: List<Movie>) {
        mRowsAdapter.clear()
        val adapter = ArrayObjectAdapter(MoviePresenterSelector(requireContext()))
        adapter.addAll(0, movies)
        val headerItem = HeaderItem(if (movies.isEmpty()) getString(R.string.empty1) else "")
        mRowsAdapter.add(CardListRow(headerItem, adapter))
    }

    private inner class ItemViewClickedListener : OnItemViewClickedListener {
        override fun onItemClicked(
            itemViewHolder: Presenter.ViewHolder?,
            item: Any?,
            rowViewHolder: RowPresenter.ViewHolder?,
            row: Row?
        ) {
            if (item is Movie) {
                if (item.slug.isNullOrEmpty()) return
                startActivity(
                    Intent(
                        requireActivity(), DetailsActivity::class.java
                    ).apply {
                        // Same key HomeFragment uses; DetailsActivity reads the movie from it.
                        putExtra(DetailsActivity.MOVIE, item)
                    }
                )
            }
        }
    }
}
