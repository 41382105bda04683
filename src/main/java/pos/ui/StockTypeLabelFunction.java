/*
 * Builds an HTML label for a stock type: the localized name wrapped in bold and a font colour,
 * with one colour for allergens and another for all other types. Any kind other than 0 throws when
 * invoked.
 */
package pos.ui;



import kotlin.jvm.functions.Function1;

import mk.ebar.management.data.model.StockType;

public final class StockTypeLabelFunction implements Function1 {
    public final int kind;

    public StockTypeLabelFunction(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 builds an HTML label from a StockType.
        switch (kind) {
            case 0:
                {
                    // obj must be a non-null StockType, because getAllergen is called on it
                    // straight away.
                    StockType type = (StockType) obj;
                    String localizedName;
                    String prefix;
                    // Allergens are highlighted in a different colour
                    if (type.getAllergen()) {
                        localizedName = type.getLocalizedName();
                        prefix = "<b><font color='#AA6666'>";
                    } else {
                        localizedName = type.getLocalizedName();
                        prefix = "<b><font color='#888888'>";
                    }
                    // For example, a non-allergen named Milk gives <b><font
                    // color='#888888'>Milk</font></b>.
                    return prefix + localizedName + "</font></b>";
                }
            default:
                throw new IllegalArgumentException("kind");
        }
    }
}
