package app.restaurant.tasks

import app.production.KindedItem
import app.production.ParseErrors

/** The settings list row that opens the restaurant's tax types. */
class TaxTypesItem(kind: ParseErrors) : KindedItem(kind)
