/*
 * Displays Movie posters in a RecyclerView built for focus-driven navigation, keeping the items in
 * an AsyncListDiffer that matches them by slug. Callers push data through submitList and register
 * click and focus callbacks. Each view holder reads its movie from the differ's current list by
 * adapter position, loads the poster with Glide and scales the card up or down as focus moves.
 */
package tv.cyridor.voxetv.ui.activities.main.fragments.saved.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.data.models.feature.Movie
import tv.cyridor.voxetv.databinding.MovieItemBinding

class MoviesAdapter : RecyclerView.Adapter<MoviesAdapter.ViewHolder>() {

    /**
     * Called with the clicked movie; while it is null, clicks do nothing.
     */
    private var listener: ((Movie) -> Unit)? = null
    private var selectedListener: ((position: Int, hasFocus: Boolean) -> Unit)? = null

    inner class ViewHolder(private val binding: MovieItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Reports the holder's position and focus state first, then plays scale_in on gaining
            // focus or scale_out on losing it. fillAfter keeps the card at the animation's end
            // scale, so a focused card stays enlarged until it loses focus.
            binding.root.setOnFocusChangeListener { view: View, hasFocus: Boolean ->
                selectedListener?.invoke(absoluteAdapterPosition, hasFocus)
                if (hasFocus) {
                    val animation = AnimationUtils.loadAnimation(view.context, R.anim.scale_in)
                    binding.root.startAnimation(animation)
                    animation.fillAfter = true
                } else {
                    val animation = AnimationUtils.loadAnimation(view.context, R.anim.scale_out)
                    binding.root.startAnimation(animation)
                    animation.fillAfter = true
                }
            }
            binding.root.setOnClickListener {
                listener?.let {
                    // The movie is looked up when the click happens, not when the row is bound, so
                    // it reflects the list at that moment.
                    it(dif.currentList[absoluteAdapterPosition])
                }
            }
        }

        fun bind(position: Int) {
            val movie = dif.currentList[position]
            // Hides the shimmer placeholder and shows the image view in its place.
            binding.movieShimmer.visibility = View.GONE
            binding.movieImage.visibility = View.VISIBLE
            binding.let {
                // Loads the largest poster URL. default_background is shown while it loads and if
                // it fails, and the image is centre-cropped with corners rounded to 12 px.
                Glide.with(it.root.context).load(movie.images?.poster?.max ?: "").centerCrop()
                    .placeholder(R.drawable.default_background).error(R.drawable.default_background)
                    .transform(CenterCrop(), RoundedCorners(12)).into(it.movieImage)
            }
        }
    }

    companion object {
        private val ITEM_DIFF = object : DiffUtil.ItemCallback<Movie>() {
            override fun areItemsTheSame(
                oldItem: Movie,
                newItem: Movie
            ): Boolean {
                // Two movies with the same slug count as the same row.
                return oldItem.slug == newItem.slug
            }

            override fun areContentsTheSame(
                oldItem: Movie,
                newItem: Movie
            ): Boolean {
                return oldItem.poster == newItem.poster
            }

        }
    }

    /**
     * Diffs on a background thread and holds the current list that getItemCount, bind and the
     * click handler all read.
     */
    val dif = AsyncListDiffer(this, ITEM_DIFF)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(MovieItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            // Focusable even in touch mode, so the focus listener and its scale animations still
            // fire.
            root.isFocusable = true
            root.isFocusableInTouchMode = true
        })
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return dif.currentList.size
    }

    fun submitList(movies: List<Movie>) {
        dif.submitList(movies)
        notifyDataSetChanged()
    }

    fun setOnClickListener(block: (Movie) -> Unit) {
        listener = block
    }

    fun setOnSelectedListener(block: (position: Int, hasFocus: Boolean) -> Unit) {
        selectedListener = block
    }

}
