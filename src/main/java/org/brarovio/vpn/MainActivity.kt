/*
 * Hosts fragments in one container: tab switches replace the content without a back-stack entry,
 * while openFragment pushes one so back returns to the previous screen.
 */
package org.brarovio.vpn

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import org.brarovio.vpn.databinding.ActivityMainBinding
import org.brarovio.vpn.ui.configure.ConfigureFragment
import org.brarovio.vpn.ui.home.ConnectFragment

/**
 * The launcher's activity: the connect and the configure screen, switched by the bottom
 * navigation; the screens that open from them stack on top.
 */
class MainActivity : AppCompatActivity() {
    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // Before switching, every back-stack entry is popped, so screens opened with openFragment
        // do not remain under the new tab; any item other than navigation_configure shows the
        // connect screen.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            supportFragmentManager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
            showFragment(if (item.itemId == R.id.navigation_configure) ConfigureFragment() else ConnectFragment())
            // Returning true lets the bottom navigation mark the item as selected.
            true
        }
        // On recreation the fragment manager restores the fragment that was shown, so the connect
        // screen is added only on a first start.
        if (savedInstanceState == null) {
            showFragment(ConnectFragment())
        }
    }

    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }

    /** Opens a screen over the current one; back returns to it. */
    fun openFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .addToBackStack(null)
            .commit()
    }
}
