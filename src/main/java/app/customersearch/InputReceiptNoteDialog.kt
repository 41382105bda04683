/*
 * InputReceiptNoteDialog and ReceiptNoteDialog name the same class.
 */
package app.customersearch

typealias InputReceiptNoteDialog = ReceiptNoteDialog
