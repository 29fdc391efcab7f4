/*
 * States a batch item can be in while it is printed.
 */
package com.bridabex.goops.nome.models

enum class BatchItemPrintingStatus {
    QUEUED,
    IN_PROGRESS,
    PRINTED,
    CANCELLED
}
