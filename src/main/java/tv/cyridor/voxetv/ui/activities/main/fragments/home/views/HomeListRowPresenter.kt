/*
 * Configures home rows. Each created row holder gets the custom header presenter, no select
 * dimming and no shadow. Its grid aligns the focused item near the start edge.
 */
package tv.cyridor.voxetv.ui.activities.main.fragments.home.views

import android.view.ViewGroup
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ListRowView
import androidx.leanback.widget.RowPresenter

open class HomeListRowPresenter(focusZoomFactor: Int, useFocusDimmer: Boolean
) : ListRowPresenter(focusZoomFactor, useFocusDimmer) {
    override fun onRowViewSelected(holder: RowPresenter.ViewHolder?, selected: Boolean) {
        super.onRowViewSelected(holder, selected)
        // Resetting the select level to 0 right after super draws selected and unselected rows
        // alike.
        setSelectLevel(holder, 0.0f)
    }

    override fun createRowViewHolder(parent: ViewGroup?): RowPresenter.ViewHolder {
        val rowViewHolder = super.createRowViewHolder(parent)
        parent?.run {
            isFocusable = true
            isFocusableInTouchMode = true
        }
        this.setHeaderPresenter(HomeHeaderPresenter())
        setSelectEffectEnabled(false)
        setShadowEnabled(false)

        (rowViewHolder.view as ListRowView).gridView.run {
            // Low-edge alignment with 0 percent and a 140 px offset places the focused item 140 px
            // from the grid's start edge.
            windowAlignment = HorizontalGridView.WINDOW_ALIGN_LOW_EDGE
            windowAlignmentOffsetPercent = 0.0f
            windowAlignmentOffset = 140
            itemAlignmentOffsetPercent = 0.0f
            requestFocus()
        }

        return rowViewHolder
    }
}
