package tv.cyridor.voxetv.ui.activities.main.fragments.home.views

import android.content.Context
import android.view.ViewGroup
import androidx.leanback.widget.BaseCardView
import androidx.leanback.widget.Presenter

/**
 * A base class for a [Presenter] that renders a card view when bound to a row's
 * [ViewHolder].
 */
public abstract class AbstractCardPresenter<T : BaseCardView>(public val context: Context) :
    Presenter() {

    companion object {
        private val TAG = AbstractCardPresenter::class.java.name
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val cardView  = onCreateView()
        return ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        // Holds only while onCreateView returns the view wrapped at creation, since every holder
        // here wraps that same T.
        onBindViewHolder(item, viewHolder.view as T)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        onUnbindViewHolder(viewHolder.view as T)
    }

    /**
     * Called when a card view is unbound.
     */
    fun onUnbindViewHolder(cardView: T) {
        // no-op
    }

    /**
     * Hook allowing subclasses to create the card view when a view holder is created.
     */
    protected abstract fun onCreateView(): T

    /**
     * card is the raw adapter item; subclasses cast it to their model, so a row must hold only
     * that type.
     */
    abstract fun onBindViewHolder(card: Any, cardView: T)
}
