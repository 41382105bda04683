// Stand-in for the Firebase SDK (not served here): the older ktx entry object.
package com.google.firebase.ktx

object Firebase
