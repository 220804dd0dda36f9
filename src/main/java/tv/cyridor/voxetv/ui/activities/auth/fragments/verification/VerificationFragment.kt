/*
 * Runs the one-time-code step of sign-in. The phone and passcode token arrive as fragment
 * arguments, the user enters a six-character code, and the verification view model is asked to
 * check it. Two collectors, started once the view exists, react to view-model state. A verified
 * code stores the returned tokens in Prefs and replaces the task with the main screen, while a
 * successful resend swaps in a new passcode token and restarts the countdown. A CountDownTimer
 * gives the retryCode view two roles: first a non-focusable countdown text, then a focusable
 * resend button.
 */
package tv.cyridor.voxetv.ui.activities.auth.fragments.verification

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Job
import tv.cyridor.voxetv.data.local.Prefs
import tv.cyridor.voxetv.data.models.UiStateObject
import tv.cyridor.voxetv.data.models.auth.VerifyResponse
import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.databinding.VerificationFragmentBinding
import tv.cyridor.voxetv.ui.activities.auth.fragments.sign_in.SignInViewModel
import tv.cyridor.voxetv.ui.activities.main.MainActivity
import tv.cyridor.voxetv.ui.base.BaseFragment
import tv.cyridor.voxetv.utils.Constants
import tv.cyridor.voxetv.utils.extensions.ButtonClick
import tv.cyridor.voxetv.utils.extensions.TextWatcherWrapper
import tv.cyridor.voxetv.utils.extensions.hideSoftInput
import tv.cyridor.voxetv.utils.extensions.visible
import kotlin.reflect.KProperty

@AndroidEntryPoint
class VerificationFragment : Hilt_VerificationFragment(R.layout.verification_fragment) {

    @Inject
    lateinit var pref: Prefs
    private var _bn: VerificationFragmentBinding? = null

    /**
     * Throws if read outside the span between onViewCreated and onDestroyView, which is why the
     * timer helpers check _bn first.
     */
    private val bn get() = _bn ?: throw NullPointerException("cannot inflate")
    /**
     * LazyThreadSafetyMode.NONE resolves the controller on first read without locking, so it
     * should only be read on the main thread.
     */
    private val navController: NavController by lazy(LazyThreadSafetyMode.NONE) {
        findNavController()
    }

    /**
     * Both values default to empty when the arguments lack them; passcode is later replaced by a
     * successful resend.
     */
    var phone: String = ""
    var passcode: String = ""
    private var timer: CountDownTimer? = null
    /** The verify call in flight, so the button does not send the code the watcher already sent. */
    private var verifyJob: Job? = null

    var viewModel: VerificationViewModel by viewModels()
        private set
    // Asks for a new code for the same phone, as the sign-in screen did.
    private val signInViewModel: SignInViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate, before any view exists, so both values are set before the click
        // handlers and the text watcher use them.
        arguments?.let {
            phone = it.getString(Constants.PHONE) ?: ""
            passcode = it.getString(Constants.PASSCODE_TOKEN) ?: ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _bn = VerificationFragmentBinding.bind(view)
        setUpUI()
        collects()

    }

    override fun setUpUI() {
        with(bn) {
            // 60 gives a 60000 ms countdown that ticks every 1000 ms.
            initTimer(60)

            otpView.requestFocus()

            verifyButton.setOnClickListener(object : ButtonClick() {
                override fun onSingleClick(v: View?) {
                    val code = edOtpView.text.toString()
                    // Codes of any other length only show a toast and start no verify call.
                    if (code.length == 6) {
                        activity?.hideSoftInput()
                        // A new Job is started and stored only when no earlier call is still
                        // active.
                        if (verifyJob?.isActive != true) verifyJob = viewModel.verify(phone, code, passcode)
                    } else {
                        showToastMessage(getString(R.string.full_enter_verify_code))
                    }
                }
            })
            retryCode.setOnClickListener(object : ButtonClick() {
                override fun onSingleClick(v: View?) {
                    // Only the resend state is focusable; the countdown text does nothing.
                    if (retryCode.isFocusable) signInViewModel.login(phone)
                }
            })
            // Verification also fires as soon as the sixth character is typed; the button then
            // sends nothing while that call is in flight.
            edOtpView.addTextChangedListener(object : TextWatcherWrapper() {
                override fun afterTextChanged(s: Editable) {
                    if (s.length == 6)
                        // The Job is stored here so that the verify button treats this call as in
                        // flight.
                        verifyJob = viewModel.verify(phone, s.toString(), passcode)
                }
            })
        }
    }

    override fun collects() {
        // launchWhenStarted pauses collection while the view is below STARTED and ends it with the
        // view lifecycle, so a recreated view collects again.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.verifyUiState.collect { state ->
                when (state) {
                    is UiStateObject.SUCCESS -> {
                        showProgressDialog(false)
                        // Missing tokens are stored as empty strings rather than null.
                        pref.accessToken = state.data.accessToken .orEmpty()
                        pref.refreshToken = state.data.refreshToken ?: ""
                        activity?.hideSoftInput()

                        startActivity(Intent(requireContext(),MainActivity::class.java))
                        // finishAffinity closes this activity and the ones below it in the task,
                        // so Back cannot return to the auth screens.
                        requireActivity().finishAffinity()

                    }
                    is UiStateObject.ERROR -> {
                        showProgressDialog(false)
                        showToastMessage(state.message)
                    }
                    is UiStateObject.LOADING -> {
                        showProgressDialog(true)
                    }
                    else -> {}
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            signInViewModel.loginUiState.collect { state ->
                when (state) {
                    is UiStateObject.SUCCESS -> {
                        showProgressDialog(false)
                        // The new code belongs to the new token; the countdown starts again.
                        state.data.passcodeToken?.let {
                            // A response without a passcodeToken keeps the old token and leaves
                            // the resend state as it was.
                            passcode = it
                            initTimer(60)
                        }
                    }
                    is UiStateObject.ERROR -> {
                        showProgressDialog(false)
                        showToastMessage(state.message)
                    }
                    is UiStateObject.LOADING -> {
                        showProgressDialog(true)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun initTimer(timeOut: Int) {
        showResendBtn(false)
        // The multiplication runs on Int before toLong, and the interval is one tick per second.
        timer = object : CountDownTimer((timeOut * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                var timeText = ""
                // For example, 90500 ms left gives 90 seconds, split into 1 minute and 30 seconds.
                // The minute part is added only when it is above zero, so 45000 ms shows seconds
                // alone.
                var secondsToDisplay = (millisUntilFinished / 1000).toInt()
                val minuteToDisplay = secondsToDisplay / 60
                secondsToDisplay %= 60
                if (minuteToDisplay > 0) timeText += "$minuteToDisplay" + getString(R.string.unit_time_min) + " "
                timeText += "$secondsToDisplay" + getString(R.string.unit_time_sec)
                showTimeOutText(true, getString(R.string.sms_time_out_info, timeText))
            }

            // After the last tick, the countdown text is replaced by the resend label in the same
            // view.
            override fun onFinish() {
                showTimeOutText(false, null)
                showResendBtn(true)
            }
        }.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown ends with the view it writes to; a new view starts its own.
        timer?.cancel()
        _bn = null
    }

    private fun showTimeOutText(show: Boolean, text: String?) {
        // Ticks are skipped whenever no binding is held.
        if (_bn != null) {
            bn.retryCode.visible(show)
            // Removing focusability during the countdown is what makes the retryCode click handler
            // ignore presses.
            bn.retryCode.isFocusable = false
            bn.retryCode.isFocusableInTouchMode = false
            bn.retryCode.setText(text)
        }
    }

    private fun showResendBtn(show: Boolean) {
        if (_bn != null) {
            bn.retryCode.isFocusable = true
            bn.retryCode.isFocusableInTouchMode = true
            // Text and focusability are set before visibility, so the view is already in its
            // resend state when it appears.
            bn.retryCode.setText(getString(R.string.send_retry_code))
            bn.retryCode.visible(show)
        }
    }
}

// No-op setter that lets the viewModels() delegate back a mutable property.
private operator fun Any.setValue(
    verificationFragment: VerificationFragment,
    property: KProperty<*>,
    verificationViewModel: VerificationViewModel
) {
}
