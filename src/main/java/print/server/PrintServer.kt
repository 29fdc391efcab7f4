/*
 * Defines a print server that can be started and stopped; restart stores the new settings first,
 * then starts only if stop returned true.
 */
package print.server

import app.printing.PrintServerSettings
import app.printing.ServerState

interface PrintServer {

     fun restart(settings: PrintServerSettings): Boolean {
          this.settings = settings

          return stop() && start()
     }

     var settings: PrintServerSettings

     val status: ServerState

     fun start(): Boolean

     fun stop(): Boolean
}
