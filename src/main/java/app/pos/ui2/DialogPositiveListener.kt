package app.pos.ui2

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.b_2
import pos.ui.OrderDialogClickListener

class DialogPositiveListener(
    val context: Context,
    val fragment: RestaurantFragment
) : DialogInterface.OnClickListener {

    /**
     * Both click arguments are unused; the fragment's context builds it, while the stored context
     * goes to the confirm listener.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {

        b_2.a_2(fragment.requireContext())
            .apply {
                h(2132017500)
                // dialog icon resource
                a.c = 2131231249
                c(2132017498)

                f(2132017746, OrderDialogClickListener(
                    1, fragment, context
                ))
                d(
                    2132017411, CancelClickListener()
                )
                a().show()

            }

    }

}
