/*
 * Renders category cards as text labels whose look follows focus. onCreateView wraps category_item
 * in a focusable card and attaches a focus listener once per view. onBindViewHolder sets the
 * label, or keeps the shimmer placeholder running when the slug is an empty string. Focus styling
 * lives only in the listener, so binding never resets colors, and a recycled view keeps the style
 * from its last focus change.
 */
package tv.cyridor.voxetv.ui.activities.main.fragments.home.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.leanback.widget.BaseCardView
import com.facebook.shimmer.ShimmerFrameLayout
import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.data.models.category.Category

class CategoryPresenter(
    context: Context
) : AbstractCardPresenter<BaseCardView>(context) {

    override fun onCreateView(): BaseCardView {
        val cardView = BaseCardView(context, null, R.style.Widget_Leanback_BaseCardViewStyle).apply {
            isFocusable = true
            // The card is also focusable in touch mode, so touch input can move focus onto it and
            // fire the listener below.
            isFocusableInTouchMode = true
        }

        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.category_item, null, false).let {
            cardView.addView(it)
        }

        cardView.setPadding(0, 0, 20, 0)
        // Gaining focus switches the card to the selected background with black text. Losing focus
        // restores the unfocused background with white text.
        cardView.setOnFocusChangeListener { view, hasFocus ->
            if(hasFocus){
                view.findViewById<LinearLayout>(R.id.category_card).background =
                    ContextCompat.getDrawable(cardView.context, R.drawable.category_bg_selector)

                view.findViewById<TextView>(R.id.category_text).setTextColor(
                    ContextCompat.getColor(cardView.context, R.color.black)
                )
            } else {
                view.findViewById<LinearLayout>(R.id.category_card).background =
                    ContextCompat.getDrawable(cardView.context, R.drawable.category_bg_no_focus)

                view.findViewById<TextView>(R.id.category_text).setTextColor(
                    ContextCompat.getColor(cardView.context, R.color.white)
                )
            }
        }
        return cardView
    }

    override fun onBindViewHolder(card: Any, cardView: BaseCardView) {
        val category: Category = card as Category
        val categoryCard: LinearLayout = cardView.findViewById(R.id.category_card)
        val categoryText: TextView = cardView.findViewById(R.id.category_text)
        val categoryShimmer = cardView.findViewById<ShimmerFrameLayout>(R.id.category_shimmer)

        // A null slug is not treated as a placeholder, because null?.isEmpty() == true is false.
        if(category.slug?.isEmpty() == true){
            categoryShimmer.startShimmer()
        } else {
            categoryShimmer.stopShimmer()
            categoryShimmer.visibility = View.GONE
            categoryCard.visibility = View.VISIBLE
            // A null name shows as empty text.
            categoryText.text = category.name ?: ""
        }
    }
}
