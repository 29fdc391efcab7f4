package menu

import androidx.fragment.app.Fragment

/**
 * Base of the screens that the main menu opens in the main activity's content frame.
 */
open class MainMenuFragment : Fragment()
