/*
 * Shows a weather dialog fed by a WeatherViewModel scoped to this fragment. isTablet decides the
 * layout. When it is false, the dialog is frameless with a fade animation, a close button and
 * margins derived from the screen size; when it is true, onResume positions and sizes the window
 * from the screen metrics. onViewCreated picks coordinates from the saved GPS settings or the
 * active store, asks the view model to load weather and observes the hourly data. onWeatherChanged
 * then passes that data, together with the current weather and place, to the WeatherView.
 */
package app.weather3

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.prefs.Prefs
import app.prepping.StoreManager
import app.ui.util.fragmentApplication
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.weather.view.WeatherView
import com.bridabex.subops.R
import weather.viewmodel.WeatherViewModel
import weather.viewmodel.WeatherViewModelFactory
import weatherdata.WeatherData

/**
 * topMargin is used only in the non-tablet layout, where it is added to edgeMargin to give the
 * container's top margin.
 */
class WeatherDialogFragment @JvmOverloads constructor(
    private val topMargin: Int = 0
) : DialogFragment() {

    private val edgeMargin = 20
    private val topOffset = 48
    private var viewModel: WeatherViewModel? = null
    /**
     * Read once, when the fragment is constructed, from SubWayApplication.firstRunDone; all the
     * layout branches in this class use this value.
     */
    private val isTablet = SubWayApplication.firstRunDone

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isTablet) {
            setStyle(STYLE_NO_FRAME, R.style.UsersDialogFragment)
        }

        // ViewModel scoped to this fragment
        val application = fragmentApplication
        val repository = SubWayApplication.getApiService()
        val factory = WeatherViewModelFactory(application, repository)
        viewModel = ViewModelProvider(this, factory)[WeatherViewModel::class.java]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature has to run before the dialog gets any content, which is why it sits here
        // before a view is attached.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // The attributes are changed and written back so the animation takes effect; on tablets
        // the window keeps its default attributes.
        val window = dialog.window?.attributes
        if (!isTablet) {
            window?.windowAnimations = R.style.FadeDialogAnimation
            dialog.window?.attributes = window
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.weather_dialog_fragment, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return view
    }

    /**
     * Example: a 1080x1920 screen and a 400 px weather_dialog_width give x = 1080 - 400 - 20 =
     * 660, y = 48 and a height of 1920 - 48 = 1872 px. This runs on every resume, so the size
     * follows the current screen metrics.
     */
    override fun onResume() {
        super.onResume()
        if (isTablet) {
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            val screenHeight = displayMetrics.heightPixels
            val screenWidth = displayMetrics.widthPixels
            val width = resources.getDimensionPixelSize(R.dimen.weather_dialog_width)
            val height = screenHeight - topOffset
            val params = dialog?.window?.attributes
            params?.x = screenWidth - width - edgeMargin
            params?.y = topOffset
            dialog?.window?.attributes = params
            dialog?.window?.setLayout(width, height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isTablet) {
            val closeButton = requireView().findViewById<LinearLayout>(R.id.weatherCloseId)
            closeButton?.setOnClickListener { onCloseClicked(it) }
        }

        val gps = Prefs.getInstance().getGpsSettings()
        val lat: Double?
        val lng: Double?

        if (gps != null && !gps.isDistantTime) {
            lat = gps.latitude
            lng = gps.longitude
        } else {
            val activeSubway = StoreManager.findStoreGoOps(context)
            lat = activeSubway?.latitude
            lng = activeSubway?.longitude
        }
        if (!isTablet) {
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            val screenHeight = displayMetrics.heightPixels
            val screenWidth = displayMetrics.widthPixels
            // Example: a 1080x1920 screen with topMargin 0 gives margins of 20 top, 27 start and
            // end, and 64 bottom, all in pixels.
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            params.topMargin = topMargin + edgeMargin
            params.marginStart = screenWidth / 40  // Adjust based on screen size
            params.marginEnd = screenWidth / 40
            params.bottomMargin = screenHeight / 30  // Adjust based on screen size

            val weatherContainerId = requireView().findViewById<LinearLayout>(R.id.weatherContainerId)
            weatherContainerId.layoutParams = params
        }

        // When either coordinate is null, no weather is loaded and no observer is attached, so the
        // WeatherView stays unbound.
        if (lat != null && lng != null) {
            viewModel?.loadWeather(lat, lng)
            activity?.let {
                // The view lifecycle owns this observer; onWeatherChanged still looks the
                // WeatherView up null-safely on every update.
                viewModel?.hourlyLiveData?.observe(viewLifecycleOwner) { list ->
                    onWeatherChanged(list)
                }
            }
        }
    }

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    /**
     * A null hourly list is ignored. Current weather and the user's place are taken from
     * weatherLiveData as it stands when the hourly data arrives, so either may be null.
     */
    private fun onWeatherChanged(forecast: List<WeatherData>?) {
        if (forecast != null) {
            val viewId = view?.findViewById<WeatherView>(R.id.weatherViewId)
            viewId?.bindWeather(
                viewModel?.weatherLiveData?.value?.current,
                viewModel?.weatherLiveData?.value?.location,
                forecast
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
