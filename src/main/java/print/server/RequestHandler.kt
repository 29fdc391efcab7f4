/*
 * Serves one client connection. It reads a single request wrapped in braces, such as
 * "{Title|FMT|HDR|2|a|b}", and splits the body on '|' into caption, label format, printer header,
 * quantity and extra params. It then checks the fields and submits a LabelPrintCommand to the
 * sink. Each rejected case logs its own event and closes the socket. The socket is also closed
 * after a successful submit.
 */
package print.server

import app.print2.LabelPrintCommand
import app.printing.PrintServerLogger
import app.printing.PrintServerLogger.PrintServerEvent
import app.printserver.PrintCommandSink
import java.io.IOException
import java.net.Socket
import java.util.NoSuchElementException
import java.util.Scanner
import java.util.UUID

class RequestHandler(
     private val clientSocket: Socket,
     private val printQueue: PrintCommandSink
) : Runnable {
     /**
      * Created in the constructor, so it wraps the socket's input stream before run sets the
      * timeout.
      */
     private val scanner = Scanner(clientSocket.getInputStream())
     /**
      * Used as the socket read timeout and also to tell a timed-out read from an empty one.
      */
     private val timeoutMillis = 60000
     /**
      * Limits both the characters read and the length of the payload.
      */
     private val maxRequestLength = 16000
     /**
      * Quantities from 1 to this value are accepted.
      */
     private val maxQuantity = 200

     /**
      * Applied per field after splitting on '|', so an escaped pipe stays inside its field;
      * "a&#124;b" becomes "a|b".
      */
     private fun unescape(sourceText: String): String {
          var t = sourceText
          t = t.replace("&#124;", "|")
          t = t.replace("&#123;", "{")
          t = t.replace("&#125;", "}")
          return t
     }

     @Throws(IOException::class)
     private fun readRequest(): String {
          // Lines are appended with no separator, so "{a|b" followed by "|c|2}" becomes
          // "{a|b|c|2}".
          var request = ""
          while (request.length < maxRequestLength) {
               request += scanner.nextLine()
               // An empty first line fails this check too, so it is rejected as not recognized.
               if (!request.startsWith("{")) {
                    throw IOException("ERROR_INPUT_NOT_RECOGNIZED")
               }
               // Read until we receive the closing bracket.
               if (request.contains("}")) {
                    val message = "PrintServer " + Thread.currentThread() + " | receiveRequest() | Request: " + request
                    println(message)
                    return request
               }
          }
          // Reached when the limit is hit with no '}'; run then finds an empty payload and logs it
          // as empty.
          return ""
     }

     @Throws(IOException::class)
     private fun closeConnection() {
          clientSocket.close()
          val message = "PrintServer " + Thread.currentThread() + " | shutdown() | " + clientSocket.inetAddress.hostAddress + " closed the connection"
          println(message)
     }

     override fun run() {
          // The timeout must be set before the first read for it to apply.
          clientSocket.soTimeout = timeoutMillis
          val hostAddress = clientSocket.inetAddress.hostAddress ?: ""
          val start = System.currentTimeMillis()
          val request: String
          try {
               request = readRequest()
          } catch (e: NoSuchElementException) {
               val elapsed = (System.currentTimeMillis() - start)
               if (elapsed > timeoutMillis) {
                    PrintServerLogger.logEvent(PrintServerEvent.ERROR_REQUEST_DURATION_IS_TOO_LONG, ip = hostAddress)
               } else {
                    PrintServerLogger.logEvent(PrintServerEvent.ERROR_REQUEST_IS_EMPTY, ip = hostAddress)
               }
               closeConnection()
               return
          } catch (e: Exception) {
               PrintServerLogger.logEvent(PrintServerEvent.ERROR_REQUEST_IS_NOT_VALID, ip = hostAddress)
               closeConnection()
               return
          }
          // Keeps the text between the first '{' and the last '}', so "{a|b|c|2}x" gives
          // "a|b|c|2". An empty request also gives an empty payload.
          val payload = request.substringAfter("{").substringBeforeLast("}")
          if (payload.isEmpty()) {
               PrintServerLogger.logEvent(PrintServerEvent.ERROR_REQUEST_IS_EMPTY, ip = hostAddress)
               closeConnection()
               return
          }
          // The last line read can push the payload past the limit that readRequest checks.
          if (payload.length > maxRequestLength) {
               PrintServerLogger.logEvent(PrintServerEvent.ERROR_REQUEST_IS_TOO_LARGE, ip = hostAddress)
               closeConnection()
               return
          }
          // Empty fields are kept, so "a||c|1" yields four parts with an empty format.
          val parts = payload.split('|')
          val partsSize = parts.size
          if (partsSize < 4) {
               PrintServerLogger.logEvent(PrintServerEvent.ERROR_INPUT_IS_NOT_RECOGNIZED, message = request, ip = hostAddress)
               closeConnection()
               return
          }
          var caption = unescape(parts[0])
          var formatToLoad = unescape(parts[1])
          val printerHeader = unescape(parts[2])
          var quantity: Int
          try {
               // An empty quantity field is logged as zero rather than as invalid.
               if (parts[3].isEmpty()) {
                    PrintServerLogger.logEvent(PrintServerEvent.ERROR_QUANTITY_IS_ZERO, message = request, ip = hostAddress)
                    closeConnection()
                    return
               }
               // Text such as "2.5", "abc" or a number beyond Int range throws here and is logged
               // as not valid.
               quantity = parts[3].toInt()
          } catch (e: Exception) {
               PrintServerLogger.logEvent(PrintServerEvent.ERROR_QUANTITY_IS_NOT_VALID, message = request, ip = hostAddress)
               closeConnection()
               return
          }
          val params = ArrayList<String>()
          // Fields after the fourth become params in their original order, each unescaped.
          for (i in 4 until parts.size) {
               params.add(unescape(parts[i]))
          }

          if (formatToLoad.isEmpty()) {
               PrintServerLogger.logEvent(PrintServerEvent.ERROR_FORMAT_IS_MISSING, message = request, ip = hostAddress)
               closeConnection()
               return
          }
          // Only quantities from 1 to maxQuantity pass, and each failing range gets its own event.
          if (quantity < 0) {
               PrintServerLogger.logEvent(PrintServerEvent.ERROR_QUANTITY_IS_NOT_VALID, message = request, ip = hostAddress)
               closeConnection()
               return
          } else if (quantity == 0) {
               PrintServerLogger.logEvent(PrintServerEvent.ERROR_QUANTITY_IS_ZERO, message = request, ip = hostAddress)
               closeConnection()
               return
          } else if (quantity > maxQuantity) {
               PrintServerLogger.logEvent(PrintServerEvent.ERROR_QUANTITY_IS_TOO_BIG, maxQuantity.toString(), request, hostAddress)
               closeConnection()
               return
          }
          // PRINT
          val cmd = LabelPrintCommand(caption, quantity)
          cmd.labelName = formatToLoad
          cmd.printerHeader = printerHeader
          cmd.params = ArrayList<String>(params)
          // Each accepted request gets a fresh id, which is logged with the processed event.
          val requestId = UUID.randomUUID().toString()
          cmd.requestId = requestId

          printQueue.submit(cmd)
          PrintServerLogger.logEvent(PrintServerEvent.PRINT_JOB_PROCESSED, cmd.requestId, request, hostAddress)

          closeConnection()
     }
}
