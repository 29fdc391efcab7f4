/*
 * Counts down a session for the main activity. Each tick formats the remaining time as a two-field
 * clock and shows it through showSyncTime and in the selected date view's timerText. Once under
 * five minutes remain, it turns the sync timer icon, text and label red. When the countdown
 * finishes, the activity's session is reset.
 */
package com.bridabex.goops.views.activities

import android.content.res.ColorStateList
import android.os.CountDownTimer
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.bridabex.subops.R
import java.util.Locale
import java.util.concurrent.TimeUnit

internal class SubOpsCountdownTimer(
  countDownInterval: Long,
  private val activity: SubOpsMainActivity,
  millisInFuture: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
  override fun onFinish() {
    activity.resetSession()
  }

  override fun onTick(millisUntilFinished: Long) {
    val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
    val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
    val mMinutes =
      minutes - TimeUnit.HOURS.toMinutes(hours)

    // Below one minute the pair is minutes and seconds, so 45,000 ms gives 00:45. Otherwise the
    // pair is hours and minutes. A zero minute field with leftover seconds is shown as 1, so
    // 3,630,000 ms (1 h 0 min 30 s) gives 01:01.
    val timeData =
      if (hours == 0L && mMinutes == 0L && TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60 > 0L
      ) {
        Pair(
          mMinutes,
          TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
        )
      } else {
        Pair(
          TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
          if (mMinutes == 0L && TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60 > 0L) {
            mMinutes + 1
          } else {
            mMinutes
          }
        )
      }
    // Locale.US keeps the digits in ASCII whatever the device locale is.
    val timerTime = String.format(
      Locale.US,
      "%02d:%02d", timeData.first, timeData.second
    )
    activity.showSyncTime(timerTime, millisUntilFinished)
    // Five minutes is 300,000 ms. The red tint is reapplied on every tick below that.
    if (millisUntilFinished < 5 * 60 * 1000L) {
      SubOpsMainActivity.syncTimerIcon(activity)?.let {
        ImageViewCompat.setImageTintList(
          it,
          ColorStateList.valueOf(
            ContextCompat.getColor(
              activity,
              R.color.red
            )
          )
        )
      }
      SubOpsMainActivity.syncTimerText(activity)?.setTextColor(ContextCompat.getColor(activity, R.color.red))
      SubOpsMainActivity.syncTimerLabel(activity)?.setTextColor(ContextCompat.getColor(activity, R.color.red))
    } else if (millisUntilFinished < 1000L) {
      // Unreachable: any value below 1000 is already handled by the branch above
      SubOpsMainActivity.requestRefresh(activity)
    }
    SubOpsMainActivity.selectedDate(activity)?.findViewById<TextView>(R.id.timerText)?.text = timerTime
  }
}
