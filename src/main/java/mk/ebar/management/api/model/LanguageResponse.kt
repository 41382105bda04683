/*
 * Key and text pair with the same fields as Language.
 */
package mk.ebar.management.api.model

data class LanguageResponse(val key:String,val text:String)
