/*
 * Declares a ViewModel for the description screen that holds no state.
 */
package tv.cyridor.voxetv.ui.activities.main.movie_detail.description_detail.ui.main

import androidx.lifecycle.ViewModel

class DescriptionDetailViewModel : ViewModel()
