/*
 * Hosts the authentication screens. onCreate inflates the view binding, sets its root as the
 * content view, then finds the NavHostFragment in auth_container and keeps its NavController.
 * Other screens open this activity with the intent that getNewIntent builds.
 */
package tv.cyridor.voxetv.ui.activities.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.databinding.ActivityAuthBinding

@AndroidEntryPoint
class AuthActivity : Hilt_AuthActivity() {
    private lateinit var navController: NavController
    private var _bn: ActivityAuthBinding? = null
    /**
     * Throws if read before onCreate assigns _bn, so use it only after inflation.
     */
    private val bn: ActivityAuthBinding
        get() = _bn ?: throw NullPointerException("cannot inflate")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _bn = ActivityAuthBinding.inflate(layoutInflater)
        setContentView(bn.root)

        val navHost =
            supportFragmentManager.findFragmentById(R.id.auth_container) as NavHostFragment
        navController = NavHostFragment.findNavController(navHost)
    }

    companion object {
        fun getNewIntent(context: Context) = Intent(context, AuthActivity::class.java)
    }
}
