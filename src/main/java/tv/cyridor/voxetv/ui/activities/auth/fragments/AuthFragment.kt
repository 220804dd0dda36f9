/*
 * Runs the QR-code sign-in screen. When the view is created, it wires the sign-in button, starts
 * collecting the view model's QR session state and asks the view model for a session. A SUCCESS
 * state draws the login URL plus the session id as a QR bitmap and opens a web socket keyed by
 * that id. When a socket message carries both tokens, they are saved in Prefs and the app moves to
 * MainActivity. The socket closes in onStop and reopens in onStart for the remembered session, so
 * it listens only while the fragment is started.
 */
package tv.cyridor.voxetv.ui.activities.auth.fragments

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import dagger.hilt.android.AndroidEntryPoint
import java.util.EnumMap
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlin.concurrent.thread
import tv.cyridor.voxetv.MessageListener
import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.data.local.Prefs
import tv.cyridor.voxetv.data.models.UiStateObject
import tv.cyridor.voxetv.data.models.auth.VerifyResponse
import tv.cyridor.voxetv.databinding.AuthFragmentBinding
import tv.cyridor.voxetv.ui.activities.main.MainActivity
import tv.cyridor.voxetv.ui.base.BaseFragment
import tv.cyridor.voxetv.utils.Constants
import tv.cyridor.voxetv.utils.extensions.ButtonClick
import tv.cyridor.voxetv.utils.websoket.WebSocketManager

@AndroidEntryPoint
class AuthFragment : Hilt_AuthFragment(R.layout.auth_fragment), MessageListener {
    private val navController: NavController by lazy(LazyThreadSafetyMode.NONE) {
        NavHostFragment.findNavController(this)
    }
    private var _binding: AuthFragmentBinding? = null
    private val binding: AuthFragmentBinding
        get() = _binding ?: throw NullPointerException("cannot inflate")
    private var viewModel: AuthViewModel by viewModels()

    @Inject
    lateinit var pref: Prefs

    /** The session of the QR code shown, so onStart can listen for it again. */
    private var sessionId: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = AuthFragmentBinding.bind(view)
        setUpUI()
        collects()
        viewModel.qrSession()
    }

    override fun setUpUI() {
        // Focus moves to the sign-in button 300 ms after setup rather than at once.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.signInButton.requestFocus()
        }, 300)

        binding.signInButton.setOnClickListener(object : ButtonClick() {
            override fun onSingleClick(view: View?) {
                navController.navigate(R.id.signInFragment)
            }
        })
    }

    override fun collects() {
        // The block is suspended whenever the view lifecycle drops below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.qrSessionUiState.collect {
                when (it) {
                    is UiStateObject.SUCCESS -> {
                        showProgressDialog(false)
                        // When encoding fails, generateQRCode returns null, and passing null
                        // leaves the image empty.
                        val qrBitmap = generateQRCode(Constants.qrLoginUrl + it.data.id)
                        binding.qrImage.setImageBitmap(qrBitmap)
                        connectSocket(it.data.id)
                    }
                    is UiStateObject.ERROR -> {
                        showToastMessage(it.message)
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

    fun connectSocket(id: String?){
        // Saving the id first lets onStart reconnect to the same session after a stop.
        sessionId = id
        WebSocketManager.init(Constants.webSocketUrl + id,this)
        // connect runs on a new thread so that it does not block the caller, which here is the
        // main thread.
        thread {
            WebSocketManager.connect()
        }
    }

    override fun onMessage(text: String) {
        val data = Gson().fromJson(text,VerifyResponse::class.java)
        // A message missing either token is ignored, and the screen keeps waiting.
        if (data.accessToken != null && data.refreshToken != null){
            pref.accessToken = data.accessToken
            pref.refreshToken = data.refreshToken
            startActivity(Intent(requireContext(),MainActivity::class.java))
            // finishAffinity also finishes the activities below this one in the task, so pressing
            // back cannot return to sign-in.
            requireActivity().finishAffinity()
        }
    }

    fun generateQRCode(contents: String): Bitmap? {
        val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
        // A margin of 0 removes the quiet zone that ZXing would otherwise add around the code.
        hints[EncodeHintType.MARGIN] = 0

        // The size asked for is 250 by 250. The real size is read back from bitMatrix below rather
        // than assumed.
        val size = 250
        val writer = MultiFormatWriter()
        val bitMatrix = try {
            writer.encode(contents, BarcodeFormat.QR_CODE, size, size, hints)
        } catch (e: IllegalArgumentException) {
            return null
        }

        val width = bitMatrix.width
        val height = bitMatrix.height
        val pixels = IntArray(width * height)

        for (y in 0 until height) {
            for (x in 0 until width) {
                // Pixels are stored row by row. In a 250-wide matrix, (x=3, y=2) lands at index
                // 2*250+3 = 503.
                pixels[y * width + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }

        // RGB_565 is enough because every pixel is either black or white, and it takes 2 bytes per
        // pixel.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    override fun onStart() {
        super.onStart()
        // Reopens the socket that onStop closed, for the QR code still shown.
        sessionId?.let { connectSocket(it) }
    }

    override fun onStop() {
        super.onStop()
        WebSocketManager.close()
    }

    override fun onClose() {

    }

    override fun onConnectFailed() {

    }

    override fun onConnectSuccess() {

    }
}
