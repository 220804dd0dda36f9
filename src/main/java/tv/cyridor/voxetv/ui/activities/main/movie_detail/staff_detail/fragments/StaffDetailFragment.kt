/*
 * Shows one staff member's details. In onCreate it reads the slug from the hosting activity's
 * intent and asks the view model to load it. Once the view exists, it binds the layout and
 * collects the view model's state. A success loads the image with Glide and fills in the name,
 * biography and a comma-joined list of positions. An error shows a toast, and loading or other
 * states change nothing.
 */
package tv.cyridor.voxetv.ui.activities.main.movie_detail.staff_detail.fragments

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide

import dagger.hilt.android.AndroidEntryPoint

import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.data.models.UiStateObject
import tv.cyridor.voxetv.databinding.StaffDetailFragmentBinding
import tv.cyridor.voxetv.ui.activities.main.movie_detail.staff_detail.StaffDetailActivity
import tv.cyridor.voxetv.ui.base.BaseFragment

@AndroidEntryPoint
class StaffDetailFragment :
    Hilt_StaffDetailFragment(R.layout.staff_detail_fragment) {

    private var _bn: StaffDetailFragmentBinding? = null
    /**
     * This throws if it is read before onViewCreated binds the view.
     */
    private val bn: StaffDetailFragmentBinding
        get() = _bn ?: throw NullPointerException("cannot inflate")

    private val viewModel: StaffDetailViewModel by viewModels()

    private lateinit var slug: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val staffSlug = requireActivity().intent.getStringExtra(StaffDetailActivity.STAFF_SLUG)

        // A missing extra becomes an empty slug, which is still sent to the view model.
        slug = staffSlug ?: ""
        viewModel.getStaffDetail(slug)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _bn = StaffDetailFragmentBinding.bind(view)

        setUpUI()
        collects()
    }

    override fun setUpUI() = bn.let { binding ->
        // nothing to set up yet
    }

    override fun collects() {
        // Collection is tied to the view lifecycle, so it pauses below STARTED and ends when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.staffDetailUiState.collect { uiState ->
                when (uiState) {
                    is UiStateObject.SUCCESS -> {
                        bn.let { binding ->
                            Glide
                                .with(requireActivity())
                                .load(uiState.data?.image)
                                .centerCrop()
                                .placeholder(R.drawable.default_background)
                                .error(R.drawable.default_background)
                                .into(binding.staffImage)
                            // Each position gets a leading ", " and only the first one is removed
                            // afterwards. Names A and B give ", A, B" and then "A, B", while no
                            // positions leave an empty string.
                            var positionText = ""

                            uiState.data?.positions?.forEach {
                                positionText += ", " + (it.name ?: "")
                            }

                            positionText = positionText.replaceFirst(", ", "")


                            binding.staffFullname.text = "${uiState.data?.firstName} ${uiState.data?.lastName}"
                            binding.staffDesc.text = uiState.data?.biography
                            binding.staffPosition.text = positionText
                        }
                    }
                    is UiStateObject.ERROR -> showToastMessage(uiState.message)
                    is UiStateObject.LOADING -> {}
                    else -> {}
                }
            }
        }
    }

    companion object {
        fun newInstance() = StaffDetailFragment()
    }
}
