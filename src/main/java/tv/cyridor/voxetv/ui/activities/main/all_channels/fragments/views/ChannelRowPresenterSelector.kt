/*
 * Supplies the presenter for channel rows: a single ChannelListRowPresenter with medium focus zoom
 * and no focus dimmer serves every row.
 */
package tv.cyridor.voxetv.ui.activities.main.all_channels.fragments.views

import android.content.Context

import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector

import tv.cyridor.voxetv.ui.activities.main.fragments.home.views.CardListRow

class ChannelRowPresenterSelector : PresenterSelector() {
    /**
     * Medium zoom with no focus dimmer.
     */
    private val customListRowPresenter: ChannelListRowPresenter = object :
        ChannelListRowPresenter(FocusHighlight.ZOOM_FACTOR_MEDIUM,false) {
        // Each of these overrides returns true, so the ListRowPresenter base class uses its
        // built-in select effect, shadow and outline clipping when they are enabled.
        override fun isUsingDefaultListSelectEffect(): Boolean {
            return true
        }

        override fun isUsingDefaultShadow(): Boolean {
            return true
        }

        override fun isUsingOutlineClipping(context: Context): Boolean {
            return true
        }

    }

    private val mShadowEnabledRowPresenter = customListRowPresenter
    private val mShadowDisabledRowPresenter: ListRowPresenter
    init {
        // Both fields refer to the same object, so the two shadowEnabled assignments act on one
        // presenter and the later true is the one that remains. That presenter has rows 500 high
        // and one row per list.
        mShadowDisabledRowPresenter = mShadowEnabledRowPresenter
        customListRowPresenter.shadowEnabled = false
        customListRowPresenter.rowHeight = 500
        mShadowDisabledRowPresenter.setNumRows(1)
        mShadowDisabledRowPresenter.shadowEnabled = true


    }

     override fun getPresenter(item: Any): Presenter {
        // Both branches return the same presenter, so the result does not depend on whether the
        // item is a CardListRow.
        return if (item is CardListRow) {


            mShadowDisabledRowPresenter
        } else mShadowDisabledRowPresenter

    }

    override fun getPresenters(): Array<Presenter> {

        // The single presenter appears twice, once under each field name.
        return arrayOf(mShadowDisabledRowPresenter, mShadowEnabledRowPresenter)
    }

    val listRowPresenter: ListRowPresenter
        get() = customListRowPresenter
}
