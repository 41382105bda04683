/*
 * Creates a customer from the dialog's inputs and hands it back to the dialog's listener. It has
 * two paths. When the dialog's enabled state is set, it saves a legal entity: it finds or creates
 * the city, then stores a restaurant and its billing details and links them to the current
 * session. Otherwise it saves an individual: a user, their profile and a guest link to the
 * session. Each path reads the new customer back from the user DAO. Only then does the dialog
 * receive it and close.
 */
package app.pos.ui

import app.util2.AppUtils
import mk.ebar.management.data.model.City
import mk.ebar.management.data.model.Commissioner
import mk.ebar.management.data.model.Country
import mk.ebar.management.data.model.Customer
import mk.ebar.management.data.model.CustomerRole
import mk.ebar.management.data.model.Profile
import mk.ebar.management.data.model.Restaurant
import mk.ebar.management.data.model.RestaurantBilling
import mk.ebar.management.data.model.RestaurantCustomer
import mk.ebar.management.data.model.Translation
import mk.ebar.management.data.model.User
import mk.ebar.management.data.model.updateOrInsert

class CustomerSaveAction(privateSelectionDialog: SelectionDialog, private val name: String,
                         private val address: String, private val email: String) : () -> Unit {

    /**
     * Supplies the form bindings, the database services, the session id and the result listener.
     */
    private val owner: SelectionDialog

    init {
        owner = privateSelectionDialog
    }

    override fun invoke() {
        val customer: Customer
        // A null enabled state counts as false, so the individual-customer path is taken.
        if (owner.enabledState.value ?: false) {
            val binding = owner.viewDataBinding
            val legalEntityName = binding.nameInput.text.toString()
            val taxRegistrationNumber = binding.taxNumberInput.text.toString()
            val phone = binding.phoneInput.text.toString()
            var city = binding.cityInput.text.toString()
            val vatNumber = binding.vatInput.text.toString()
            val bankName = binding.bankNameInput.text.toString()
            val bankAccountNumber = binding.bankAccountInput.text.toString()
            val swiftCode = binding.swiftInput.text.toString()
            val cityDao = owner.apiService.repository.components.database.cityDao
            // Only rows with a non-zero id count as matches. A name whose rows all have id zero
            // gets a new city.
            val cityEntity = cityDao.getByName(city).firstNotNullOfOrNull {
                if(AppUtils.nonZero(it.id)) it else null
            }
            // Missing cities are created together with a country of the same name when none exists
            val cityId = cityEntity?.id ?: run {
                val db = owner.apiService.repository.components.database
                val entity: Country = db.countryDao.getByName(city)
                        .firstNotNullOfOrNull {
                    if(AppUtils.nonZero(it.id)) it else null
                } ?: run {
                    val countryName = Translation(mk = city, en = city)
                    db.translationDao.insert(countryName)
                    // The translation id is read only after its insert, and the country and city
                    // then refer to it by that id.
                    val countryNameId = countryName.id
                    Country(name = countryNameId).also {
                        db.countryDao.insert(it)
                    }
                }
                val countryId = entity.id
                val nameTranslation = Translation(mk = city, en = city)
                db.translationDao.insert(nameTranslation)
                val nameId = nameTranslation.id
                City(countryId = countryId, name = nameId).also {
                    db.cityDao.insert(it)
                }.id
            }
            // The restaurant's name comes from the constructor's name, not from nameInput.
            // nameInput becomes the billing's legal name. New restaurants start inactive, with
            // empty logo, website and working-hours fields.
            val translation = owner.apiService.database.translationDao.getOrCreate(name)
            val restaurantId = AppUtils.nextId()
            val restaurant = Restaurant(restaurantId, translation, address = address, imageLogo = "",
                    imageLogoBg = "", phone = phone, website = "", workingHours = "", city = cityId,
                    active = false)
            val billingId = AppUtils.nextId()
            val restaurantCreator = owner.apiService.restaurant
            // The tax number (ЕДБ) is the VAT id; vatInput holds the registration number (the lookup's Матичен број).
            val billing = RestaurantBilling(billingId, restaurant.id,
                    cityId, name = legalEntityName, regNumber = vatNumber, vat = taxRegistrationNumber, bankName = bankName, bankAddress = "",
                    bankAccount = bankAccountNumber, swift = swiftCode, address = address, contactPhone = phone, contactEmail = email, contactPerson = "")
            val sessionId = owner.sessionId
            // Write order is restaurant, then billing pointing at restaurant.id, then the
            // commissioner link for this session, in one transaction: the sync finds the restaurant and its billing with the
            // link that brings them to the cloud.
            restaurantCreator.database.runInTransaction(Runnable {
            restaurantCreator.database.restaurantDao.insertOrUpdate(restaurant)
            restaurantCreator.database.restaurantBillingDao.updateOrInsert(billing)
            restaurantCreator.database.commissionerDao.insert(Commissioner(sessionId, restaurant.id))
            })
            // If the new customer cannot be read back for this session, the method returns. The
            // listener is not called and the dialog stays open.
            customer = owner.apiService.database.userDao.getLegalEntityCustomerById(owner.sessionId, restaurant.id)
                    ?: return
        } else {
            val profileId = AppUtils.nextId()
            val profile = Profile(profileId, name, email = email, address = address, phone = "")
            val restaurantCreator = owner.apiService.restaurant
            val sessionId = owner.sessionId
            // The user row is written before the profile and the guest link, which both use
            // profile.userId.
            restaurantCreator.database.userDao.insertOrUpdate(User(profile.userId))
            restaurantCreator.database.profileDao.insertOrIgnore(profile)
            restaurantCreator.database.restaurantCustomerDao.insertOrIgnore(
                    RestaurantCustomer(sessionId, profile.userId, CustomerRole.GUEST))
            customer = owner.apiService.database.userDao.getIndividualCustomerById(owner.sessionId, profile.userId)
                    ?: return
        }
        // Database work runs on the caller's thread. Only the listener call and the dismiss are
        // posted to the main thread, in that order.
        AppUtils.launchOnMain(owner) {
            owner.listener?.invoke(customer)
            owner.dismiss()
        }
    }
}
