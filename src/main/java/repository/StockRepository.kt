package repository

import app.pos.InsertStockTypeAction
import app.pos.MenuRepository
import mk.ebar.management.data.model.UnitOfMeasure

/** The stock settings' repository is the restaurant's MenuRepository. */
typealias StockRepository = MenuRepository

/** Adds the stock type name, measured in measure, to the restaurant ownerId (with its first tax type). */
suspend fun StockRepository.insertStockType(name: String, ownerId: Long, measure: UnitOfMeasure) =
    InsertStockTypeAction(this, name, ownerId, measure).run()
