/*
 * Builds a lookup from CustomerType ordinals to switch case numbers: ADDRESS maps to 1 and every
 * other constant stays 0.
 */
package app.customersearch;

/**
 * Switch map for {@link CustomerType}.
 */
public final class AddressTypeSwitchMap {
    public static final int[] $SwitchMap$customersearch$AddressType;

    static {
        int[] map = new int[CustomerType.values().length];
        try {
            map[CustomerType.ADDRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$customersearch$AddressType = map;
    }
}
