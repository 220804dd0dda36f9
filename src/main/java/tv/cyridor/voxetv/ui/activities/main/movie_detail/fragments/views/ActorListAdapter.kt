/*
 * Shows a horizontal row of cast and crew cards, each with a photo and a full name. Lists go
 * through an AsyncListDiffer that matches entries by slug. Binding and clicks both read from the
 * differ's current list, so they agree with what is on screen. When a card gains focus it shows a
 * border and scales up, and the card's position is reported to an optional listener. A click hands
 * the clicked Staff to another listener.
 */
package tv.cyridor.voxetv.ui.activities.main.movie_detail.fragments.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.data.models.movie.Staff
import tv.cyridor.voxetv.databinding.ActorItemBinding

class ActorListAdapter : RecyclerView.Adapter<ActorListAdapter.ViewHolder>() {

    private var listener: ((Staff) -> Unit)? = null
    private var paginationListener: ((Boolean) -> Unit)? = null
    private var selectedListener: ((Int, Boolean) -> Unit)? = null

    /**
     * Its currentList is the only data source: getItemCount, bind and the click handler all index
     * into it.
     */
    val dif = AsyncListDiffer(this, ITEM_DIFF)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ActorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Both flags let a card take focus, which drives the border and scale effect set up in the
        // ViewHolder.
        binding.root.isFocusable = true
        binding.root.isFocusableInTouchMode = true

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return dif.currentList.size
    }

    fun submitList(ls: List<Staff>) {
        // The differ notifies the rows it inserts, removes or changes itself.
        dif.submitList(ls)
    }

    fun setOnClickListener(block: (Staff) -> Unit) {
        listener = block
    }

    fun setOnSelectedListener(block: (Int, Boolean) -> Unit) {
        selectedListener = block
    }

    inner class ViewHolder(private val binding: ActorItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The position is passed on unchecked, so the listener can receive
            // RecyclerView.NO_POSITION for a row that is being removed.
            itemView.setOnFocusChangeListener { view, selected ->
                selectedListener?.invoke(absoluteAdapterPosition, selected)
                // Gaining focus shows the border and plays scale_in, and losing it hides the
                // border and plays scale_out. fillAfter keeps the card at the animation's end
                // state.
                if (selected) {
                    binding.actorBorder.visibility = View.VISIBLE
                    val anim = AnimationUtils.loadAnimation(view.context, R.anim.scale_in)
                    binding.root.startAnimation(anim)
                    anim.fillAfter = true
                } else {
                    binding.actorBorder.visibility = View.GONE
                    val anim = AnimationUtils.loadAnimation(view.context, R.anim.scale_out)
                    binding.root.startAnimation(anim)
                    anim.fillAfter = true
                }
            }

            itemView.setOnClickListener {
                // A row being removed or not yet laid out has no position to click.
                if (absoluteAdapterPosition != RecyclerView.NO_POSITION) listener?.invoke(dif.currentList[absoluteAdapterPosition])
            }
        }

        fun bind(position: Int) {
            val item = dif.currentList[position]
            binding.apply {
                // The placeholder shows while the image loads, and the same drawable replaces a
                // failed load. A null image is passed as an empty string.
                Glide.with(actorImage.context)
                    .load(item.image ?: "")
                    .centerCrop()
                    .placeholder(R.drawable.default_background)
                    .error(R.drawable.default_background)
                    .into(actorImage)

                // Null parts become empty, but the space is always added. A first name "Lee" with
                // no last name gives "Lee ", and both names null give a single space.
                actorTitle.text = buildString {
                    append("${item.firstName ?: ""} ")
                    append(item.lastName ?: "")
                }
            }
        }
    }

    companion object {
        private val ITEM_DIFF = object : DiffUtil.ItemCallback<Staff>() {
            override fun areItemsTheSame(oldItem: Staff, newItem: Staff): Boolean {
                // Identity is the slug alone, so an entry that keeps its slug is updated in place
                // rather than removed and reinserted.
                return oldItem.slug == newItem.slug
            }

            override fun areContentsTheSame(oldItem: Staff, newItem: Staff): Boolean {
                // Every field is compared, so a changed image or name rebinds the row.
                return oldItem == newItem
            }
        }
    }
}
