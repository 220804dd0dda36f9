/*
 * Declares a ListRow subtype, built from a header and adapter, that adds nothing to ListRow.
 */
package tv.cyridor.voxetv.ui.activities.main.fragments.home.views

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter

class CardListRow(header: HeaderItem, adapter: ObjectAdapter) : ListRow(header, adapter)
