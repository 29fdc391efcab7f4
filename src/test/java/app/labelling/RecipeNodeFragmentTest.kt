/*
 * Robolectric test that a RecipeNodeFragment made with a roll and a listener still hands that roll
 * to the listener after its view is destroyed and built again. It drives the tree view's listener
 * directly rather than a touch.
 */
package app.labelling

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.bridabex.goops.database.kiosk.result.RecipeItem
import com.bridabex.goops.database.kiosk.result.RecipeNode
import com.bridabex.goops.database.kiosk.result.RecipeRoll
import com.bridabex.goops.labelling.RecipeTreeView
import com.bridabex.subops.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecipeNodeFragmentTest {

    @Test
    fun aTapOnTheTreeReachesTheListenerWithTheRollAfterThePageViewIsMadeAgain() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val roll = RecipeRoll(UUID.randomUUID())
        // Set only by onItemClicked; it stays null if the tap never reaches the listener.
        var tapped: RecipeRoll? = null
        val page = RecipeNodeFragment.create(roll, object : RecipeNodeFragment.RecipeRollListener {
            override fun onItemPositionClicked(recipeRoll: RecipeRoll?, recipeNode: RecipeNode?, recipeItem: RecipeItem?, position: Int) {}
            override fun onItemClicked(recipeRoll: RecipeRoll?, recipeNode: RecipeNode?, recipeItem: RecipeItem?) { tapped = recipeRoll }
        })
        val fragments = activity.supportFragmentManager
        // commitNow runs the transaction at once, so the page's first view exists when the call
        // returns.
        fragments.beginTransaction().add(android.R.id.content, page).commitNow()
        // As on the back stack and back: the page's view is destroyed and made again.
        fragments.beginTransaction().detach(page).commitNow()
        // Attaching builds a new view for the same fragment instance.
        fragments.beginTransaction().attach(page).commitNow()
        // The listener must be set on the new tree view, or the !! throws. onItemSelected with
        // nulls must end in onItemClicked.
        page.requireView().findViewById<RecipeTreeView>(R.id.recipeViewTree).recipeTreeListener!!.onItemSelected(null, null)
        // assertSame requires the very roll passed to create, not an equal copy.
        assertSame(roll, tapped)
    }
}
