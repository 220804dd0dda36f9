/*
 * Draws row headers from the home_header_presenter layout and writes the row's header name into
 * its home_header_title view.
 */
package tv.cyridor.voxetv.ui.activities.main.fragments.home.views

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowHeaderPresenter
import tv.cyridor.voxetv.R

class HomeHeaderPresenter : RowHeaderPresenter() {

    private lateinit var context: Context

   override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
       val layout = LayoutInflater.from(parent.context).inflate(
           R.layout.home_header_presenter,parent,false
       )
       return ViewHolder(layout)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        super.onBindViewHolder(viewHolder, item)
        // An item that is not a ListRow, or a row without a header item, sets the title to null,
        // which a TextView shows as empty text.
        val row : ListRow? = item as? ListRow
        val title : TextView = viewHolder.view.findViewById(R.id.home_header_title)

        title.text =row?.headerItem?.name
    }
}
