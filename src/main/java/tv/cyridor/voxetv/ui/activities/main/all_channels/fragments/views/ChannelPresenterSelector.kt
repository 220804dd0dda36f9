/*
 * Returns a new ChannelPresenter for every item, whatever its type, each built from the Context
 * given at construction.
 */
package tv.cyridor.voxetv.ui.activities.main.all_channels.fragments.views

import android.content.Context

import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector

import tv.cyridor.voxetv.ui.activities.main.fragments.home.views.ChannelPresenter

class ChannelPresenterSelector( private val mContext: Context) :
    PresenterSelector() {
    override fun getPresenter(item: Any?): Presenter {
        return ChannelPresenter(mContext)
    }
}
