package tv.cyridor.voxetv.ui.activities.main.fragments.home.views

import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector

class MovieRowPresenterSelector : PresenterSelector() {

    /**
     * One presenter for every row: medium zoom on the focused card, no focus dimmer, no shadow.
     */
    private val listRowPresenter: HomeListRowPresenter =
        HomeListRowPresenter(FocusHighlight.ZOOM_FACTOR_MEDIUM, false).apply {
            shadowEnabled = false
        }

    /**
     * Every row added to the home adapter is a CardListRow, and all of them share the presenter.
     */
    override fun getPresenter(item: Any?): Presenter {
        return listRowPresenter
    }

    override fun getPresenters(): Array<Presenter> {
        return arrayOf(listRowPresenter)
    }
}
