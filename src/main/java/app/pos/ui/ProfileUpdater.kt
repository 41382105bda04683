/*
 * For kind 0, copies a loaded EmployeeProfile into an EmployeeViewModel2 form, and any other kind
 * throws. The profile reference is stored on the view model even when it is null. The form fields
 * change only when both the profile and its inner profile are present.
 */
package app.pos.ui

import android.util.Base64
import app.util2.postOrSetValue
import mk.ebar.management.data.model.EmployeeProfile

class ProfileUpdater(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
     override fun invoke(p1: Any?): Any? {
         return when (kind) {
             0 -> {
                 val profile = p1 as EmployeeProfile?;
                 val viewModel = target as EmployeeViewModel2;
                 viewModel.profile = profile;

                 if (profile != null) {
                     val prof = profile.profile
                     if (prof != null) {
                         // postValue delivers its value later on the main thread, so these fields
                         // may still hold their old values when this call returns.
                         viewModel.name.postValue(prof.name);
                         viewModel.phone.postValue(prof.phone);
                         viewModel.email.postValue(prof.email);
                         viewModel.address.postValue(prof.address)
                         val employee = profile.employee
                         viewModel.pinCode.postOrSetValue(employee.pinCode)
                         viewModel.patternCode.postOrSetValue(employee.patternCode)
                         // the NFC tag is stored Base64-encoded
                         viewModel.nfcTagBytes.postOrSetValue(employee.nfcTag?.let { Base64.decode(it, Base64.DEFAULT) })
                         // Unlike the postValue calls above, setValue has to run on the main
                         // thread.
                         viewModel.roleLiveData.setValue(employee.role)
                     }
                 }
                 Unit
             }

             else -> throw IllegalArgumentException("kind")
         }
    }

}
