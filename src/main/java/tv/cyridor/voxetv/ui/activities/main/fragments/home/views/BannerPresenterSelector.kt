/*
 * Supplies presenters for banner rows; getPresenter ignores the item and returns a new
 * BannerPresenter on every call.
 */
package tv.cyridor.voxetv.ui.activities.main.fragments.home.views

import android.content.Context
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector

class BannerPresenterSelector(private val mContext: Context) : PresenterSelector() {
    override fun getPresenter(item: Any?): Presenter {
        return BannerPresenter(mContext)
    }
}
