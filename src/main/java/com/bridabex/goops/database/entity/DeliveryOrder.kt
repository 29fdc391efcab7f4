package com.bridabex.goops.database.entity

import android.os.Parcel
import android.os.Parcelable
import com.bridabex.goops.database.entity.sync.BaseSyncModel

class DeliveryOrder() : BaseSyncModel() {

	/**
	 * The id of the order
	 */
	lateinit var orderId: String

	/**
	 * The order confirmation number
	 */
	var confirmationNumber: String? = null

	/**
	 * The projected time the order will be picked up or delivered
	 */
	var pickupDeliveryTime: Long? = null

	/**
	 * The time the order was received
	 */
	var receivedTime: Long? = null

	/**
	 * The time the order was received formatted as a string
	 */
	var receivedTimeString: String? = null

	/**
	 * The shipping method for the order
	 */
	var shippingMethod: String? = null

	/**
	 * The first name of the customer for the order
	 */
	var customerFirstName: String? = null

	/**
	 * The last name of the customer for the order
	 */
	var customerLastName: String? = null

	/**
	 * The total price of the order
	 */
	var totalPrice: String? = null

	/**
	 * The actual order number
	 */
	var orderNum: String? = null

	/**
	 * The path to the HTML receipt
	 */
	var htmlPath: String? = null

	/**
	 * The path to the PDF receipt
	 */
	var pdfPath: String? = null

	/**
	 * The name of the order provider
	 */
	var providerName: String? = null

	/**
	 * The icon of the order provider
	 */
	var providerIcon: String? = null

	/**
	 * The URL for the order notification
	 */
	var orderNotificationURL: String? = null

	/**
	 * Reads this class's fields in the order writeToParcel writes them; both sides must change
	 * together.
	 */
	constructor(parcel: Parcel) : this() {
		orderId = "${parcel.readString()}"
		confirmationNumber = parcel.readString()
		pickupDeliveryTime = parcel.readLong()
		// Undoes the -1 marker written for a null time.
		if (pickupDeliveryTime == (-1).toLong()) {
			pickupDeliveryTime = null
		}
		receivedTime = parcel.readLong()
		if (receivedTime == (-1).toLong()) {
			receivedTime = null
		}
		receivedTimeString = parcel.readString()
		shippingMethod = parcel.readString()
		customerFirstName = parcel.readString()
		customerLastName = parcel.readString()
		totalPrice = parcel.readString()
		orderNum = parcel.readString()
		htmlPath = parcel.readString()
		pdfPath = parcel.readString()
		providerName = parcel.readString()
		providerIcon = parcel.readString()
		orderNotificationURL = parcel.readString()
	}

	/**
	 * Customer names are left out of this text.
	 */
	override fun toString(): String {
		return "DeliveryOrder(orderId=$orderId, confirmationNumber=$confirmationNumber, pickupDeliveryTime=$pickupDeliveryTime, receivedTime=$receivedTime, receivedTimeString=$receivedTimeString, shippingMethod=$shippingMethod, totalPrice=$totalPrice, orderNum=$orderNum, htmlPath=$htmlPath, pdfPath=$pdfPath, providerName=$providerName, providerIcon=$providerIcon, orderNotificationURL=$orderNotificationURL)"
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		super.writeToParcel(parcel, flags)
		// orderId is lateinit, so parcelling an order whose orderId was never set throws.
		parcel.writeString(orderId)
		parcel.writeString(confirmationNumber)
		// writeLong cannot hold null, so -1 stands for a missing time. The reader turns -1 back
		// into null, so a real value of -1 also comes back null.
		parcel.writeLong(pickupDeliveryTime ?: (-1).toLong())
		parcel.writeLong(receivedTime ?: (-1).toLong())
		parcel.writeString(receivedTimeString)
		parcel.writeString(shippingMethod)
		parcel.writeString(customerFirstName)
		parcel.writeString(customerLastName)
		parcel.writeString(totalPrice)
		parcel.writeString(orderNum)
		parcel.writeString(htmlPath)
		parcel.writeString(pdfPath)
		parcel.writeString(providerName)
		parcel.writeString(providerIcon)
		parcel.writeString(orderNotificationURL)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Named CREATOR so Android finds the static field it uses to rebuild instances from a Parcel.
	 */
	companion object CREATOR : Parcelable.Creator<DeliveryOrder> {
		override fun createFromParcel(parcel: Parcel): DeliveryOrder {
			return DeliveryOrder(parcel)
		}

		override fun newArray(size: Int): Array<DeliveryOrder?> {
			return arrayOfNulls(size)
		}
	}

}
