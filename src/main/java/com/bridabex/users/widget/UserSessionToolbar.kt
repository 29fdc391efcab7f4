/*
 * An Android toolbar view that shows the active user's name with a session timer that refreshes
 * every second, or a "no session" panel when there is none. Construction inflates the layout, then
 * feeds styled XML attributes through the property setters, which push each value onto the
 * inflated child views. Attaching subscribes to userSessionObservable: each emitted list passes
 * through SessionMapper, and the subscriber switches between sessionView and noSessionView.
 * Detaching disposes that subscription, and getDisposables replaces the disposed composite before
 * the next use.
 */
package com.bridabex.users.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import clock.Clock
import data.ChecklistViewModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import logging.Logs
import logging.live
import app.db.model.UserSession
import option.Option
import res.BreadFlavorSource
import com.bridabex.subops.R
import session.SessionTimes
import time.TimeUtils
import java.util.concurrent.TimeUnit

class UserSessionToolbar(
        context: Context,
        attrs: AttributeSet
) : LinearLayout(context, attrs) {

  var drawablePaddingLeft = context.dpToPx(12f)
    set(value) {
      field = value
      // setMargins sets all four sides, so the other current padding is passed back in to keep it
      // unchanged.
      val params = userSelectionImage?.layoutParams as LinearLayout.LayoutParams
      params.setMargins(value, 0, drawablePaddingRight, 0)
      userSelectionImage?.layoutParams = params
    }

  var drawablePaddingRight = context.dpToPx(12f)
    set(value) {
      field = value
      val params = userSelectionImage?.layoutParams as LinearLayout.LayoutParams
      params.setMargins(drawablePaddingLeft, 0, value, 0)
      userSelectionImage?.layoutParams = params
    }

  @DrawableRes
  var drawableRes = BreadFlavorSource.DEFAULT_DRAWABLE
    set(value) {
      field = value
      userSelectionImage?.setImageResource(value)
    }

  @ColorInt
  var drawableTint = ContextCompat.getColor(context, R.color.TEXT)
    set(value) {
      field = value
      userSelectionImage?.setColorFilter(value)
    }

  @ColorInt
  var toolbarTextColor = ContextCompat.getColor(context, R.color.TEXT)
    set(value) {
      field = value
      userNameTextView?.setTextColor(value)
      sessionTimerTextView?.setTextColor(value)
      selectUserTextView?.setTextColor(value)
    }

  @ColorInt
  var toolbarBackgroundColor = ContextCompat.getColor(context, R.color.BACKGROUND)
    set(value) {
      field = value
      setBackgroundColor(value)
    }

  var sessionView: LinearLayout? = null
  var noSessionView: LinearLayout? = null
  var userSelectionImage: ImageView? = null
  var userNameTextView: TextView? = null
  var sessionTimerTextView: TextView? = null
  var selectUserTextView: TextView? = null

  /**
   * The initializer stores the default without calling the setter; later assignments resubscribe
   * at once through updateSessionData, which first drops the previous subscription.
   */
  var userSessionObservable: Observable<List<UserSession>> = ChecklistViewModel.observe(ChecklistViewModel.query((Clock.instance())))
    set(newSessionObservable) {
      field = newSessionObservable
        updateSessionData()
    }

  private var disposables = CompositeDisposable()

  /**
   * Called by the root click listener; while null, clicks do nothing.
   */
  private var clickAction: (() -> Unit)? = null

  /**
   * Runs from init before readAttributes, so the views first take the declared defaults and the
   * setters then overwrite them with XML values.
   */
  private fun initViews() {
    LayoutInflater.from(context).inflate(R.layout.toolbar, this)
    rootView.setOnClickListener { clickAction?.invoke() }
    sessionView = rootView.findViewById(R.id.SESSION_VIEW)
    noSessionView = rootView.findViewById(R.id.NO_SESSION_VIEW)
    rootView.setBackgroundColor(toolbarBackgroundColor)
    userSelectionImage = rootView.findViewById<ImageView>(R.id.USER_SELECTION_IMAGE)?.apply {
      setImageResource(drawableRes)
      layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
        setMargins(drawablePaddingLeft, 0, drawablePaddingRight, 0)
      }
      setColorFilter(drawableTint)
    }
    sessionTimerTextView = rootView.findViewById<TextView>(R.id.SESSION_TIMER)?.apply {
      setTextColor(toolbarTextColor)
    }
    userNameTextView = rootView.findViewById<TextView>(R.id.USER_NAME)?.apply {
      setTextColor(toolbarTextColor)
    }
    selectUserTextView = rootView.findViewById<TextView>(R.id.SELECT_USER)?.apply {
      setTextColor(toolbarTextColor)
    }
  }

  /**
   * A disposed CompositeDisposable immediately disposes anything added to it, so a fresh one is
   * created after detach or resubscription.
   */
  private fun getDisposables(): CompositeDisposable {
    if (disposables.isDisposed) {
      disposables = CompositeDisposable()
    }

    return disposables
  }

  init {
    initViews()
    readAttributes(attrs)
  }

  private fun readAttributes(attributeSet: AttributeSet) {
    // Passing 0 for both defaults means values come only from the XML attributes or the fallbacks
    // below; the TypedArray must be recycled, hence the finally.
    val typedArray: TypedArray = context.theme.obtainStyledAttributes(attributeSet, R.styleable.TOOLBAR, 0, 0)
    typedArray.apply {
      try {
        // Each assignment goes through its setter, so the already inflated views update; the
        // fallbacks repeat the property initializers.
        drawablePaddingLeft = this.getDimensionPixelSize(R.styleable.TOOLBAR_PADDING_LEFT, context.dpToPx(12f))
        drawablePaddingRight = this.getDimensionPixelSize(R.styleable.TOOLBAR_PADDING_RIGHT, context.dpToPx(12f))
        drawableRes = this.getResourceId(R.styleable.TOOLBAR_DRAWABLE, BreadFlavorSource.DEFAULT_DRAWABLE)
        drawableTint = this.getColor(R.styleable.TOOLBAR_TINT, ContextCompat.getColor(context, R.color.TEXT))
        toolbarBackgroundColor = this.getColor(R.styleable.TOOLBAR_BACKGROUND, ContextCompat.getColor(context, R.color.BACKGROUND))
        toolbarTextColor = this.getColor(R.styleable.TOOLBAR_TEXT_COLOR, ContextCompat.getColor(context, R.color.TEXT))
      } finally {
        recycle()
      }
    }
  }

  /**
   * Truncates toward zero, e.g. 12dp at density 1.5 gives 18px and at density 2.0 gives 24px.
   */
  fun Context.dpToPx(dp: Float): Int =
      TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.resources.displayMetrics).toInt()

  fun updateSessionData() {
    // Ensures that only one subscription feeds the views at a time.
    getDisposables().dispose()

    // switchMap drops the previous per-second stream whenever a new session list arrives, so ticks
    // never come from a stale list.
    val subscription = userSessionObservable
        .doOnDispose(::logSubscriptionDisposed)
        .observeOn(AndroidSchedulers.mainThread())
        .live("User sessions live query")
        .switchMap(SessionMapper)
        .subscribe { sessionOption: Option<UserSession> ->
          when(sessionOption) {
            is Option.Some<UserSession> -> {
              // SessionMapper checks remaining time only when a list arrives, so each tick checks
              // again; once the check fails, the no-session panel shows while ticks continue until
              // the next list.
              if(TimeUtils.compare(SessionTimes.remaining(sessionOption.data), TimeUtils.now()) > 0) {
                noSessionView?.visibility = View.GONE
                sessionView?.visibility = View.VISIBLE
                userNameTextView?.text = sessionOption.data.userName
                sessionTimerTextView?.text = SessionTimes.format(sessionOption.data)
                // Re-installs the same click behaviour that initViews set.
                rootView?.setOnClickListener { clickAction?.invoke() }
              } else {
                noSessionView?.visibility = View.VISIBLE
                sessionView?.visibility = View.GONE
              }
            }
            is Option.None -> {
              noSessionView?.visibility = View.VISIBLE
              sessionView?.visibility = View.GONE
            }
          }
        }

    subscription.addTo(getDisposables())
  }

  private fun logSubscriptionDisposed() {
    Logs.log("User session subscription disposed")
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    updateSessionData()
  }

  override fun onDetachedFromWindow() {
    // Disposing before super stops the timer ticks from updating views that are being detached.
    getDisposables().dispose()
    super.onDetachedFromWindow()
  }

  // Emits the first session once per second while it still has time left, otherwise a single None.
  private object SessionMapper : (List<UserSession>) -> ObservableSource<out Option<UserSession>> {

    /**
     * Only the first session counts. An empty list, or a first session whose remaining time is not
     * after now, yields one None. Otherwise interval emits at once and then every second, each
     * tick carrying the same captured session object.
     */
    override fun invoke(sessions: List<UserSession>): ObservableSource<out Option<UserSession>> {
      val firstSession = sessions.firstOrNull()

      return if (firstSession == null || TimeUtils.compare(SessionTimes.remaining(firstSession), TimeUtils.now()) <= 0) {
        Observable.just<Option<UserSession>>(Option.None<UserSession>())
      } else {
        Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .map { _ ->  Option.Some<UserSession>(firstSession)}
      }
    }
  }
}
