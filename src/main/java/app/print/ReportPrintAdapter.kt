/*
 * Sends an existing file to the Android print framework by copying its bytes unchanged into the
 * output the framework provides. The framework calls onLayout first to get the document info, then
 * onWrite to receive the content. Both methods check the cancellation signal and report through
 * the callback they are given.
 */
package app.print

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo

import com.bridabex.subops.R

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * Prints the file at [pathName] by copying its bytes to the print output.
 */
class ReportPrintAdapter(private var context:Context, private val pathName: String): PrintDocumentAdapter(){
   override fun onLayout(
       printAttributes: PrintAttributes,
       printAttributes1: PrintAttributes,
       cancellationSignal: CancellationSignal,
       layoutResultCallback: PrintDocumentAdapter.LayoutResultCallback,
       bundle: Bundle
   ) {
       // A cancelled layout reports only the cancellation and builds no document info.
       if(cancellationSignal!!.isCanceled){
           layoutResultCallback!!.onLayoutCancelled()
       }
       else {
           val info = PrintDocumentInfo.Builder(context.resources.getString(R.string.subventory_report))
           // Build a new PrintDocumentInfo instance.
           info.setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
               .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
               .build()
           // The layout counts as changed whenever the new attributes differ from the old ones,
           // which tells the framework that earlier output may be stale.
           layoutResultCallback!!.onLayoutFinished(info.build(), printAttributes1 != printAttributes)
       }

   }

   override fun onWrite(pageRanges: Array<PageRange>,
                        parcelFileDescriptor: ParcelFileDescriptor,
                        cancellationSignal: CancellationSignal,
                        writeResultCallback: PrintDocumentAdapter.WriteResultCallback) {
       var inputStream: FileInputStream? = null
       var outputStream: FileOutputStream? = null

       try {
           inputStream = FileInputStream(File(pathName))
           outputStream = FileOutputStream(parcelFileDescriptor.fileDescriptor)

           val buffer = ByteArray(16384)
           var size: Int

           // read returns -1 at end of file, which ends the loop. Cancellation is checked before
           // each 16 KB chunk, so a cancelled job stops mid-copy. pageRanges is never consulted,
           // and the whole file is written.
           while (inputStream.read(buffer).also { size = it } >= 0 && !cancellationSignal.isCanceled) {
               outputStream.write(buffer, 0, size)
           }

           // A cancellation that arrives after the last chunk is still reported as cancelled, not
           // finished.
           if (cancellationSignal.isCanceled) {
               writeResultCallback.onWriteCancelled()
           } else {
               writeResultCallback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
           }
       } catch (e: Exception) {
           // A missing or unreadable file ends up here, and its exception message is passed to the
           // framework.
           writeResultCallback.onWriteFailed(e.message)
       } finally {
           try {
               inputStream?.close()
               outputStream?.close()
           } catch (e: IOException) {
               // Close failures are ignored
           }
       }
   }
}
