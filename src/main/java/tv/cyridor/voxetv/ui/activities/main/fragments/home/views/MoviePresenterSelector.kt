/*
 * Hands out a new MoviePresenter for every item, whatever its type, so every row shows movie
 * cards.
 */
package tv.cyridor.voxetv.ui.activities.main.fragments.home.views

import android.content.Context

import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector

class MoviePresenterSelector(private val mContext: Context) : PresenterSelector() {

    override fun getPresenter(item: Any?): Presenter {
        return MoviePresenter(mContext)
    }
}
