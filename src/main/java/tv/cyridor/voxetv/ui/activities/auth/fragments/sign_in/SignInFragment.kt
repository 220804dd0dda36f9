/*
 * Runs the phone sign-in screen: the user types into a masked phone field, the sign-in button
 * checks the digit count and asks the view model to log in, and the login state drives the
 * progress dialog, error toasts and navigation. onViewCreated binds the layout first, because
 * setUpUI and collects both read the binding. On every edit the first text watcher detaches
 * itself, rebuilds the field as the prefix plus masked digits, moves the cursor and attaches
 * itself again. A successful login that returns a passcode token opens the verification screen
 * with the phone digits and that token.
 */
package tv.cyridor.voxetv.ui.activities.auth.fragments.sign_in

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.data.local.Prefs
import tv.cyridor.voxetv.data.models.UiStateObject
import tv.cyridor.voxetv.databinding.SignInFragmentBinding
import tv.cyridor.voxetv.ui.base.BaseFragment
import tv.cyridor.voxetv.utils.Constants
import tv.cyridor.voxetv.utils.extensions.ButtonClick
import tv.cyridor.voxetv.utils.extensions.TextWatcherWrapper
import tv.cyridor.voxetv.utils.extensions.checkChangedPosition
import tv.cyridor.voxetv.utils.extensions.hideSoftInput
import tv.cyridor.voxetv.utils.extensions.maskedText
import kotlin.reflect.KProperty

@AndroidEntryPoint
class SignInFragment: Hilt_SignInFragment(R.layout.sign_in_fragment) {

    private var _bn: SignInFragmentBinding? = null
    /**
     * Throws if read before onViewCreated has set the binding.
     */
    private val bn get() = _bn ?: throw NullPointerException("cannot inflate")

    /**
     * Resolved on first use, with no locking between threads.
     */
    private val navController by lazy(LazyThreadSafetyMode.NONE) { findNavController() }
    private val viewModel: SignInViewModel by viewModels()

    @Inject
    lateinit var pref: Prefs

    /**
     * Digits-only copy of the field, refreshed by the first watcher after each edit.
     */
    private var phoneNumber = ""

    /**
     * Text captured just before an edit; compared with newText to place the cursor.
     */
    private var oldText = ""
    private var newText = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _bn = SignInFragmentBinding.bind(view)
        setUpUI()
        collects()
    }

    override fun setUpUI() {
        // The field starts with the mask's prefix, so the first digit typed is kept.
        bn.edPhoneNumber.setText(Constants.START_PHONE)
        phoneTextWatchers()

        bn.edPhoneNumber.requestFocus()
        bn.signInButton.setOnClickListener(object : ButtonClick() {
            override fun onSingleClick(v: View?) {
                // Mask characters are dropped before counting, so "+998 90 123 45 67" yields the
                // 12 digits "998901234567".
                val phone = bn.edPhoneNumber.text.toString().filter { it.isDigit() }
                if (phone.length != 12) {
                    bn.tilPhoneNumber.error = getString(R.string.invalid_phone)
                    bn.edPhoneNumber.requestFocus()
                } else
                    viewModel.login(phone)
            }
        })
    }

    override fun collects() {
        // Tied to the view's lifecycle, so collection pauses while the view is stopped and ends
        // with the view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.loginUiState.collect { authState ->
                when (authState) {
                    is UiStateObject.SUCCESS -> {
                        showProgressDialog(false)

                        // Without a token, a success only hides the progress dialog and the screen
                        // stays put.
                        authState.data.passcodeToken?.let {
                            navController.navigate(
                                R.id.verificationFragment,
                                bundleOf(Constants.PHONE to bn.edPhoneNumber.text.toString().filter { it.isDigit() },
                                    Constants.PASSCODE_TOKEN to authState.data.passcodeToken))
                        }
                    }
                    is UiStateObject.ERROR -> {
                        showToastMessage(authState.message)
                        showProgressDialog(false)
                    }
                    is UiStateObject.LOADING -> {
                        showProgressDialog(true)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun phoneTextWatchers() {
        bn.edPhoneNumber.addTextChangedListener(object : TextWatcherWrapper() {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                super.beforeTextChanged(s, start, count, after)
                oldText = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                try {
                    // Detaching first keeps the setText calls below from re-entering this
                    // callback.
                    bn.edPhoneNumber.removeTextChangedListener(this)
                    var input = s.toString()

                    when {
                        // Deleting into the prefix restores it and puts the cursor after its fifth
                        // character.
                        input.length < 5 -> {
                            bn.edPhoneNumber.setText(Constants.START_PHONE)
                            bn.edPhoneNumber.setSelection(5)
                        }
                        else -> {
                            // Spaces and any existing "+998" are removed before the prefix is
                            // added back, so the prefix never doubles: "+998 901" becomes the
                            // prefix followed by "901".
                            input = Constants.START_PHONE + input.replace(" ", "").replace("+998", "")

                            newText = when {
                                // Thirteen characters allow the '+' plus twelve digits; any extra
                                // typing is cut off.
                                input.length > 13 -> {
                                    input.filter { it.isDigit() || it == '+' }.substring(0, 13).maskedText()

                                }
                                else -> input.filter { it.isDigit() || it == '+' }.maskedText()

                            }

                            bn.edPhoneNumber.setText(newText)
                            // The cursor goes to the position computed from the text before and
                            // after the edit, not to the end.
                            bn.edPhoneNumber.setSelection(oldText.checkChangedPosition(newText))
                        }
                    }

                    phoneNumber = bn.edPhoneNumber.text.toString().filter { it.isDigit() }

                    bn.edPhoneNumber.addTextChangedListener(this)

                } catch (exp: Exception) {
                    // If any step fails, the field is emptied and the watcher is attached again,
                    // so later edits are still formatted.
                    bn.edPhoneNumber.text.clear()
                    bn.edPhoneNumber.addTextChangedListener(this)
                }
            }
        })

        bn.edPhoneNumber.addTextChangedListener(object : TextWatcherWrapper() {

            override fun afterTextChanged(s: Editable) {
                if (s.trim().isNotEmpty()) {

                } else {

                }
            }
        })


        // Done hides the keyboard and consumes the action; other actions return false and get the
        // default handling.
        bn.edPhoneNumber.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                activity?.hideSoftInput()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }
}

private operator fun Any.setValue(
    signInFragment: SignInFragment,
    property: KProperty<*>,
    signInViewModel: SignInViewModel
) {
}
