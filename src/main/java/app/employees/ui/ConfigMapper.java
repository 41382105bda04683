/*
 * Kotlin one-argument function whose kind picks the mapping: kind 0 turns a UserIdProgramType into
 * a string resource id, kind 1 turns a restaurant config map into a boxed kiosk-mode flag, and any
 * other kind returns null.
 */
package app.employees.ui;


import java.util.List;
import java.util.Map;

import app.receipts.ui.TableReceiptsViewModel;

import kotlin.jvm.functions.Function1;

import mk.ebar.management.data.model.OrderProviderType;
import mk.ebar.management.data.model.RestaurantConfigKt;
import mk.ebar.management.data.model.identification.UserIdProgramType;

public final class ConfigMapper implements Function1 {
    public final int kind;

    public ConfigMapper(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                UserIdProgramType userIdProgramType = (UserIdProgramType) obj;
                int mapped;
                // A null type becomes -1 and each constant becomes its ordinal plus one, so the
                // first three constants map to 1, 2 and 3 and pick their own ids, while null or
                // any later constant falls through to the last id.
                if (userIdProgramType == null) {
                    mapped = -1;
                } else {
                    mapped = userIdProgramType.ordinal() + 1;
                }
                // string resource for the program type
                return mapped != 1 ? mapped != 2 ? mapped != 3 ? 2132017595 : 2132018134 : 2132018135 : 2132018133;
            }
            case 1: {
                Map config = (Map) obj;
                List<OrderProviderType> providerTypes = TableReceiptsViewModel.PROVIDER_TYPES;
                // The flag is boxed because Function1 returns Object.
                return Boolean.valueOf(RestaurantConfigKt.isKioskMode(config));
            }
            default:
                return null;
        }
    }
}
