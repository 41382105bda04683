// Stand-in for the Firebase SDK (not served here): the entry object the ktx extensions hang on.
package com.google.firebase

object Firebase
