package app.printer

/** Fiscal device models a printer URI's "model" names, with the operator password they ship with. */
enum class PrinterModel(val label: String, val defaultPass: String) {
    DATECS_FP("Datecs FP", "0000"),
    DATECS_FP2("Datecs FP (2)", "0000"),
    DATECS_FP3("Datecs FP (3)", "0000"),
    DATECS_DP("Datecs DP", "0000"),
    FX1300("FX1300", "0000"),
    ELTRADE_ECR("Eltrade ECR", "0000"),
    FISCAL_DEVICE_MODEL("", "0000");

    val defaultPassword: String get() = defaultPass
}

typealias FiscalModel = PrinterModel
