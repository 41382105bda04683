package app.pos2

/** The receipts grid (PosReceiptsFragment) as its rows and list bindings call it back: the first commit's OrdersCallbacks. */
typealias Restaurant2 = OrdersCallbacks
