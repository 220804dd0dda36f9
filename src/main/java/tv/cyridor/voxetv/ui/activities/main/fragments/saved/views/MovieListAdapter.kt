/*
 * Shows a vertical list of category rows, each with a title and a horizontal grid of movies fed by
 * its own MoviesAdapter. Category lists go through an AsyncListDiffer, and each bind reads the row
 * from its current list. Clicks and focus changes on movies inside a row are forwarded to
 * listeners set on this outer adapter. Binding a row near the end fires the pagination listener so
 * the caller can load more.
 */
package tv.cyridor.voxetv.ui.activities.main.fragments.saved.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.HorizontalGridView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import tv.cyridor.voxetv.data.models.category.CategoryMovie
import tv.cyridor.voxetv.data.models.feature.Movie
import tv.cyridor.voxetv.databinding.MovieListItemBinding

class MovieListAdapter : RecyclerView.Adapter<MovieListAdapter.ViewHolder>() {

    /**
     * All three callbacks are optional, and events arriving while one is unset are dropped.
     */
    private var listener: ((Movie) -> Unit)? = null
    private var paginationListener: ((Boolean) -> Unit)? = null
    private var selectedListener: ((Movie) -> Unit)? = null

    companion object {
        private val ITEM_DIFF = object : DiffUtil.ItemCallback<CategoryMovie>() {
            override fun areItemsTheSame(oldItem: CategoryMovie, newItem: CategoryMovie): Boolean {
                // Rows are matched by genre slug, so two categories with the same slug, or two
                // without a genre, count as the same item.
                return oldItem.genre?.slug == newItem.genre?.slug
            }

            override fun areContentsTheSame(
                oldItem: CategoryMovie,
                newItem: CategoryMovie
            ): Boolean {
                // Only the genre name is compared, so a change in a row's movies alone does not
                // mark it changed; the range notify in submitList rebinds the rows anyway.
                return oldItem.genre?.name == newItem.genre?.name
            }
        }
    }

    val dif: AsyncListDiffer<CategoryMovie> = AsyncListDiffer(this, ITEM_DIFF)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            MovieListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = dif.currentList.size

    fun submitList(categories: List<CategoryMovie>) {
        // Once the differ has applied the list, rows 0 until the new size are rebound too, in
        // addition to the updates it dispatches itself.
        dif.submitList(categories) { notifyItemRangeChanged(0, categories.size) }
    }

    fun setOnClickListener(block: (Movie) -> Unit) {
        this.listener = block
    }

    fun setOnSelectedListener(block: (Movie) -> Unit) {
        this.selectedListener = block
    }

    fun setOnPaginationListener(block: (Boolean) -> Unit) {
        this.paginationListener = block
    }

    inner class ViewHolder(private val binding: MovieListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            if (absoluteAdapterPosition == 0) {
                binding.horizontalMovieList.requestFocus(0)
            }
        }

        fun bind(position: Int) {
            val category = dif.currentList[position]
            // Each bind creates a new inner adapter and new listeners, so nothing from the row's
            // previous binding is reused.
            val itemAdapter = MoviesAdapter()
            // Fires when the bound row is fourth from the end: with 10 rows, binding position 6
            // gives 10 - 6 = 4 and requests more. It fires again on every rebind of that position.
            val paginationDiff = dif.currentList.size - position
            if (paginationDiff == 4) {
                paginationListener?.let {
                    it(true)
                }
            }
            val name = category.genre?.name
            if (!name.isNullOrEmpty()) {
                // The title is hidden when the genre or its name is missing or empty.
                binding.movieListTitle.visibility = View.VISIBLE
                binding.movieListTitle.text = name
            } else {
                binding.movieListTitle.visibility = View.GONE
            }
            binding.horizontalMovieList.adapter = itemAdapter
            binding.horizontalMovieList.setItemAlignmentOffset(0)
            binding.horizontalMovieList.setItemAlignmentOffsetPercent(HorizontalGridView.ITEM_ALIGN_OFFSET_PERCENT_DISABLED)

            // The focused movie sits 60 px plus 3 percent of the grid size from the start edge.
            // With WINDOW_ALIGN_BOTH_EDGE, the first and last movies stay at the row's edges
            // instead of that offset.
            binding.horizontalMovieList.setWindowAlignmentOffset(60)
            binding.horizontalMovieList.setWindowAlignmentOffsetPercent(3.0f)
            binding.horizontalMovieList.setWindowAlignment(HorizontalGridView.WINDOW_ALIGN_BOTH_EDGE)
            itemAdapter.submitList(category.movies ?: listOf())
            itemAdapter.setOnClickListener { movie ->
                listener?.let {
                    it(movie)
                }
            }
            // index points into the movies of the row this holder was bound to.
            itemAdapter.setOnSelectedListener { index, hasFocus ->
                if (hasFocus) {
                    selectedListener?.let {
                        it(category.movies!![index])
                    }
                }
            }
        }
    }
}
