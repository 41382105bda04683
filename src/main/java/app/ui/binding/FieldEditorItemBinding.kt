package app.ui.binding

/** The name the app gives this binding base (one file each, so one base that does not compile takes no other name with it). */
typealias FieldEditorItemBinding = AbstractFieldBinding
