/*
 * Declares the StockTransfer DAO, which takes all its operations from BaseDao and adds none.
 */
package mk.ebar.management.data.model

public interface StockTransferDao : BaseDao<StockTransfer>
