/*
 * An activity that hosts a navigation graph and picks the graph's start page from an integer
 * "behavior" extra set by start(). onCreate sets the layout, reads the extra, then builds the
 * graph, so binding and behavior must be set before setupNavigation runs. On finish, behaviors 1
 * and 0 also clear the login state and reapply the language held in pageKey.
 */
package com.fensalin.singlite.function.region.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.region.RegionViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ConstraintLayoutBinding
import app.language.LanguageManager
import app.util.ActivityStack

@AndroidEntryPoint
class RegionActivity : Hilt_RegionActivity() {

    private val viewModel: RegionViewModel by viewModels()

    private var behavior = 1

    private fun readBehaviorExtra() {
        behavior = intent.getIntExtra("behavior", 1)

    }


    private fun setupNavigation() {
        val navFragment =
            supportFragmentManager.findFragmentById(R.id.nav_region_ac) as NavHostFragment
        val navController = navFragment.navController
        val graph = navController.navInflater.inflate(R.navigation.nav_region)

        // Behavior 1 opens the region page and 2 opens the language page. Any other value, such as
        // 0 or 3, opens the brief page.
        graph.setStartDestination(
            when (behavior) {
                1 -> R.id.nav_set_region
                2 -> R.id.nav_set_lang
                else -> R.id.nav_set_brief
            }
        )
        // The behavior is also passed as the graph's start arguments, so the start destination can
        // read it.
        navController.setGraph(graph, Bundle().apply { putInt("behavior", behavior) })
        // Attaching the controller to the root view lets Navigation.findNavController resolve it
        // from any view under that root.
        Navigation.setViewNavController(binding.constraintRoot, navController)
    }

    override fun finish() {
        super.finish()
        // For behavior 2 or any other value, login state and language are left untouched.
        if (behavior == 1 || behavior == 0) {
            viewModel.clearLoginState()
            LanguageManager.instance.setLanguage(pageKey, true, this)
        }
    }

    companion object {
        fun start(context: Context? = null, behavior: Int = 1) {
            // Without a given context it falls back to the top activity, and if there is none,
            // nothing is started.
            val actuallyContext = context ?: ActivityStack.getTopActivity() ?: return
            val intent =
                Intent(actuallyContext, RegionActivity::class.java)
                    .apply {
                        putExtra("behavior", behavior)
                    }
            actuallyContext.startActivity(intent)
        }

        /**
         * This value is read once, when the companion object is first initialized, and finish()
         * reapplies it.
         */
        var pageKey: String = LanguageManager.getCurrentLanguage()

        /** A message result that keeps the selector on its page (no navigation destination). */
        const val ID_STATE_NOT_CHANGE = -1

        var savedBehavior = -1
            private set
    }

    private lateinit var binding: ConstraintLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.ac_region)
        readBehaviorExtra()
        setupNavigation()
    }
}
