package com.bridabex.goops.entity

/**
 * What a timer screen does next with a label it is printing: fill it at print time
 * (EventFillAtPrintTime) or go on printing (EventResumePrinting).
 */
abstract class TimersPrintingEvent
