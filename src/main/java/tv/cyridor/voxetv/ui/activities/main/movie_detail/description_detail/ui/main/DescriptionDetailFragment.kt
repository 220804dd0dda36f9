/*
 * Shows the description text that was passed to its host activity. The text is read from the
 * activity's intent in onCreate, before any view exists. It is written into the bound text view
 * once onViewCreated has bound the layout.
 */
package tv.cyridor.voxetv.ui.activities.main.movie_detail.description_detail.ui.main

import android.os.Bundle
import android.view.View
import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.ui.base.BaseFragment
import tv.cyridor.voxetv.databinding.FragmentDescriptionDetailBinding
import tv.cyridor.voxetv.ui.activities.main.movie_detail.description_detail.DescriptionDetailActivity

class DescriptionDetailFragment : BaseFragment(R.layout.fragment_description_detail) {

    companion object {
        fun newInstance(): DescriptionDetailFragment {
            return DescriptionDetailFragment()
        }
    }

    private var _bn: FragmentDescriptionDetailBinding? = null
    /**
     * Throws if it is used before onViewCreated has bound the layout.
     */
    private val bn get() = _bn ?: throw NullPointerException("cannot inflate")

    private var description = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra leaves the text empty, so the screen shows a blank description rather
        // than failing.
        description = requireActivity().intent.getStringExtra(DescriptionDetailActivity.DESC) ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _bn = FragmentDescriptionDetailBinding.bind(view)
        setUpUI()
        collects()

    }

    override fun setUpUI() {
        bn.descriptionDetailText.text = description
    }

    override fun collects() {

    }

}
