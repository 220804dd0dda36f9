/*
 * A row presenter for channel lists that keeps rows at a select level of zero and pins each row's
 * horizontal grid near its left edge. Each new row view holder also turns off the presenter-wide
 * select effect and shadow, and installs HomeHeaderPresenter for row headers.
 */
package tv.cyridor.voxetv.ui.activities.main.all_channels.fragments.views

import android.view.ViewGroup

import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ListRowView
import androidx.leanback.widget.RowPresenter

import tv.cyridor.voxetv.ui.activities.main.fragments.home.views.HomeHeaderPresenter

open class ChannelListRowPresenter (focusZoomFactor: Int, useFocusDimmer: Boolean) :
    ListRowPresenter(focusZoomFactor, useFocusDimmer) {

    override fun onRowViewSelected(holder: RowPresenter.ViewHolder?, selected: Boolean) {
        super.onRowViewSelected(holder, selected)
        // Runs after the superclass update, so the level is forced back to 0 both when a row is
        // selected and when it is deselected.
        setSelectLevel(holder, 0f)
    }
    override fun createRowViewHolder(parent: ViewGroup?): RowPresenter.ViewHolder
    {
        val viewHolder = super.createRowViewHolder(parent)

        parent?.isFocusable = true
        parent?.isFocusableInTouchMode = true

        // These setters change the presenter itself, not just this holder, so they apply to every
        // row it creates afterwards.
        setSelectEffectEnabled(false)
        setShadowEnabled(false)
        headerPresenter = HomeHeaderPresenter()

        val rowView = viewHolder.view as ListRowView
        val gridView = rowView.gridView
        // The focused item is aligned 140 pixels in from the grid's low edge, measured from the
        // item's own start because the item offset percent is 0.
        gridView.windowAlignment = HorizontalGridView.WINDOW_ALIGN_LOW_EDGE
        gridView.windowAlignmentOffsetPercent = 0f
        gridView.windowAlignmentOffset = 140
        gridView.itemAlignmentOffsetPercent = 0f
        gridView.requestFocus()



        return viewHolder
    }

}
