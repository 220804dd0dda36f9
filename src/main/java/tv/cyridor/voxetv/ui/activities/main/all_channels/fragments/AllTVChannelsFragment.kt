/*
 * Shows every channel in a Leanback browse screen, one card row per category. Once the view
 * exists, the fragment collects the view model's channel UI state while the view is started. Each
 * SUCCESS clears and rebuilds the rows from the channel list, and LOADING and ERROR leave the rows
 * as they are. Clicking a Channel card opens ChannelPlaybackActivity for that channel.
 */
package tv.cyridor.voxetv.ui.activities.main.all_channels.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.data.models.UiStateObject
import tv.cyridor.voxetv.data.models.channels.CategoryChannels
import tv.cyridor.voxetv.data.models.channels.Channel
import tv.cyridor.voxetv.ui.activities.main.all_channels.fragments.views.ChannelPresenterSelector
import tv.cyridor.voxetv.ui.activities.main.all_channels.fragments.views.ChannelRowPresenterSelector
import tv.cyridor.voxetv.ui.activities.main.channel_playback.ChannelPlaybackActivity
import tv.cyridor.voxetv.ui.activities.main.fragments.home.views.CardListRow

@AndroidEntryPoint
class AllTVChannelsFragment : Hilt_AllTVChannelsFragment() {

    companion object {
        fun newInstance(): AllTVChannelsFragment {
            return AllTVChannelsFragment()
        }
    }

    /**
     * This one adapter is set in init and then cleared and refilled by createRows, so the fragment
     * never swaps in a new adapter.
     */
    private val mRowsAdapter = ArrayObjectAdapter(ChannelRowPresenterSelector())
    private val viewModel: AllATVChannelsViewModel by viewModels()

    /**
     * Each row draws its own header (HomeHeaderPresenter), so the side headers panel stays off.
     */
    init {
        headersState = BrowseSupportFragment.HEADERS_DISABLED
        adapter = mRowsAdapter
        onItemViewClickedListener = ItemViewClickedListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collects()
    }

    private fun collects() {
        // launchWhenStarted pauses collection while the view is stopped and cancels it when the
        // view lifecycle is destroyed, so rows are only built for a live view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.channelsUiState.collect {
                when (it) {
                    is UiStateObject.SUCCESS -> {
                        // A null objects list clears every row rather than keeping the old ones.
                        createRows(it.data.objects ?: emptyList())
                    }
                    is UiStateObject.ERROR -> {}
                    is UiStateObject.LOADING -> {}
                    else -> {}
                }
            }
        }
    }

    /**
     * One row per channel category, in the order the categories first appear in the list.
     */
    private fun createRows(channels: List<Channel>) {
        mRowsAdapter.clear()
        // groupBy keeps first-appearance order: slugs news, sport, news give a news row of two
        // channels, then a sport row of one. Channels with a null category share the null key and
        // form one row. list.first() cannot fail because groupBy never makes an empty group.
        channels.groupBy { it.category?.slug }.forEach { (slug, list) ->
            mRowsAdapter.add(
                createChannelsRow(
                    CategoryChannels(channelList = list, slug = slug, name = list.first().category?.name)
                )
            )
        }
    }

    private fun createChannelsRow(categoryChannels: CategoryChannels): Row {
        // requireContext holds here because rows are only built from the collector started in
        // onViewCreated.
        val adapter = ArrayObjectAdapter(ChannelPresenterSelector(requireContext()))
        categoryChannels.channelList?.forEach {
            adapter.add(it)
        }
        // Channels without a category are gathered under the plain "channels" title.
        val headerItem = HeaderItem(categoryChannels.name ?: getString(R.string.channels))
        return CardListRow(headerItem, adapter)
    }

    private inner class ItemViewClickedListener : OnItemViewClickedListener {
        override fun onItemClicked(
            itemViewHolder: Presenter.ViewHolder?,
            item: Any?,
            rowViewHolder: RowPresenter.ViewHolder?,
            row: Row?
        ) {
            // Clicks on any item that is not a Channel do nothing.
            if (item is Channel) {
                startActivity(
                    Intent(
                        requireActivity(), ChannelPlaybackActivity::class.java
                    ).apply {
                        // ChannelPlaybackVideoFragment reads the channel back from this key.
                        putExtra(ChannelPlaybackActivity.CHANNEL, item)
                    }
                )
            }
        }
    }
}
