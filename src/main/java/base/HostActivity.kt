package base

import androidx.appcompat.app.AppCompatActivity

/** The base of the app's screens, AppCompatActivity itself under the name its subclasses use. */
typealias HostActivity = AppCompatActivity
