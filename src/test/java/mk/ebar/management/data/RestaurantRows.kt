package mk.ebar.management.data

import mk.ebar.management.data.model.City
import mk.ebar.management.data.model.Country
import mk.ebar.management.data.model.Restaurant
import mk.ebar.management.data.model.Translation
import mk.ebar.management.data.model.User

/** The rows a restaurant's data rests on through its foreign keys: a name (translation 0), a country and city, the restaurant and its users. */
fun AppDatabase.insertRestaurant(id: Long, vararg userIds: Long) {
    translationDao().insertOrIgnore(Translation(id = 0L, en = ""))
    countryDao().insertOrIgnore(Country(id = 1, name = 0L))
    cityDao().insertOrIgnore(City(id = 2, countryId = 1, name = 0L))
    restaurantDao().insertOrIgnore(Restaurant(id = id, name = 0L, address = "", imageLogo = "", imageLogoBg = "", city = 2))
    for (user in userIds) userDao().insertOrIgnore(User(id = user))
}
