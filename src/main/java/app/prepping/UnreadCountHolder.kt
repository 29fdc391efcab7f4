package app.prepping

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatCallbackStatus

/**
 * The number of unread support-chat messages, shared by every screen that shows the badge.
 */
object UnreadCountHolder {
    private val unreadCount = MutableLiveData(0)

    fun getUnreadCount(): LiveData<Int> = unreadCount

    /** Asks the chat service again; a failed request keeps the last known count. */
    fun refreshUnreadCount(context: Context) {
        Freshchat.getInstance(context).getUnreadCountAsync { status, count ->
            if (status == FreshchatCallbackStatus.STATUS_SUCCESS) {
                unreadCount.postValue(count)
            }
        }
    }
}
