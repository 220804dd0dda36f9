/*
 * Shows episodes as focusable rows with a title and a Glide-loaded thumbnail, read from an
 * AsyncListDiffer. Each ViewHolder wires focus and click handling once, when it is created. A
 * focus change reports the row's position to the selected listener, then scales the row and shows
 * or hides its border. A click hands the row's Episode to the click listener. Both listeners are
 * read when the event fires, so events before they are set are dropped.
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
import tv.cyridor.voxetv.data.models.movie.Episode
import tv.cyridor.voxetv.databinding.EpisodeItemBinding

class EpisodeListAdapter : RecyclerView.Adapter<EpisodeListAdapter.ViewHolder>() {

    private var listener: ((Episode) -> Unit)? = null
    private var paginationListener: ((Boolean) -> Unit)? = null
    private var selectedListener: ((Int, Boolean) -> Unit)? = null

    companion object {
        /**
         * Matching ids mark the same row. Contents count as unchanged when episodeNumber matches,
         * so a changed title or thumbnail alone does not rebind the row.
         */
        private val ITEM_DIFF = object : DiffUtil.ItemCallback<Episode>() {
            override fun areItemsTheSame(oldItem: Episode, newItem: Episode): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Episode, newItem: Episode): Boolean {
                return oldItem.episodeNumber == newItem.episodeNumber
            }
        }
    }

    /**
     * getItemCount and bind read currentList, which is replaced only after a submitted list has
     * been diffed.
     */
    val dif = AsyncListDiffer(this, ITEM_DIFF)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            EpisodeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                // Rows must accept focus, or the focus listener never fires during D-pad
                // navigation.
                root.isFocusable = true
                root.isFocusableInTouchMode = true
            })
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = dif.currentList.size

    fun submitList(ls: List<Episode>) {
        dif.submitList(ls)
        notifyItemRangeInserted(0, ls.size)
    }

    fun setOnClickListener(block: (Episode) -> Unit) {
        listener = block
    }

    fun setOnSelectedListener(block: (Int, Boolean) -> Unit) {
        selectedListener = block
    }

    inner class ViewHolder(private val binding: EpisodeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Losing focus uses GONE, which removes the border from layout. fillAfter keeps each
            // animation's end state, so a focused row stays scaled until scale_out runs.
            itemView.setOnFocusChangeListener { view, hasFocus ->
                selectedListener?.invoke(absoluteAdapterPosition, hasFocus)
                if (hasFocus) {
                    val focusAnimation = AnimationUtils.loadAnimation(view.context, R.anim.scale_in)
                    binding.root.startAnimation(focusAnimation)
                    binding.episodeBorder.visibility = View.VISIBLE
                    focusAnimation.fillAfter = true
                } else {
                    val focusAnimation =
                        AnimationUtils.loadAnimation(view.context, R.anim.scale_out)
                    binding.root.startAnimation(focusAnimation)
                    binding.episodeBorder.visibility = View.GONE
                    focusAnimation.fillAfter = true
                }
            }

            itemView.setOnClickListener {
                // The position is read at click time, not bind time, so it follows rows moved
                // since binding; a row being removed or not yet laid out has none.
                if (absoluteAdapterPosition != RecyclerView.NO_POSITION) listener?.invoke(dif.currentList[absoluteAdapterPosition])
            }
        }

        fun bind(position: Int) {
            //responses who belong to current position from dif list
            val data = dif.currentList[position]
            // A null title shows as empty text. A null thumbnail is loaded as an empty string. The
            // default background shows while loading and on error.
            binding.episodeTitle.text = data.title ?: ""
            Glide
                .with(binding.episodeImage.context)
                .load(data.file?.thumbnail ?: "")
                .centerCrop()
                .placeholder(R.drawable.default_background)
                .error(R.drawable.default_background)
                .into(binding.episodeImage)

        }
    }

}
