/*
 * Sets up the main screen. onCreate ties a drawer toggle to the toolbar, fills the drawer header
 * from SessionManager, and builds the drawer menu from screens, giving each item its index in that
 * list as its id. Selecting an item looks up the factory by that id, replaces content_main with a
 * new fragment and titles the action bar with the item's text. Signing out ends the session and
 * returns to LoginActivity.
 */
package com.altevex.kwmspda

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.altevex.kwmspda.databinding.NavigationViewBinding
import com.altevex.kwmspda.model.SessionManager
import com.altevex.kwmspda.utils.Properties
import com.altevex.kwmspda.utils.lang
import com.altevex.kwmspda.view.inb.PdaReceivingLot
import com.altevex.kwmspda.view.inb.PdaReceivingSerial
import com.altevex.kwmspda.view.inv.PdaInventoryMoveSerial
import com.altevex.kwmspda.view.out.PdaCheckingSerial
import com.altevex.kwmspda.view.out.PdaPickingLot
import com.altevex.kwmspda.view.out.PdaPickingSerial
import com.altevex.kwmspda.view.out.PdaShipLot
import com.altevex.kwmspda.view.out.PdaShipSerial

/**
 * The main screen: a drawer whose menu opens each work screen in content_main.
 */
class MainActivity : AppCompatActivity() {
    /** The menu's screens, each under its MENU text key. */
    private val screens: List<Pair<String, () -> Fragment>> = listOf(
        "PdaReceivingLot" to ::PdaReceivingLot,
        "PdaReceivingSerial" to ::PdaReceivingSerial,
        "PdaInventoryMoveSerial" to ::PdaInventoryMoveSerial,
        "PdaPickingSerial" to ::PdaPickingSerial,
        "PdaPickingLot" to ::PdaPickingLot,
        "PdaShipLot" to ::PdaShipLot,
        "PdaShipSerial" to ::PdaShipSerial,
        "PdaCheckingSerial" to ::PdaCheckingSerial,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Registered for the 401 handler in RetrofitHandler, as LoginActivity does.
        SessionManager.setCurrentActivity(this)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        val toggle = ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawer.addDrawerListener(toggle)
        // syncState makes the toggle's icon match the drawer's current open or closed state.
        toggle.syncState()

        val navigation = NavigationViewBinding.bind(findViewById(R.id.navi_view))
        navigation.naviHeader.maintitle.text = SessionManager.userId
        // The warehouse code and the role text are joined with one space.
        navigation.naviHeader.subtitle.text = SessionManager.wcode + " " + SessionManager.getRoleDescr()
        navigation.naviHeader.descr.text = SessionManager.owner + " " + SessionManager.ownerDescr
        navigation.naviHeader.signout.setOnClickListener {
            SessionManager.endSession()
            startActivity(Intent(this, LoginActivity::class.java))
            // Finished so that Back after sign-out cannot reach this screen.
            finish()
        }

        val menu = navigation.naviMenu.naviMenuView.menu
        // Both the item id and its order are the index, so the menu keeps the list's order and the
        // id indexes screens directly; the title is the MENU text for the key, or the key itself
        // when no string exists.
        screens.forEachIndexed { index, (key, _) -> menu.add(Menu.NONE, index, index, lang(this, Properties.MENU, key)) }
        navigation.naviMenu.naviMenuView.setNavigationItemSelectedListener { item ->
            supportFragmentManager.beginTransaction()
                .replace(R.id.content_main, screens[item.itemId].second())
                .commit()
            supportActionBar?.title = item.title
            drawer.closeDrawers()
            // Returning true marks the item as selected.
            true
        }
    }

    override fun onDestroy() {
        // Cleared only if this Activity is still the registered one.
        if (SessionManager.getCurrentActivity() == this) SessionManager.setCurrentActivity(null)
        super.onDestroy()
    }
}
