/*
 * Maps a raw search result to SearchOption entries. With kind 0, the input is cast to a list of
 * IndividualCustomer and each customer becomes a private-customer SearchItem. Any other kind
 * throws IllegalArgumentException.
 */
package app.customersearch

import mk.ebar.management.data.model.IndividualCustomer

class CustomerMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(any: Any?): Any? {
        return when (kind) {
            0 -> {
                val list = any as List<IndividualCustomer>
                list.map {
                    SearchItem(
                        type = CustomerType.PRIVATE_CUSTOMER,
                        title = it.name,
                        itemId = it.id,
                        detail = it.address,
                        address = it.address,
                        extra = it.phone
                    )
                }.map { SearchOption(it) }
            }

            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
